package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Ref

/**
 * Drag start for [DrawingCanvasGesture]: marks a drawing in progress and starts a path at the
 * touch point in canvas space (pan removed, then divided by the scale).
 */
internal class DrawingCanvasDragStart(
    private val drawingRef: Ref.BooleanRef,
    private val viewModel: WhiteBoardViewModel,
    private val panOffset: State<Offset>,
    private val scale: State<Float>
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        drawingRef.element = true
        viewModel.startPath((offset - panOffset.value) / scale.value)
    }
}
