/*
 * Draws the label of an outlined button with the same logic as the elevated variant: Content()
 * chooses the text color by isLoading, then renders centered text either alone or inside
 * MstDrawableWrapper, which places the iconStyle icon on the start or end side. Tint and dp size
 * come from iconStyle as well.
 */
package com.ixrodor.components.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixrodor.mstcompose.components.MstButtonStyle
import com.ixrodor.utils.isNotNullOrEmpty

class MstComposeButtonOutlinedContent(
    private val isLoading: Boolean,
    private val style: MstButtonStyle,
    private val iconStyle: IconDrawableStyle?,
    private val text: String,
    private val textType: TextType
) {
    @Composable
    fun Content(rowScope: RowScope) {
        // With isLoading true the text uses style.activeColor, otherwise style.inactiveColor; both
        // rendering paths share this value.
        val color: Int = if (isLoading) {
            style.activeColor
        } else {
            style.inactiveColor
        }
        // Only when isNotNullOrEmpty accepts iconStyle is the text wrapped with an icon.
        if (isNotNullOrEmpty(iconStyle)) {
            // The icon goes to startIconRes when onStart is true and to endIconRes when it is
            // false; size becomes dp, or null if no size is set.
            MstDrawableWrapper(
                startIconRes = if (iconStyle?.onStart == true) iconStyle.icon else null,
                iconTintRes = iconStyle?.tint,
                endIconRes = if (iconStyle?.onStart == false) iconStyle.icon else null,
                size = iconStyle?.size?.dp
            ) {
                MstText(
                    text = text,
                    color = color,
                    textAlign = TextAlign.Center,
                    textType = textType
                )
            }
        } else {
            // The plain-text path uses the same color, alignment and text type as the icon path.
            MstText(
                text = text,
                color = color,
                textAlign = TextAlign.Center,
                textType = textType
            )
        }
    }
}
