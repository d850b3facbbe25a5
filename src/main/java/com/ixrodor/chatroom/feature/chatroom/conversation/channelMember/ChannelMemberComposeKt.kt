/*
 * Returns the current value of a nullable online-user state, which is null when no user is set.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import androidx.compose.runtime.MutableState
import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.OnlineUser

fun MutableState<OnlineUser?>.readOnlineUser(): OnlineUser? {
    return value
}
