/*
 * Wraps a RichTextState as a () -> Unit callback that requests centred alignment.
 */
package com.ixrodor.components.compose

import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.style.TextAlign
import com.mohamedrejeb.richeditor.model.RichTextState

class ApplyAlignCenter(private val state: RichTextState) : Function0<Unit> {
    override operator fun invoke() {
        // The ParagraphStyle sets only textAlign, leaving every other paragraph field unspecified.
        state.toggleParagraphStyle(ParagraphStyle(textAlign = TextAlign.Center))
    }
}
