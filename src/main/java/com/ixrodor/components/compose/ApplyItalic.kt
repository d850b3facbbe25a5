/*
 * Wraps a RichTextState as a () -> Unit callback that toggles italic through a span style carrying
 * only fontStyle.
 */
package com.ixrodor.components.compose

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import com.mohamedrejeb.richeditor.model.RichTextState

class ApplyItalic(private val state: RichTextState) : Function0<Unit> {
    override operator fun invoke() {
        state.toggleSpanStyle(SpanStyle(fontStyle = FontStyle.Italic))
    }
}
