package com.ixrodor.ivy.components.downloadButton

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Represents the function to draw a paused ring
 *
 * @param stroke
 */
class PausedRingDrawer(private val stroke: Stroke) : (DrawScope) -> Unit {
    /**
     * This uses the same geometry as the download ring but draws in Color.c. The radius is half
     * the smaller side minus half the stroke.
     */
    override fun invoke(scope: DrawScope) {
        // Get the radius of the circle
        val radius = scope.size.minDimension / 2 - stroke.width / 2
        scope.drawCircle(
            color = Color.Gray,
            radius = radius,
            style = stroke
        )
    }
}
