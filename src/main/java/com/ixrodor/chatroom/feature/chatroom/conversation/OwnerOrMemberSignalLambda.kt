/*
 * Sends the room's participant value to one of two signals: ownerSignal when isOwnerState is true,
 * memberSignal otherwise. It then closes the dialog. A null chatRoom emits null, and the Boolean
 * argument is ignored.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import androidx.compose.runtime.MutableState
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.signal.Signal

internal class OwnerOrMemberSignalLambda(
    private val isOwnerState: MutableState<Boolean>,
    private val ownerSignal: Signal<Any>,
    private val chatRoom: GetChatRoomsOfUserPojo?,
    private val memberSignal: Signal<Any>,
    private val dialogState: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        val display = chatRoom?.participant
        (if (isOwnerState.value) ownerSignal else memberSignal).emit(display)
        dialogState.value = false
    }
}
