package com.ixrodor.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.ixrodor.ivy.api.ValidationErrors

/**
 * The "error" object of a [BaseResponse]; [ApiHelper] also builds one for failed calls, with the
 * HTTP status (or 600 for a client-side exception) as [code].
 */
@Keep
data class ErrorPojo(
    @SerializedName("code")
    val code: Int = -1,
    @SerializedName("message")
    val message: String?,
    @SerializedName("details")
    val details: String? = "",
    @SerializedName("validationErrors")
    val validationErrors: List<ValidationErrors>? = emptyList()
)
