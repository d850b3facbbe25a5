/*
 * Subscribes usersState to socket block and unblock events through the two marker callbacks: block
 * events set hasBlockedLoggedInUser on the matching member, and unblock events clear it.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import androidx.compose.runtime.MutableState
import com.ixrodor.chatroom.components.SocketManagerWrapper
import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.OnlineUser

internal suspend fun listenForBlockUpdates(
    usersState: MutableState<List<OnlineUser>>
) {
    SocketManagerWrapper.listenForBlockedUsers(
        listener = MarkBlockedUserCallback(usersState)
    )
    SocketManagerWrapper.listenForUnblockedUsers(
        listener = MarkUnblockedUserCallback(usersState)
    )
}
