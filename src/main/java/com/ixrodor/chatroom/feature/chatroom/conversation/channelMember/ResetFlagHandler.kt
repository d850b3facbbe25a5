/*
 * Sets a shared Boolean state to false each time it is called.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

class ResetFlagHandler(
    private val flagState: androidx.compose.runtime.MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        flagState.value = false
    }
}
