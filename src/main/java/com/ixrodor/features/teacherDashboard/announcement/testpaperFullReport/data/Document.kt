/*
 * Holds a parsed document: a type string, raw JSON data and child nodes, all optional and
 * defaulting to null.
 */
package com.ixrodor.features.teacherDashboard.announcement.testpaperFullReport.data

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.JsonObject

@Keep
@StabilityInferred(parameters = 8)
data class Document(
    val documentObject: String? = null,
    val data: JsonObject?=null,
    val nodes: List<DocumentNode>?=null
)
