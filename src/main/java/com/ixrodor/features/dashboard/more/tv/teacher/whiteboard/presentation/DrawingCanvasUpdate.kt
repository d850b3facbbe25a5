package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

import androidx.compose.runtime.Composable

/**
 * SAM wrapper that re-invokes [DrawingCanvas] with the same [viewModel]
 * when the composable is restarted.
 */
private class DrawingCanvasUpdate(
    private val viewModel: WhiteBoardViewModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Forwards only the captured viewModel; no other argument is passed.
        DrawingCanvas(viewModel = viewModel)
    }
}
