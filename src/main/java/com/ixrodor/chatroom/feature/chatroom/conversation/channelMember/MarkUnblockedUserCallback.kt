/*
 * Handles a socket unblock event by setting hasBlockedLoggedInUser to false on every member whose
 * userId equals unBlockedBy. The flag changes on the member objects in place, and usersState is
 * not reassigned.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import androidx.compose.runtime.MutableState
import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.OnlineUser
import com.ixrodor.chatroom.feature.chatroom.ignoreList.helper.pojos.UnBlockedUserPojo

internal class MarkUnblockedUserCallback(private val usersState: MutableState<List<OnlineUser>>) :
    Function1<UnBlockedUserPojo, Unit> {
    override fun invoke(p1: UnBlockedUserPojo) {
        usersState.value.forEach { user ->
            if (
                user.userId == p1
                    .unBlockedBy
            ) {
                user.hasBlockedLoggedInUser = false
            }
        }
    }
}
