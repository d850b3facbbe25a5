/*
 * Gson model of an error body. message and errorObj are read from their JSON keys, error takes any
 * JSON value, and code stays -1 unless the JSON supplies it.
 */
package com.ixrodor.chatroom.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.ixrodor.chatroom.feature.chatroom.browseChannel.helper.pojos.JoinChannelErrorPojo

@Keep
data class ErrorPojo(
    val error: Any? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("errorObj")
    val errorObj: JoinChannelErrorPojo?=null,
    val code: Int = -1
)
