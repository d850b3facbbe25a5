/*
 * Stores the three values given at construction and passes them unchanged into EraserCardItemView
 * each time this composable lambda is invoked.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

import androidx.compose.runtime.Composable

/** SAM wrapper: re-invokes [EraserCardItemView] with the same widths/selectedWidth/onSelect on restart. */
private class EraserCardItemUpdate(
    private val widths: List<Float>,
    private val selectedWidth: Float,
    private val onSelect: (Float) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The parameter names differ from the fields: widths goes in as eraserSizes and onSelect
        // as onClick.
        EraserCardItemView(eraserSizes = widths, selectedWidth = selectedWidth, onClick = onSelect)
    }
}
