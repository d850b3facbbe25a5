/*
 * Clears the blocked state when this chat room's participant is the user reported as unblocking.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import androidx.compose.runtime.MutableState

import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.feature.chatroom.ignoreList.helper.pojos.UnBlockedUserPojo

internal class UnblockCallback(
    private val chatRoom: GetChatRoomsOfUserPojo?,
    private val blockedState: MutableState<Boolean>
) : Function1<Any?, Any> {
    override fun invoke(args: Any?): Any {
        args as UnBlockedUserPojo
        val unblockedBy = args.unBlockedBy
        // Unblock events from any other user leave blockedState as it is.
        if (unblockedBy == chatRoom?.participant) {
            blockedState.value = false
        }
        return Unit
    }
}
