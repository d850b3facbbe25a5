/*
 * Declares the Retrofit endpoint that fetches per-question mastery statistics for a class
 * assignment testpaper.
 */
package com.ixrodor.features.teacherDashboard.announcement.testpaperFullReport.data

import com.ixrodor.api.BaseResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface QuestionAnalyticsDetailApiService {

    /**
     * The four path parameters fill the URL template, and the fixed query always asks for
     * descending order through isAscending=false.
     */
    @GET("teacher/class/{classId}/assignment/{assignmentId}/testpaper/{testpaperId}/question/{questionId}/testpaper-mastery-stats?isAscending=false")
    suspend fun getQuestionAnalyticsMastery(
        @Path("classId") classId: String,
        @Path("assignmentId") assignmentId: String,
        @Path("testpaperId") testpaperId: String,
        @Path("questionId") questionId: String
    ): Response<BaseResponse<QuestionAnalyticsDetailPojo>>

}
