package com.ixrodor.ivy.ivyQuiz

import com.ixrodor.ivy.ivyQuiz.helper.IvyAnswerPojo

/**
 * The Ivy quiz's contract; its model sends the answers given (IvyQuizModel).
 */
interface IvyQuizContract {
    interface Model {
        suspend fun saveAnswers(quizId: String?, answers: List<IvyAnswerPojo?>): Any
    }
}
