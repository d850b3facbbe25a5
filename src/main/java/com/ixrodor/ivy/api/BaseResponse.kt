/*
 * Generic envelope for API replies: Gson maps each JSON key named in SerializedName to a field,
 * the payload arrives in result typed as T, and @Keep stops shrinking from removing the class.
 */
package com.ixrodor.ivy.api

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class BaseResponse<T>(
    @Expose @SerializedName(value = "__abp") val __abp: Boolean,
    @Expose @SerializedName(value = "error") val error: Any?,
    @Expose @SerializedName(value = "message") val message: String?,
    @Expose @SerializedName(value = "result") val result: T,
    @Expose @SerializedName(value = "success") val success: Boolean,
    @Expose @SerializedName(value = "targetUrl") val targetUrl: String?,
    @Expose @SerializedName(value = "unAuthorizedRequest") val unAuthorizedRequest: Boolean
)
