/*
 * Feeds pinch and drag gestures into the view model's shared zoom and pan state: each event
 * multiplies the zoom and adds its pan delta.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.detectCanvasPanZoom(
    viewModel: WhiteBoardViewModel
) {
    // Zoom is clamped to 0.5..3, so 2.5 times a 1.5 pinch gives 3, not 3.75.
    detectTransformGestures(
        onGesture = { _, pan, zoom, _ ->
            viewModel.mutableZoom.value = (viewModel.mutableZoom.value * zoom).coerceIn(0.5f, 3f)
            viewModel.mutablePan.value += pan
        }
    )
}
