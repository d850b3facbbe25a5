/*
 * Carries the channel id of a conversation to hide, mutable and nullable.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.helper.pojo

import androidx.annotation.Keep

@Keep
data class HideConversation(
    var channelId: String? = null
)
