/*
 * Turns a blocked-user event into screen state: when the blocker is this chat room's participant,
 * the shared blocked flag is set to true.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import androidx.compose.runtime.MutableState

import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.feature.chatroom.ignoreList.helper.pojos.BlockedUserPojo

internal class ConversationBlockCheck(
    private val chatRoom: GetChatRoomsOfUserPojo?,
    private val blockedState: MutableState<Boolean>,
) : (BlockedUserPojo) -> Unit {
    override operator fun invoke(blockedUser: BlockedUserPojo) {
        // The flag is only ever set here, never reset to false.
        if (blockedUser.blockedBy == chatRoom?.participant) {
            blockedState.value = true
        }
    }
}
