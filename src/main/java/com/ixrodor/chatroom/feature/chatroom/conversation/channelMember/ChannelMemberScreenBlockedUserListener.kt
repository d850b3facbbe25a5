/*
 * Handles a blocked-user event by flagging, in the shared online-user list, every member whose id
 * matches the event's blockedBy value.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import androidx.compose.runtime.MutableState
import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.OnlineUser
import com.ixrodor.chatroom.feature.chatroom.ignoreList.helper.pojos.BlockedUserPojo

/** Marks the users who blocked the logged-in user. */
internal class ChannelMemberScreenBlockedUserListener(private val onlineUsers: MutableState<List<OnlineUser>>) :
    Function1<BlockedUserPojo, Unit> {
    override fun invoke(blockedUserPojo: BlockedUserPojo) {
        for (onlineUser in onlineUsers.value) {
            if (onlineUser.userId == blockedUserPojo.blockedBy) {
                // Objects change in place and the list is not reassigned; every matching entry is
                // flagged.
                onlineUser.hasBlockedLoggedInUser = true
            }
        }
    }
}
