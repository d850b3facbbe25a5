package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Handles only tap events: each tap starts a path at the tapped position, sends it as a draw
 * event and commits it right away.
 */
suspend fun PointerInputScope.detectCanvasTaps(
    viewModel: WhiteBoardViewModel,
    isDragging: MutableState<Boolean>,
    dragStart: State<Offset>,
    panOffset: State<Float>
) {
    // The tap is shifted by dragStart and divided by panOffset. For example, tap (300,200),
    // dragStart (100,100) and panOffset 2 give (100,50). Committing straight after sending makes
    // each tap a one-point path.
    detectTapGestures(onTap = { tapOffset ->
        val dragStartRelativePosition = tapOffset - dragStart.value
        val relativePosition = dragStartRelativePosition / panOffset.value
        viewModel.startPath(relativePosition)
        viewModel.sendDrawEvent(
            end = relativePosition,
            canvasSize = size,
            isDrawing = isDragging.value
        )
        viewModel.commitCurrentPath()
    })
}
