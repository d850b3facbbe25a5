/*
 * Models one test-paper question as plain data; every property is nullable with a null default, so
 * callers may leave any value out.
 */
package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport.data.source

import androidx.annotation.Keep

@Keep
data class TestPaperQuestion(
    val questionId: String? = null,
    val question: String? = null,
    val questionText: String? = null,
    val reference: String? = null,
    val marks: String? = null,
    val answersList: List<TestPaperAnswersList>? = null,
    val hasMultipleAnswers:Boolean? = null,
    val mcqOptionsCount: Long? = null,
    val optionsList : List<OptionsList>?= null,
    val questionType : String? = null,
    val difficulty :String?= null,
    val hasOptions:Boolean? = null,
    val isFitb:Boolean?= null
)
