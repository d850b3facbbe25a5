/*
 * Retrofit endpoints that fetch a question's stats. Each result is wrapped in Response, so callers
 * can check the HTTP status before reading the BaseResponse body.
 */
package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail.data.source

import com.ixrodor.api.BaseResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TeacherFullReportDetailApiService {
    @GET("teacher/class/{classId}/video/{videoId}/question/{questionId}/ivy-stats")
    suspend fun getQuestionStats(
        @Path("classId") classId: String,
        @Path("videoId") videoId: String,
        @Path("questionId") questionId: String,
        @Query("isAscending") isAscending: Boolean
    ): Response<BaseResponse<IvyQuestionReportStatsPojo>>

    /**
     * Uses the same path as getQuestionStats; the two requests differ only in the added
     * assignmentId query parameter.
     */
    @GET("teacher/class/{classId}/video/{videoId}/question/{questionId}/ivy-stats")
    suspend fun getQuestionMasteryStats(
        @Path("classId") classId: String,
        @Path("videoId") videoId: String,
        @Path("questionId") questionId: String,
        @Query("assignmentId") assignmentId: String,
        @Query("isAscending") isAscending: Boolean
    ): Response<BaseResponse<IvyQuestionReportStatsPojo>>
}
