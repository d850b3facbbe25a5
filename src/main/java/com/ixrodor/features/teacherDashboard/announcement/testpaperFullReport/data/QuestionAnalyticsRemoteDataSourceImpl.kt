/*
 * Fetches mastery statistics for one question from the network and passes the Retrofit response
 * through ApiHelper.toResult.
 */
package com.ixrodor.features.teacherDashboard.announcement.testpaperFullReport.data

import androidx.compose.runtime.internal.StabilityInferred
import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@StabilityInferred(parameters = 0)
class QuestionAnalyticsRemoteDataSourceImpl :
    QuestionAnalyticsRemoteDataSource, KoinComponent {

    /**
     * Koin resolves this lazily on first access, so the ApiService binding must be registered
     * before getMasteryStats runs.
     */
    private val apiService: ApiService by inject()


    suspend fun getMasteryStats(
        classId: String,
        assignmentId: String,
        testpaperId: String,
        questionId: String
    ) =
        ApiHelper.toResult(
            (apiService as QuestionAnalyticsDetailApiService).getQuestionAnalyticsMastery(
                classId,
                assignmentId,
                testpaperId,
                questionId
            )
        )

}
