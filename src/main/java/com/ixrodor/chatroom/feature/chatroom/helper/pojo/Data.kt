/*
 * Wraps a channel and a conversation read from one JSON object.
 */
package com.ixrodor.chatroom.feature.chatroom.helper.pojo

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both fields are nullable, so a missing key leaves its field null.
 */
@Keep
data class Data(
    @SerializedName("channel") val channel: PaginatedChannel?,
    @SerializedName("conversation") val conversation: Conversation?
) : Serializable
