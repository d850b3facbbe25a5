package com.ixrodor.api

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Common wrapper of a backend response
 * */
@Keep
data class BaseResponse<T> (
        @SerializedName("__abp")
        @Expose val __abp: Boolean,
        @SerializedName("error")
        @Expose val error: ErrorPojo?,
        @SerializedName("result")
        @Expose val result: T,
        @SerializedName("success")
        @Expose val success: Boolean,
        @SerializedName("targetUrl")
        @Expose val targetUrl: String?,
        @SerializedName("unAuthorizedRequest")
        @Expose val unAuthorizedRequest: Boolean
        )
