package com.ixrodor.components.compose

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import com.mohamedrejeb.richeditor.model.RichTextState

/**
 * Each call passes a new SpanStyle to state.toggleSpanStyle, usable as a () -> Unit callback.
 */
class ApplyBold(private val state: RichTextState) : () -> Unit {
    override fun invoke() {
        state.toggleSpanStyle(SpanStyle(fontWeight = FontWeight.Bold))
    }
}
