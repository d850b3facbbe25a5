/*
 * Holds the settings for an MstComposeButton, including a caller-built MstButtonStyle, and
 * Content() forwards them to it, mapping expanded to the fillWidth parameter.
 */
package com.ixrodor.components.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixrodor.mstcompose.components.MstButtonStyle

/**
 * Unlike the add and added wrappers, the style comes from the caller rather than being built here,
 * so colors and size are chosen at the call site.
 */
class MstComposeButtonContent(
    private val modifier: Modifier,
    private val text: String,
    private val onClick: () -> Unit,
    private val style: MstButtonStyle,
    private val enabled: Boolean,
    private val expanded: Boolean,
    private val iconStyle: IconDrawableStyle?,
    private val isLoading: Boolean,
    private val textType: TextType
) {
    @Composable
    fun Content() {
        MstComposeButton(
            modifier = modifier,
            text = text,
            onClick = onClick,
            style = style,
            enabled = enabled,
            fillWidth = expanded,
            iconStyle = iconStyle,
            textType = textType
        )
    }
}
