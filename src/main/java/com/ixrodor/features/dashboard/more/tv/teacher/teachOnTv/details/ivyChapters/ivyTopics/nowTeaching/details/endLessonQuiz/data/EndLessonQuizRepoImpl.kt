/*
 * Sends an end-of-lesson quiz's answers to the Ivy API: each answer is copied into a container
 * object, the list goes to saveAnswers with the quiz id and a fixed true flag, and
 * ApiHelper.handleResponse wraps the call's result.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.data

import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.domain.EndLessonQuizRepository
import com.ixrodor.ivy.api.ApiHelper
import com.ixrodor.ivy.api.IvyApiService
import com.ixrodor.ivy.ivyQuiz.helper.IvyAnswerContainerPojo
import com.ixrodor.ivy.ivyQuiz.helper.IvyAnswerPojo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.StringQualifier

class EndLessonQuizRepoImpl : KoinComponent, EndLessonQuizRepository {
    /**
     * Resolved lazily from Koin by the "IvyApiService" qualifier, so that binding must exist when
     * submitAnswer first runs.
     */
    private val ivyApiService: IvyApiService by inject(StringQualifier("IvyApiService"))

    suspend fun submitAnswer(
        quizId: String?,
        answers: List<IvyAnswerPojo?>
    ) = ApiHelper.handleResponse(
        ivyApiService.saveAnswers(
            quizId,
            true,
            answers.map { ans ->
                IvyAnswerContainerPojo().apply {
                    setItem(ans?.item)
                    setOption(ans?.option)
                    // A null answer or duration is sent as 0.0, and leftApp as false unless it is
                    // exactly true; item, option and annotation may pass on as null.
                    setDuration(ans?.duration ?: 0.0)
                    setAnnotation(ans?.annotation)
                    setLeftApp(ans?.leftApp == true)
                }
            }.toList()
        )
    )
}
