/*
 * Sets the session to ERASER, which highlights the eraser tool button.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

class EraserClick(
    private val viewModel: WhiteBoardViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.sessionId = "ERASER"
    }
}
