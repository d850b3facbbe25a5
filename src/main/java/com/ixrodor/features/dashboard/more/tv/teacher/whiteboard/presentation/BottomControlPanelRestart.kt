/*
 * Wraps the view model in a composable function object that renders BottomControlPanel bound to
 * that view model.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

import androidx.compose.runtime.Composable

class BottomControlPanelRestart(
    private val viewModel: WhiteBoardViewModel
) : @Composable () -> Unit {
    @Composable override fun invoke() {
        BottomControlPanel(
            viewModel = viewModel
        )
    }
}
