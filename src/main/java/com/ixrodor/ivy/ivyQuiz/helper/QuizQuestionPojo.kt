/*
 * Pairs a question number with a nullable answered flag.
 */
package com.ixrodor.ivy.ivyQuiz.helper

import androidx.annotation.Keep

@Keep
data class QuizQuestionPojo (
    var questionNumber: Int,

    var answered: Boolean?
)
