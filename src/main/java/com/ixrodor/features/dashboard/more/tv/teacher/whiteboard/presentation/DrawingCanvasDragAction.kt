/*
 * Starts a drag on the canvas by marking dragging as active and opening a new path in the view
 * model at the touch point, mapped into canvas coordinates.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset

class DrawingCanvasDragAction(
    private val isDragging: MutableState<Boolean>,
    private val viewModel: WhiteBoardViewModel,
    private val dragStart: State<Offset>,
    private val panOffset: State<Float>
) : (Offset) -> Unit {
    /**
     * This will handles the drag down event
     */
    override fun invoke(offset: Offset) {
        isDragging.value = true
        // For example, offset (120, 80) minus dragStart (20, 0), divided by a panOffset of 2,
        // gives a start point of (50, 40).
        val relativePosition = (offset - dragStart.value) / panOffset.value
        viewModel.startPath(relativePosition)
    }
}
