/*
 * Gson target that pairs a list of messages with the access signature sent alongside them.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.helper.pojo

import androidx.annotation.Keep
import androidx.compose.runtime.Stable
import com.google.gson.annotations.SerializedName

@Keep
@Stable
data class ConversationMessage(
    @SerializedName("messages")
    val messages: List<Message>,
    @SerializedName("accessSignature")
    val accessSignature: AccessSignature
)
