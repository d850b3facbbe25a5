/*
 * Holds one drawn stroke: a Compose Path plus its color and width, defaulting to black and 5.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.domain.dto

import androidx.annotation.Keep
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path

@Keep
data class PathData(
    val path: Path = Path(),
    val color: Color = Color.Black,
    val strokeWidth: Float = 5f
)
