/*
 * Describes one answer record for a question, with every field optional and null by default, so a
 * partial payload still builds.
 */
package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport.data.source

import androidx.annotation.Keep
import com.google.gson.JsonPrimitive

/**
 * The answer field is kept as a raw Gson JsonPrimitive, so it may hold a string, number or boolean
 * as received.
 */
@Keep
data class TestPaperAnswersList(
    val id: String?=null,
    val questionId: String?=null,
    val answer: JsonPrimitive? =null,
    val marks: String?=null,
    val guidance: String?=null,
    val markType: String?=null,
    val order: String?=null,
    val isCorrect: Boolean?=null,
    val remarks: String?=null,
    val clientID: String?=null,
    val userID: String?=null,
    val blankID: String?=null,
    val answerText: String?=null
)
