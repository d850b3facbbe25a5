/*
 * No-argument callback that sets the shared Boolean state to false each time it runs.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import androidx.compose.runtime.MutableState

internal class ResetFlagOnCancelLambda(
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
