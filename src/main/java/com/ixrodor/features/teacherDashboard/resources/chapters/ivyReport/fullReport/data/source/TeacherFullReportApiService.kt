/*
 * Retrofit endpoints for the ivy video summary, class mastery statistics and test-paper question
 * analytics, each wrapped in BaseResponse.
 */
package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport.data.source

import com.ixrodor.api.BaseResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Returning Response means non-2xx replies do not throw; callers check isSuccessful before reading
 * the body.
 */
interface TeacherFullReportApiService {
    @GET("ivy-video-summary/{videoId}")
    suspend fun getFullReport(
        @Path("videoId") videoId: String,
    ): Response<BaseResponse<TeacherIvyFullReportPojo>>

    /**
     * assignmentId is sent as a query parameter; videoId and classId fill the path segments.
     */
    @GET("video/{videoId}/class/{classId}/mastery-stat?")
    suspend fun getIvyMasteryReport(
        @Path("videoId") videoId: String,
        @Path("classId") classId: String,
        @Query("assignmentId") assignmentId: String,
    ): Response<BaseResponse<IvyMasteryReportPojo>>

    @GET("assignment/{assignmentId}/testpaper/{testpaperId}/questions")
    suspend fun getFullReportQuestion(
        @Path("assignmentId") assignmentId: String,
        @Path("testpaperId") testpaperId: String,
    ): Response<BaseResponse<TestPaperQuestionAnalyticsPojo>>

}
