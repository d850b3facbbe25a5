/*
 * Wraps a server reply as success flag, message and status code around a payload of any type T.
 */
package com.ixrodor.features.dashboard.more.tv.tvSocket.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * If the success key is absent, success defaults to false rather than null.
 */
@Keep
data class TvBaseResponse<T>(
    @SerializedName("success")
    val success: Boolean? = false,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("statusCode")
    val statusCode: Int? = null,
    @SerializedName("data")
    val data: T? = null
)
