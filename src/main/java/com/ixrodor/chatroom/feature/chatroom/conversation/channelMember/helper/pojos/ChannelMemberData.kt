/*
 * Holds one member entry as an optional map from string keys to Role values.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos

import androidx.annotation.Keep
import androidx.compose.runtime.Immutable

@Keep
@Immutable
data class ChannelMemberData(
    val roleList: HashMap<String, Role>? = null,
)
