/*
 * Wraps a RichTextState as a () -> Unit callback that requests end alignment, which follows the
 * text direction rather than a fixed side.
 */
package com.ixrodor.components.compose

import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.style.TextAlign
import com.mohamedrejeb.richeditor.model.RichTextState

class ApplyAlignEnd(private val state: RichTextState) : Function0<Unit> {
    override operator fun invoke() {
        state.toggleParagraphStyle(ParagraphStyle(textAlign = TextAlign.End))
    }
}
