/*
 * Stores a stroke list, the selected width and a selection callback, and on invocation composes
 * StrokeCardItemView with them unchanged.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable

internal class StrokeCardItemViewScope(val strokes: List<Float>, val selectedWidth: Float, val onStrokeSelected: Function1<Float, kotlin.Unit>, val changedFlags: Int) : @Composable () -> Unit {
    @Composable override fun invoke() {
        StrokeCardItemView(strokes, selectedWidth, onStrokeSelected)
    }

}
