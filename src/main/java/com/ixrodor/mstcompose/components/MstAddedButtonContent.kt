/*
 * Renders an already-added button by calling MstComposeButton with a fixed muted style, the small
 * dimension and regular button text. The enabled flag is forwarded as outlined, and the color
 * pairs are identical, so the colors stay the same in either state.
 */
package com.ixrodor.mstcompose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixrodor.nepal.R

internal class MstAddedButtonContent(
    private val modifier: Modifier,
    private val text: String,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val fullWidth: Boolean,
    private val iconStyle: IconDrawableStyle?,
) {
    @Composable
    operator fun invoke() {
        MstComposeButton(
            modifier,
            text,
            onClick,
            style = MstButtonStyle(
                backgroundColor = R.color.dimmedDivider,
                backgroundColorDisabled = R.color.dimmedDivider,
                textColor = R.color.grayestAlt,
                textColorDisabled = R.color.grayestAlt
            ).apply {
                // apply changes a style built fresh on this call, so setting the small dimension
                // and a text size of 12 affects no other button.
                dimension = ButtonDimension.SMALL.size
                textSize = 12
            },
            fullWidth = fullWidth,
            iconStyle = iconStyle,
            outlined = enabled,
            textType = TextType.BUTTON_TEXT_REGULAR,
        )
    }
}
