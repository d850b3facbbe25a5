/*
 * Handles an unblock event by clearing the blocked flag on every member in the shared online-user
 * list whose id equals the event's unBlockedBy value, reversing
 * ChannelMemberScreenBlockedUserListener.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import androidx.compose.runtime.MutableState
import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.OnlineUser
import com.ixrodor.chatroom.feature.chatroom.ignoreList.helper.pojos.UnBlockedUserPojo

/** Clears the blocked mark of the users who unblocked the logged-in user. */
internal class ChannelMemberScreenUnblockedUserListener(private val onlineUsers: MutableState<List<OnlineUser>>) :
    Function1<UnBlockedUserPojo, Unit> {
    override fun invoke(unBlockedUserPojo: UnBlockedUserPojo) {
        for (onlineUser in onlineUsers.value) {
            if (onlineUser.userId ==
                unBlockedUserPojo.unBlockedBy
            ) {
                // Changed in place on each match; the list reference stays the same.
                onlineUser.hasBlockedLoggedInUser = false
            }
        }
    }
}
