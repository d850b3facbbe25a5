/*
 * Pairs one nullable line with a canvas width and height, both 0 by default, and a nullable
 * new-line flag.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.data.pojo

import androidx.annotation.Keep

@Keep
data class TestLineData(
    val isNewLine: Boolean?,
    val canvasWidth: Int = 0,
    val canvasHeight: Int = 0,
    val lineData: TestLine?,
)
