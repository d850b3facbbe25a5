/*
 * Gson maps one node's object, type, text, src and style keys here; all are nullable.
 */
package com.ixrodor.features.teacherDashboard.announcement.testpaperFullReport.data

import androidx.annotation.Keep
import com.google.gson.JsonPrimitive
import com.google.gson.annotations.SerializedName

@Keep
data class QuestionNode(
    @SerializedName("object") val nodeObject: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("text") val text: JsonPrimitive? = null,
    @SerializedName("src") val src: String? = null,
    @SerializedName("style") val style: String? = null
)
