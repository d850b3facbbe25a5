package com.ixrodor.ivy.components.downloadButton

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Represents the function to draw a ring for a limit
 *
 * @param stroke
 */
class LimitRingDrawer(private val stroke: Stroke) : (DrawScope) -> Unit {
    /**
     * This matches the paused ring, including Color.c, so both states look the same. For example,
     * a 48px box with a 4px stroke gives a radius of 22.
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
