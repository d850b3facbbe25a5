/*
 * Builds a small secondary-style add button: Content() takes secondaryButtonStyle(), sets a small
 * dimension and 12 corner radius on it, and hands it to MstComposeButton with small button text
 * and expanded fixed to false.
 */
package com.ixrodor.components.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class MstAddButtonContent(
    private val modifier: Modifier = Modifier,
    private val text: String,
    private val enabled: Boolean = true,
    private val onClick: () -> Unit,
    private val expanded: Boolean = true,
) {
    @Composable
    fun Content() {
        MstComposeButton(
            modifier = modifier,
            text = text,
            onClick = onClick,
            style = secondaryButtonStyle().apply {
                // The size and rounding are set through apply on the style before it is passed, so
                // the button draws with these values.
                setDimension(ButtonDimension.SMALL.value)
                cornerRadius = 12
            },
            enabled = expanded,
            expanded = false,
            isLoading = enabled,
            textType = TextType.BUTTON_TEXT_SMALL
        )
    }
}
