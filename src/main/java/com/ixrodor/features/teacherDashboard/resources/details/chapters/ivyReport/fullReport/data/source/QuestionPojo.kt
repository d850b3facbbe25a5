/*
 * Holds one question's id, type and raw JSON content; options may be null, so check before
 * iterating.
 */
package com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReport.data.source

import androidx.annotation.Keep
import com.google.gson.JsonPrimitive

@Keep
data class QuestionPojo(
    val id: String,
    val content: JsonPrimitive,
    val type: String,
    val options: List<QuestionOptionPojo>?
)
