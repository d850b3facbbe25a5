package com.ixrodor.ivy.components.downloadButton

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Represents the function to draw the ring of the download button
 *
 * @param stroke
 */
class DownloadRingDrawer(private val stroke: Stroke) : (DrawScope) -> Unit {
    /**
     * Subtracting half the stroke width keeps the stroke inside the bounds. For example, a 48px
     * box with a 4px stroke gives a radius of 22.
     */
    override fun invoke(scope: DrawScope) {
        // Get the radius of the circle
        val radius = scope.size.minDimension / 2 - stroke.width / 2
        scope.drawCircle(
            color = Color.LightGray,
            radius = radius,
            style = stroke
        )
    }
}
