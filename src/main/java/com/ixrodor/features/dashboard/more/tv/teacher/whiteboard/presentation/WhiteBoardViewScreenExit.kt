/*
 * Callable that closes the screen by clearing a shared Boolean state, popping one back stack
 * entry, then resetting the view model's flags.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

class WhiteBoardViewScreenExit(
    private val controller: NavHostController,
    private val viewModel: WhiteBoardViewModel,
    private val state: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The state is cleared before navigating away, and the flags are reset after the pop.
        state.value = false
        controller.popBackStack()
        with(viewModel) {
            isSaving.value = false
            isLoading.value = false
        }
    }
}
