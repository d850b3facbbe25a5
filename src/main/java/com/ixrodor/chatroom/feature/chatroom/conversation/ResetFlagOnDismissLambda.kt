/*
 * No-argument callback that sets the supplied Compose Boolean state to false on every invocation.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import androidx.compose.runtime.MutableState

internal class ResetFlagOnDismissLambda(
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
