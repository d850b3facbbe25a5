package com.ixrodor.components.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import com.mohamedrejeb.richeditor.model.RichTextState

/**
 * Each call passes a new SpanStyle to state.toggleSpanStyle, usable as a () -> Unit callback.
 */
class ApplyColor(private val state: RichTextState) : () -> Unit {
    override fun invoke() {
        state.toggleSpanStyle(SpanStyle(color = Color.White))
    }
}
