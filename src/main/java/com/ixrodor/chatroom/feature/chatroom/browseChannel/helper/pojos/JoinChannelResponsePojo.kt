/*
 * Models the JSON reply to a join-channel request: a success flag, a structured error and a
 * message, each nullable.
 */
package com.ixrodor.chatroom.feature.chatroom.browseChannel.helper.pojos

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class JoinChannelResponsePojo(
    @SerializedName("success")
    val success: Boolean? = false,
    @SerializedName("error")
    val error: JoinChannelErrorPojo? = null,
    @SerializedName("errorMsg")
    val errorMsg: String? = null,
)
