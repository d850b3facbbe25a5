/*
 * No-argument callback that writes false into the given Boolean state whenever it is invoked.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import androidx.compose.runtime.MutableState

internal class ResetFlagOnCloseLambda(
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
