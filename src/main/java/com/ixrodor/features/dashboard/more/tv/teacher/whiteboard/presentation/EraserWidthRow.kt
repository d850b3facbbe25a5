/*
 * Lays out one round, clickable 32 dp chip per eraser width inside a flow row. Each chip's icon is
 * sized by the width's position in the list, not by the width value itself. Clicking a chip
 * reports its width through onSelect. The chip whose width equals selectedWidth gets the
 * colorADD8E6 background instead of white.
 */
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import com.ixrodor.R
import com.ixrodor.mstcompose.components.MstPainterIconView

/**
 * SAM wrapper for the eraser-width chip row in [EraserCardItemView].
 * Carries [widths], the size range ([minSize]/[maxSize]), the [onSelect]
 * callback, and [selectedWidth].
 */
internal class EraserWidthRow(
    private val widths: List<Float>,
    private val minSize: Float,
    private val maxSize: Float,
    private val onSelect: (Float) -> Unit,
    private val selectedWidth: Float
) : @Composable (FlowRowScope) -> Unit {
    @Composable
    override fun invoke(scope: FlowRowScope) {
        // An empty list draws nothing.
        widths.forEachIndexed { index, width ->
            val lerpFraction = index.toFloat() / (widths.size - 1).coerceAtLeast(1)
            // The fraction is index over the last index, so four widths give 0, 1/3, 2/3 and 1.
            // coerceAtLeast(1) keeps a one-item list from dividing by zero, leaving its fraction
            // at 0, which is minSize. With minSize 12 and maxSize 24, the second of four chips
            // gets 12 + 12/3 = 16.
            val size = lerp(minSize, maxSize, lerpFraction)
            // RoundedCornerShape(100) is a percentage, so the chip is a circle, and clipping
            // before background keeps the rectangle fill inside it.
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .clip(RoundedCornerShape(100))
                    .clickable(
                        onClick = { onSelect(width) }
                    )
                    .background(
                        color = if (selectedWidth == width) {
                            // This is an exact Float equality test, so if no width matches
                            // selectedWidth, every chip stays white.
                            colorResource(
                                R.color.colorADD8E6
                            )
                        } else {
                            Color.White
                        },
                        shape = RectangleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The 4 dp padding is added outside the interpolated size, so the icon takes up
                // size plus 8 dp of the chip.
                MstPainterIconView(
                    modifier = Modifier
                        .padding(4.dp)
                        .size(size.dp),
                    tint = colorResource(
                        R.color.color594545
                    ),
                    painter = painterResource(R.drawable.ic_erase),
                    contentDescription = "Eraser"
                )
            }
        }
    }
}
