/*
 * Renders a small "added" button whose background, border and text colors are each set to one
 * shared resource across normal, disabled and pressed states, so its look stays the same in any
 * state. Content() builds that MstButtonStyle inline and forwards text, click handler and optional
 * icon to MstComposeButton.
 */
package com.ixrodor.components.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixrodor.nepal.R

class MstAddedButtonContent(
    private val modifier: Modifier = Modifier,
    private val text: String,
    private val enabled: Boolean = true,
    private val onClick: () -> Unit,
    private val expanded: Boolean = true,
    private val iconStyle: IconDrawableStyle? = null,
) {
    @Composable
    fun Content() {
        MstComposeButton(
            modifier = modifier,
            text = text,
            onClick = onClick,
            style = MstButtonStyle(
                bgColorNormal = R.color.dimmedDivider,
                bgColorDisable = R.color.dimmedDivider,
                bgColorPressed = R.color.dimmedDivider,
                textColorNormal = R.color.grayestAlt,
                textColorDisable = R.color.grayestAlt,
                borderColor = R.color.dimmedDivider
            ).apply {
                // Same small dimension and 12 corner radius as MstAddButtonContent, so the add and
                // added buttons match in size and rounding.
                setDimension(ButtonDimension.SMALL.value)
                cornerRadius = 12
            },
            enabled = expanded,
            iconStyle = iconStyle,
            isLoading = enabled
        )
    }
}
