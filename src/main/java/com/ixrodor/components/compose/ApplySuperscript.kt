/*
 * Wraps a RichTextState as a () -> Unit callback toggling a superscript baseline shift, which
 * raises the selected glyphs above the baseline.
 */
package com.ixrodor.components.compose

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.BaselineShift
import com.mohamedrejeb.richeditor.model.RichTextState

class ApplySuperscript(private val state: RichTextState) : Function0<Unit> {
    override operator fun invoke() {
        state.toggleSpanStyle(SpanStyle(baselineShift = BaselineShift.Superscript))
    }
}
