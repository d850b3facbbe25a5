/*
 * Lays out one selectable pill per stroke inside a flow row, each with a grey bar whose height
 * reflects its position between minWidth and maxWidth. Tapping a pill reports that stroke's value
 * to onStrokeSelected, and the pill equal to selectedWidth is tinted blue.
 */
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.ixrodor.R

internal class StrokeCardItemFlowContent(val strokes: List<Float>, val minWidth: Float, val maxWidth: Float, val onStrokeSelected: Function1<Float, kotlin.Unit>, val selectedWidth: Float) : @androidx.compose.runtime.Composable (FlowRowScope) -> Unit {
    @androidx.compose.runtime.Composable override fun invoke(
        p1: FlowRowScope
    ) {
        // With three strokes, minWidth 2 and maxWidth 10, indices 0, 1 and 2 give bar heights of
        // 2, 6 and 10 dp. A one-item list gets minWidth because the divisor is coerced to 1, and
        // an empty list draws nothing.
        strokes.forEachIndexed { index, width ->
            // Thickness grows linearly with the position in the list
            val expandedRadius = (minWidth + ((index.toFloat() / (strokes.size - 1).coerceAtLeast(
                1
            )) * (maxWidth - minWidth)))
            // Highlighting uses exact Float equality, so selectedWidth must be one of the list's
            // values. Clipping before clickable keeps the ripple inside the rounded pill.
            Box(
                modifier = Modifier
                    .width(64.dp)
                    .height(16.dp)
                    .clip(RoundedCornerShape(25))
                    .clickable {
                        // Reports the stroke's own value, not the drawn bar height.
                        onStrokeSelected(width)
                    }
                    .background(if (selectedWidth == width) colorResource(R.color.Blue100) else androidx.compose.ui.graphics.Color.White),
                // Outer box
                contentAlignment = Alignment.Center
            ) {
                Box(
                    modifier = Modifier
                        .width(48.dp)
                        .height(expandedRadius.dp)
                        .clip(RoundedCornerShape(50))
                        .background(colorResource(R.color.Grey400)),
                    // Inner box
                )
            }

        }
    }

}
