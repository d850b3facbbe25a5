/*
 * Gson-mapped envelope around a typed result, with success and unauthorized-request flags, an
 * error of any JSON shape, and an optional message and target URL. @Keep and @SerializedName keep
 * the JSON field mapping intact when the code is shrunk.
 */
package com.ixrodor.chatroom.api

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class BaseResponse<T>(
    @Expose
    @SerializedName("__abp")
    val __abp: Boolean,
    @Expose
    @SerializedName("error")
    val error: Any?,
    @Expose
    @SerializedName("message")
    val message: String?,
    @Expose
    @SerializedName("result")
    val result: T,
    @Expose
    @SerializedName("success")
    val success: Boolean,
    @Expose
    @SerializedName("targetUrl")
    val targetUrl: String?,
    @Expose
    @SerializedName("unAuthorizedRequest")
    val unAuthorizedRequest: Boolean
)
