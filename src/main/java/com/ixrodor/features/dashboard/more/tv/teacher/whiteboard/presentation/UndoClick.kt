/*
 * Moves the newest path off the board onto the redo stack, switches the eraser off and marks UNDO
 * as the active tool.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

class UndoClick(
    private val viewModel: WhiteBoardViewModel
) : () -> Unit {
    override fun invoke() {
        with(viewModel) {
            if (paths.isNotEmpty()) {
                pendingPaths.add(paths.last())
                // dropLast builds a new list and assigns it, instead of changing the old one in
                // place; on an empty board only the eraser and session changes happen.
                paths = paths.dropLast(1)
            }
            if (isEraserEnabled)
                isEraserEnabled = false
            sessionId = "UNDO"
        }
    }
}
