/*
 * Holds the video, class, subject and device details that Gson maps to and from JSON under fixed
 * keys.
 */
package com.ixrodor.features.dashboard.subject.ivy.helper

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, except source, which defaults to ANDROID.
 */
@Keep
data class IvyOfflineEmbedPojo(
    @SerializedName("videoId")
    val videoId: String? = null,
    @SerializedName("viewMode")
    val viewMode: String? = null,
    @SerializedName("classId")
    val classId: Int? = null,
    @SerializedName("subjectId")
    val subjectId: Int? = null,
    @SerializedName("source")
    val source: String? = "ANDROID",
    @SerializedName("deviceId")
    val deviceId: String? = null,
    @SerializedName("deviceName")
    val deviceName: String? = null
)
