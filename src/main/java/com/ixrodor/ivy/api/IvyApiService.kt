/*
 * Declares the Retrofit calls of the ivy back end. Each is a suspend function returning the raw
 * Retrofit Response around a BaseResponse, so callers check the status and unwrap the data
 * themselves.
 */
package com.ixrodor.ivy.api

import com.ixrodor.ivy.helper.IVYEventPojo
import com.ixrodor.ivy.interactions.helpers.pojos.IvyInteractionPojo
import com.ixrodor.ivy.ivyQuiz.helper.EndLessonAnswerPojo
import com.ixrodor.ivy.ivyQuiz.helper.IvyAnswerContainerPojo
import com.ixrodor.ivy.ivyQuiz.helper.IvyReportDetailPojo
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Endpoints of the ivy (interactive video) back end, relative to the IvyRetrofit base URL.
 */
interface IvyApiService {
    /**
     * locale is sent as a query parameter; videoId abc with locale en requests
     * videos/abc?locale=en.
     */
    @GET("videos/{videoId}")
    suspend fun getVideoDetails(
        @Path("videoId") videoId: String,
        @Query("locale") locale: String
    ): Response<BaseResponse<IVYEventPojo>>

    /**
     * The embed token travels in the x-embed-token header; the interaction data is the JSON body.
     */
    @POST("videos/{videoId}/interactions")
    suspend fun saveInteractions(
        @Path("videoId") videoId: String,
        @Header("x-embed-token") embedToken: String,
        @Body pojo: IvyInteractionPojo
    ): Response<BaseResponse<Any>>

    @POST("quizzes/{quizId}/answers")
    suspend fun saveAnswers(
        @Path("quizId") quizId: String?,
        @Query("submit") submit: Boolean,
        @Body answers: List<@JvmSuppressWildcards IvyAnswerContainerPojo>
    ): Response<BaseResponse<EndLessonAnswerPojo>>

    /**
     * Both ids fill path segments, e.g. ivy/7/lessons/3/diagnostic-report; the body is left
     * untyped.
     */
    @GET("ivy/{ivyId}/lessons/{lessonId}/diagnostic-report")
    suspend fun getIvyDiagnosticReport(
        @Path("ivyId") ivyId: String,
        @Path("lessonId") lessonId: String
    ): Response<BaseResponse<Any>>

    /** The report of a submitted end-of-lesson quiz (reportId from the answers' reply), read with the quiz's token. */
    @GET("reports/{reportId}")
    suspend fun getIvyReportDetails(
        @Header("Authorization") token: String,
        @Path("reportId") reportId: String
    ): Response<BaseResponse<IvyReportDetailPojo>>
}
