/*
 * Callback that takes a Boolean, ignores it, and always sets the held state to false.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

import androidx.compose.runtime.MutableState

class WhiteBoardViewScreenStateReset(
    private val state: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        state.value = false
    }
}
