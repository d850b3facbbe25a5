/*
 * Wraps a RichTextState as a () -> Unit callback toggling a line-through decoration through a span
 * style with only textDecoration.
 */
package com.ixrodor.components.compose

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import com.mohamedrejeb.richeditor.model.RichTextState

class ApplyStrikethrough(private val state: RichTextState) : Function0<Unit> {
    override operator fun invoke() {
        state.toggleSpanStyle(SpanStyle(textDecoration = TextDecoration.LineThrough))
    }
}
