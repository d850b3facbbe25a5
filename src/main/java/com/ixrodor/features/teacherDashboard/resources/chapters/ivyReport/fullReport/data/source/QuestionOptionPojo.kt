/*
 * Question option whose content is a JsonPrimitive, so a string, number or boolean in JSON.
 */
package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport.data.source

import androidx.annotation.Keep
import com.google.gson.JsonPrimitive

@Keep
data class QuestionOptionPojo(
    val content: JsonPrimitive,
    val isCorrect: Boolean,
)
