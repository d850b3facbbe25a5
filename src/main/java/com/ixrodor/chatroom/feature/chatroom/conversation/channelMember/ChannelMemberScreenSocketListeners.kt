/*
 * Registers block and unblock socket listeners that share one online-user state, so socket events
 * update flags on the members that state currently holds.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import androidx.compose.runtime.MutableState
import com.ixrodor.chatroom.components.SocketManagerWrapper
import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.OnlineUser

/** Registers the block and unblock socket listeners. */
internal class ChannelMemberScreenSocketListeners(private val onlineUsers: MutableState<List<OnlineUser>>) :
    suspend () -> Unit {
    override suspend fun invoke() {
        // Each call builds new listener objects around the same state.
        SocketManagerWrapper.listenForBlockedUsers(ChannelMemberScreenBlockedUserListener(onlineUsers))
        SocketManagerWrapper.listenForUnblockedUsers(ChannelMemberScreenUnblockedUserListener(onlineUsers))
    }
}
