/*
 * Sets the session to COLOR, which highlights the colour tool button.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

class ColorClick(
    private val viewModel: WhiteBoardViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.sessionId = "COLOR"
    }
}
