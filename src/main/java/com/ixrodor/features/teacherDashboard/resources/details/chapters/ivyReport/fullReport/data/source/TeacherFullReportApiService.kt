/*
 * Declares the Retrofit suspend endpoints behind the full report: a test paper's questions within
 * an assignment, a video's summary, and a class's mastery statistics for a video. Each wraps its
 * payload in BaseResponse inside a Retrofit Response, so callers check the HTTP status before
 * reading the body.
 */
package com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReport.data.source

import com.ixrodor.api.BaseResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TeacherFullReportApiService {

    @GET("assignment/{assignmentId}/testpaper/{testpaperId}/questions")
    suspend fun getFullReportQuestion(
        @Path("assignmentId") assignmentId: String,
        @Path("testpaperId") testpaperId: String
    ):Response<BaseResponse<TestPaperQuestionAnalyticsPojo>>

    @GET("ivy-video-summary/{videoId}")
    suspend fun getFullReport(
        @Path("videoId") videoId: String
    ):Response<BaseResponse<TeacherIvyFullReportPojo>>


    /**
     * videoId and classId fill the path, while assignmentId is sent as a query parameter.
     */
    @GET("video/{videoId}/class/{classId}/mastery-stat?")
    suspend fun getIvyMasteryReport(
        @Path("videoId") videoId: String,
        @Path("classId") classId: String,
        @Query("assignmentId") assignmentId: String,
    ):Response<BaseResponse<IvyMasteryReportPojo>>
}
