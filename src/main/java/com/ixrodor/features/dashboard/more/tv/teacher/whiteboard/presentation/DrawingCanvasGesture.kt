package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.Ref

/**
 * SAM wrapper for [androidx.compose.foundation.gestures.detectDragGestures] inside the
 * [Canvas] Modifier.
 *
 * Carries references to [drawingRef], [viewModel], [panOffset], and [scale]
 * for the gesture callbacks.
 *
 * Converts the screen position to canvas space by subtracting [panOffset]
 * and dividing by [scale], then passes it to the viewModel.
 */
internal class DrawingCanvasGesture(
    private val drawingRef: Ref.BooleanRef,
    private val viewModel: WhiteBoardViewModel,
    private val panOffset: State<Offset>,
    private val scale: State<Float>
) {
    /**
     * Suspends for the lifetime of the pointer input. Each drag passes scope.size as the viewport,
     * so the view model gets the current canvas size in pixels.
     */
    suspend operator fun invoke(scope: PointerInputScope) {
        scope.detectDragGestures(
            onDragStart = DrawingCanvasDragStart(drawingRef, viewModel, panOffset, scale),
            onDragEnd = {
                drawingRef.element = false
                viewModel.commitCurrentPath()
            },
            onDrag = { change, _ ->
                // Undo the viewport pan and scale to get canvas coordinates.
                val screen = change.position - panOffset.value
                val logical = screen / scale.value
                viewModel.sendDrawEvent(
                    end = logical,
                    canvasSize = scope.size,
                    isDrawing = drawingRef.element
                )
            }
        )
    }
}
