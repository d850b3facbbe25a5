package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class StrokeCardItemViewScope(val strokes: List<Float>, val selectedWidth: Float, val onStrokeSelected: Function1<Float, kotlin.Unit>, val changedFlags: Int) : Function2<androidx.compose.runtime.Composer, Int, kotlin.Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Re-runs StrokeCardItemView with the captured strokes, selection and callback, setting
        // bit 0 on changedFlags.
        StrokeCardItemView(strokes, selectedWidth, onStrokeSelected, p1, updateChangedFlags(changedFlags or 1))
    }

}
