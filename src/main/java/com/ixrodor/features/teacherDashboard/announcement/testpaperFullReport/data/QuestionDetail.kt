/*
 * Holds a question's text, correct answers and two flags; every field is nullable, defaulting to
 * null.
 */
package com.ixrodor.features.teacherDashboard.announcement.testpaperFullReport.data

import androidx.annotation.Keep

@Keep
data class QuestionDetail(
    val question: String? = null,
    val correctAnswersList: List<String>? = null,
    val hasMultipleAnswers: Boolean? = null,
    val isFitb: Boolean? = null
)
