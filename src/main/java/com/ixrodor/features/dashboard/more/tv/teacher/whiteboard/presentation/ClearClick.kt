/*
 * Sets the session to CLEAR, which ToolsFlowRowContent shows by highlighting the eraser button,
 * the same as ERASER.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

class ClearClick(
    private val viewModel: WhiteBoardViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.sessionId = "CLEAR"
    }
}
