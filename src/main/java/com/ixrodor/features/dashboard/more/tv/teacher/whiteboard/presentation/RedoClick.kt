/*
 * Moves the most recently undone path back onto the board and marks REDO as the active tool.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

class RedoClick(
    private val viewModel: WhiteBoardViewModel
) : () -> Unit {
    override fun invoke() {
        with(viewModel) {
            if (pendingPaths.isNotEmpty()) {
                // Takes the last entry of pendingPaths, so redos replay in the reverse order of
                // the undos that filled it.
                paths += pendingPaths.last()
                pendingPaths.removeAt(pendingPaths.lastIndex)
            }
            // The eraser is switched off even when there was nothing to redo.
            isEraserEnabled = false
            sessionId = "REDO"
        }
    }
}
