package com.ixrodor.components.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixrodor.mstcompose.components.MstButtonStyle

/**
 * Label of MstComposeButton: the style's text colour (its disabled one when not enabled), with the
 * icon at the start or the end as iconStyle says.
 */
@Composable
fun MstButtonContent(
    style: MstButtonStyle,
    isEnabled: Boolean,
    iconStyle: IconDrawableStyle?,
    textType: TextType?,
    text: String
) {
    val color = if (isEnabled) style.textColor else style.textColorDisabled
    MstDrawableWrapper(
        startIconRes = if (iconStyle?.onStart == true) iconStyle.icon else null,
        endIconRes = if (iconStyle?.onStart == false) iconStyle.icon else null,
        iconTintRes = iconStyle?.tint,
        size = iconStyle?.size?.dp
    ) {
        MstText(
            text = text,
            textColor = color,
            textAlign = TextAlign.Center,
            textType = textType ?: TextType.BUTTON_TEXT_REGULAR
        )
    }
}
