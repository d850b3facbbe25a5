/*
 * Handles a socket block event by setting hasBlockedLoggedInUser to true on every member whose
 * userId equals blockedBy. The flag changes on the member objects in place, and usersState is not
 * reassigned.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import androidx.compose.runtime.MutableState
import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.OnlineUser
import com.ixrodor.chatroom.feature.chatroom.ignoreList.helper.pojos.BlockedUserPojo

internal class MarkBlockedUserCallback(private val usersState: MutableState<List<OnlineUser>>) :
    Function1<BlockedUserPojo, Unit> {
    override fun invoke(p1: BlockedUserPojo) {
        usersState.value.forEach { user ->
            if (
                user.userId == p1
                    .blockedBy
            ) {
                user.hasBlockedLoggedInUser = true
            }
        }
    }
}
