/*
 * Pairs an option's raw JSON content, held as a Gson JsonPrimitive, with its correctness.
 */
package com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReport.data.source

import androidx.annotation.Keep
import com.google.gson.JsonPrimitive

@Keep
data class QuestionOptionPojo(
    val content: JsonPrimitive,
    val isCorrect: Boolean
)
