/*
 * Retrofit definitions for the per-question stats endpoint. Both calls hit the same path and
 * differ only in whether an assignmentId query parameter is sent. Replies come wrapped in Response
 * and then BaseResponse, so callers check the HTTP status before reading the envelope.
 */
package com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReportDetail.data.source

import com.ixrodor.api.BaseResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

// region TeacherFullReportDetailApiService
interface TeacherFullReportDetailApiService {

    @GET("teacher/class/{classId}/video/{videoId}/question/{questionId}/ivy-stats")
    suspend fun getQuestionStats(
        @Path("classId") classId: String,
        @Path("videoId") videoId: String,
        @Path("questionId") questionId: String,
        @Query("isAscending") isAscending: Boolean,
    ): Response<BaseResponse<IvyQuestionReportStatsPojo>>

    /**
     * Same path as getQuestionStats. Only the extra assignmentId query parameter tells the two
     * requests apart.
     */
    @GET("teacher/class/{classId}/video/{videoId}/question/{questionId}/ivy-stats")
    suspend fun getQuestionMasteryStats(
        @Path("classId") classId: String,
        @Path("videoId") videoId: String,
        @Path("questionId") questionId: String,
        @Query("assignmentId") assignmentId: String,
        @Query("isAscending") isAscending: Boolean,
    ): Response<BaseResponse<IvyQuestionReportStatsPojo>>
}

// endregion
