/*
 * Draws an outlined button's label in a RowScope, using style.textColor when enabled and
 * textColorDisabled otherwise. With an icon style, the text sits inside MstDrawableWrapper;
 * without one, it is drawn bare.
 */
package com.ixrodor.mstcompose.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.ixrodor.mstcompose.utils.isNotNull

internal class MstComposeButtonOutlinedContent(
    private val enabled: Boolean,
    private val style: MstButtonStyle,
    private val iconStyle: IconDrawableStyle?,
    private val text: String,
    private val fontSize: Int,
    private val textType: TextType,
) {

    @Composable
    operator fun RowScope.invoke() {
        val textColor = if (enabled) style.textColor else style.textColorDisabled
        if (iconStyle.isNotNull()) {
            // Only one side receives the icon: onStart true fills startIcon and false fills
            // endIcon. The tint passes through unchanged, and an integer size like 16 becomes
            // Dp(16f).
            val startIcon: Int? = if (iconStyle != null && iconStyle.onStart) iconStyle.icon else null
            val endIcon: Int? = if (iconStyle != null && !iconStyle.onStart) iconStyle.icon else null
            MstDrawableWrapper(
                startIconId = startIcon,
                endIconId = endIcon,
                tintColorId = iconStyle?.tint,
                iconSize = if (iconStyle != null) Dp(iconStyle.size.toFloat()) else null
            ) {
                MstComposeButtonOutlinedText(text, textColor, fontSize, textType)()
            }
        } else {
            MstComposeButtonOutlinedText(text, textColor, fontSize, textType)()
        }
    }
}
