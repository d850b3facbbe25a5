package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class RightControlPanelScope(val viewModel: WhiteBoardViewModel, val changedFlags: Int) : Function2<androidx.compose.runtime.Composer, Int, kotlin.Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Re-runs RightControlPanel for the same view model, with bit 0 set on the changed flags.
        RightControlPanel(viewModel, p1, updateChangedFlags(changedFlags or 1))
    }

}
