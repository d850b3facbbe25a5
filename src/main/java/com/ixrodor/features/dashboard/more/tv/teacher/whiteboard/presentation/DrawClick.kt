/*
 * Sets the session to DRAW, which highlights the draw tool button.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

class DrawClick(
    private val viewModel: WhiteBoardViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.sessionId = "DRAW"
    }
}
