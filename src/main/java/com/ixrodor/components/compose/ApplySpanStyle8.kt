/*
 * Binds a state and a font size, fixed at construction, into a () -> Unit callback toggling a span
 * style that sets only that size.
 */
package com.ixrodor.components.compose

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.TextUnit
import com.mohamedrejeb.richeditor.model.RichTextState

class ApplySpanStyle8(private val state: RichTextState, private val fontSize: TextUnit) : Function0<Unit> {
    override operator fun invoke() {
        state.toggleSpanStyle(SpanStyle(fontSize = fontSize))
    }
}
