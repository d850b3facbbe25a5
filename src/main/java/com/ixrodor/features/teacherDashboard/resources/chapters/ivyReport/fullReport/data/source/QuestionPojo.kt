/*
 * Question model; content takes any JSON primitive, and a null options list must be handled.
 */
package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport.data.source

import androidx.annotation.Keep
import com.google.gson.JsonPrimitive

@Keep
data class QuestionPojo(
    val id: String,
    val content: JsonPrimitive,
    val type: String,
    val options: List<QuestionOptionPojo>?,
)
