/*
 * Replaces the whole list with a new mutable copy of the page it receives; earlier entries are not
 * kept.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import androidx.compose.runtime.MutableState
import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.OnlineUser

internal class FetchUsersPageCallback(private val usersState: MutableState<List<OnlineUser>>) :
    Function1<List<OnlineUser>, Unit> {
    override fun invoke(p1: List<OnlineUser>) {
        usersState.value = p1.toMutableList()
    }
}
