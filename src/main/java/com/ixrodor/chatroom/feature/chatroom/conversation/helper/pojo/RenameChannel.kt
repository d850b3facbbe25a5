/*
 * Pairs a channel id with the new name that channel should take.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.helper.pojo

import androidx.annotation.Keep

@Keep
data class RenameChannel(
    val channelId: String,
    val channelName: String
)
