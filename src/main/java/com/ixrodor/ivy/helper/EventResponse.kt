/*
 * Gson envelope with a success flag and either an event result or an error body.
 */
package com.ixrodor.ivy.helper

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EventResponse(
    @SerializedName("error")
    val error: EventResponseErrorBody?,
    @SerializedName("result")
    val result: IVYEventPojo?,
    @SerializedName("success")
    val success: Boolean
)
