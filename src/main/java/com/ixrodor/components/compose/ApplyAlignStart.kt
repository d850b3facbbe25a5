/*
 * Wraps a RichTextState as a () -> Unit callback requesting start alignment: left in left-to-right
 * text, right in right-to-left text.
 */
package com.ixrodor.components.compose

import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.style.TextAlign
import com.mohamedrejeb.richeditor.model.RichTextState

class ApplyAlignStart(private val state: RichTextState) : Function0<Unit> {
    override operator fun invoke() {
        state.toggleParagraphStyle(ParagraphStyle(textAlign = TextAlign.Start))
    }
}
