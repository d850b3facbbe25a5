/*
 * Adapts a set of button values to MstButton: Content() passes each constructor value through
 * unchanged, except that expanded is handed over as fillWidth.
 */
package com.ixrodor.components.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Every constructor parameter is required here, so callers must pass iconStyle, which may be null,
 * and textType explicitly.
 */
class MstButtonContent(
    private val modifier: Modifier,
    private val text: String,
    private val onClick: () -> Unit,
    private val enabled: Boolean,
    private val expanded: Boolean,
    private val iconStyle: IconDrawableStyle?,
    private val textType: TextType
) {
    @Composable
    fun Content() {
        MstButton(
            modifier = modifier,
            text = text,
            onClick = onClick,
            enabled = enabled,
            iconStyle = iconStyle,
            fillWidth = expanded,
            textType = textType
        )
    }
}
