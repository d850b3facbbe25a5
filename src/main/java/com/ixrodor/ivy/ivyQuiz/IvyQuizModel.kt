/*
 * Turns the quiz's answer list into serializable container objects and sends them, with the quiz
 * id, through the injected API service. It returns the call's result wrapped by ApiHelper.
 */
package com.ixrodor.ivy.ivyQuiz

import android.util.Log
import com.ixrodor.ivy.api.ApiHelper
import com.ixrodor.ivy.api.IvyApiService
import com.ixrodor.ivy.ivyQuiz.helper.IvyAnswerContainerPojo
import com.ixrodor.ivy.ivyQuiz.helper.IvyAnswerPojo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.StringQualifier

class IvyQuizModel : KoinComponent, IvyQuizContract.Model {

    /**
     * Koin resolves this lazily by the string qualifier, so the binding must be registered under
     * exactly that name.
     */
    private val apiService: IvyApiService by inject(StringQualifier("IvyApiService"))

    override suspend fun saveAnswers(
        quizId: String?,
        answers: List<IvyAnswerPojo?>,
    ): Any {
        Log.d("saveAnswers", answers.toString())

        val objectList = answers.map {
            IvyAnswerContainerPojo().apply {
                setItem(it?.item)
                setAnnotation(it?.annotation)
                // Null answers and missing values become 0.0 and false instead of null, so these
                // two fields always carry a value.
                setDuration(it?.duration ?: 0.0)
                setOption(it?.option)
                setLeftApp(it?.leftApp ?: false)
            }
        }.toList()

        return ApiHelper.toResult(apiService.saveAnswers(quizId, true, objectList))
    }
}
