package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.unit.dp
import com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.domain.dto.PathData

/**
 * SAM wrapper for the [Canvas] draw lambda.
 *
 * Paints four layers in order:
 * 1. Pan + scale transform + white background — so strokes scroll and
 *    zoom with the viewport.
 * 2. All committed [PathData] entries.
 * 3. The local in-progress [PathData].
 * 4. Brush-size outline indicator, drawn outside the transform: a filled
 *    disc of the brush size with a black ring just outside it.
 */
internal class DrawingCanvasContent(
    private val showBrushOutline: Boolean,
    private val brushSize: Float,
    private val brushCenter: Offset,
    private val panOffset: State<Offset>,
    private val scale: State<Float>,
    private val paths: List<PathData>,
    private val currentPath: MutableState<PathData>
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // The translate runs before the scale, and the scale pivots on the canvas origin.
        scope.withTransform({
            translate(panOffset.value.x, panOffset.value.y)
            scale(scale.value, pivot = Offset.Zero)
        }) {
            // The background is inside the transform, so it pans and zooms with the strokes.
            drawRect(
                color = Color.White,
                topLeft = Offset.Zero,
                size = size
            )
            // Committed paths are drawn first, so the in-progress path always paints on top of
            // them.
            paths.forEach { pathData ->
                drawPath(
                    path = pathData.path,
                    color = pathData.color,
                    style = Stroke(
                        width = pathData.strokeWidth / scale.value,
                        cap = StrokeCap.Round
                    )
                )
            }
            drawPath(
                path = currentPath.value.path,
                color = currentPath.value.color,
                style = Stroke(
                    width = currentPath.value.strokeWidth / scale.value,
                    cap = StrokeCap.Round
                )
            )
        }

        // The preview is outside withTransform, so its size and position stay in screen pixels
        // whatever the pan or zoom.
        if (showBrushOutline) {
            with(scope) {
                // Brush-size preview: filled disc plus a black ring just outside it.
                val radius = brushSize / 2f
                drawCircle(
                    color = Color.White,
                    radius = radius,
                    center = brushCenter
                )
                // A stroke is centered on its radius. The 2dp ring therefore spans from radius −
                // 0.5dp to radius + 1.5dp and slightly overlaps the disc edge.
                drawCircle(
                    color = Color.Black,
                    radius = radius + 0.5f.dp.toPx(),
                    center = brushCenter,
                    style = Stroke(width = 2.dp.toPx())
                )
            }
        }
    }
}
