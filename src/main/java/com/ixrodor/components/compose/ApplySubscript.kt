/*
 * Wraps a RichTextState as a () -> Unit callback toggling a subscript baseline shift, which lowers
 * the selected glyphs below the baseline.
 */
package com.ixrodor.components.compose

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.BaselineShift
import com.mohamedrejeb.richeditor.model.RichTextState

class ApplySubscript(private val state: RichTextState) : Function0<Unit> {
    override operator fun invoke() {
        state.toggleSpanStyle(SpanStyle(baselineShift = BaselineShift.Subscript))
    }
}
