/*
 * Replaces usersState with a new mutable copy of the delivered members, so later changes to the
 * caller's list do not reach it.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import androidx.compose.runtime.MutableState
import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.OnlineUser

internal class FetchUsersCallback(private val usersState: MutableState<List<OnlineUser>>) :
    Function1<List<OnlineUser>, Unit> {
    override fun invoke(p1: List<OnlineUser>) {
        usersState.value = p1.toMutableList()
    }
}
