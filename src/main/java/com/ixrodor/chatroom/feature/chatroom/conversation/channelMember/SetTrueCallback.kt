/*
 * Sets the captured Boolean state to true whenever it is invoked as a no-argument callback.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import androidx.compose.runtime.MutableState

internal class SetTrueCallback(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
