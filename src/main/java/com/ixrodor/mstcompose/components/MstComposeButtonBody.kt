/*
 * Collects the full set of button options and, when invoked in composition, draws MstComposeButton
 * with them after writing its own text size into the supplied style.
 */
package com.ixrodor.mstcompose.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class MstComposeButtonBody(
    private val modifier: Modifier,
    private val text: String,
    private val onClick: () -> Unit,
    private val style: MstButtonStyle,
    private val enabled: Boolean,
    private val fullWidth: Boolean,
    private val iconStyle: IconDrawableStyle?,
    private val outlined: Boolean,
    private val textSize: Int,
    private val textType: TextType,
    private val padding: PaddingValues
) {
    @Composable
    operator fun invoke() {
        // The caller's style object is changed in place rather than copied.
        // this@MstComposeButtonBody is required because inside apply a bare textSize would name
        // the style's own property.
        MstComposeButton(
            modifier = modifier,
            text = text,
            onClick = onClick,
            style = style.apply { textSize = this@MstComposeButtonBody.textSize },
            enabled = enabled,
            fullWidth = fullWidth,
            iconStyle = iconStyle,
            outlined = outlined,
            textType = textType,
            padding = padding
        )
    }
}
