/*
 * Holds a button's text, click handler, enabled and width flags, optional icon style and padding.
 * When invoked inside composition, it draws MstButton with those values passed by name.
 */
package com.ixrodor.mstcompose.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class MstButtonContent(
    private val modifier: Modifier,
    private val text: String,
    private val onClick: () -> Unit,
    private val enabled: Boolean,
    private val fullWidth: Boolean,
    private val textSize: Int,
    private val iconStyle: IconDrawableStyle?,
    private val padding: PaddingValues
) {
    @Composable
    operator fun invoke() {
        MstButton(
            modifier = modifier,
            text = text,
            onClick = onClick,
            enabled = enabled,
            fullWidth = fullWidth,
            iconStyle = iconStyle,
            padding = padding
        )
    }
}
