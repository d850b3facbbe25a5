/*
 * Describes one whiteboard line segment between two Compose Offsets. It is drawn black and 4 dp
 * wide unless other values are given.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.data.pojo

import androidx.annotation.Keep
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Keep
data class TestLine(
    var start: Offset,
    var end: Offset,
    val color: Color = Color.Black,
    val strokeWidth: Dp = 4.dp
)
