package com.ixrodor.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A response body that carries only its result (no ABP envelope fields).
 */
@Keep
data class Response2<T>(
    @SerializedName("result")
    val result: T
)
