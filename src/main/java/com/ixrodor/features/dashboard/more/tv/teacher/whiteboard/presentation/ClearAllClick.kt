/*
 * Resets the board to a blank, unzoomed state: committed paths and the redo stack are emptied, the
 * eraser is turned off, zoom returns to 1 and pan to zero.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

import androidx.compose.ui.geometry.Offset
import com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.domain.dto.PathData

class ClearAllClick(
    private val viewModel: WhiteBoardViewModel
) : () -> Unit {
    override fun invoke() {
        with(viewModel) {
                        paths = emptyList<PathData>()
                    // Emptying pendingPaths too means a later RedoClick has nothing to restore.
                    pendingPaths.clear()
                    if (isEraserEnabled)
                        isEraserEnabled = false
                    with(mutableZoom) { value = 1f }
                    with(mutablePan) { value = Offset.Zero }
                    // A null sessionId matches no toolbar button, so none stays highlighted.
                    sessionId = null
                }
    }
}
