/*
 * Holds the url, embed token and message fields of a video embed response that Gson maps from
 * JSON.
 */
package com.ixrodor.features.dashboard.subject.ivy.helper

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The constructor defaults are null, except isSuspicious, which defaults to false, and isSuccess,
 * which defaults to true.
 */
@Keep
data class IvyVideoEmbedPojo(
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("embedToken")
    val embedToken: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("errorMessage")
    val errorMessage: String? = null,
    @SerializedName("isSuspicious")
    val isSuspicious: Boolean? = false,
    @SerializedName("isSuccess")
    val isSuccess: Boolean? = true
)
