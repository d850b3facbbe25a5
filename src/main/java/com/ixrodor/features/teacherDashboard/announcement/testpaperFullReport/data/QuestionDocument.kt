/*
 * Pairs a JSON "object" string with a nested Document, mapped by Gson through the serialized
 * names.
 */
package com.ixrodor.features.teacherDashboard.announcement.testpaperFullReport.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class QuestionDocument(
    @SerializedName("object") val questionObject: String? = null,
    @SerializedName("document") val document: Document? = null
)
