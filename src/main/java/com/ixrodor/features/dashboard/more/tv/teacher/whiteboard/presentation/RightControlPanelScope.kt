/*
 * Holds a whiteboard view model and, when invoked as a composable, draws RightControlPanel for it.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable

internal class RightControlPanelScope(val viewModel: WhiteBoardViewModel, val changedFlags: Int) : @Composable () -> Unit {
    @Composable override fun invoke() {
        RightControlPanel(viewModel)
    }

}
