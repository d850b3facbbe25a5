/*
 * Draws a button's label inside its row: Content() picks the text color from the style according
 * to isLoading, then shows the centered text either alone or wrapped by MstDrawableWrapper with an
 * icon taken from iconStyle. The icon's side comes from onStart, and its tint and size come from
 * the same iconStyle.
 */
package com.ixrodor.components.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixrodor.mstcompose.components.MstButtonStyle
import com.ixrodor.utils.isNotNullOrEmpty

class MstComposeButtonElevatedContent(
    private val isLoading: Boolean,
    private val style: MstButtonStyle,
    private val iconStyle: IconDrawableStyle?,
    private val text: String,
    private val textType: TextType
) {
    @Composable
    fun Content(rowScope: RowScope) {
        // isLoading true selects style.activeColor and false selects style.inactiveColor; this one
        // Int colors the text in both branches below.
        val color: Int = if (isLoading) {
            style.activeColor
        } else {
            style.inactiveColor
        }
        // The icon branch runs only when isNotNullOrEmpty accepts iconStyle; otherwise the plain
        // text is drawn.
        if (isNotNullOrEmpty(iconStyle)) {
            // onStart true passes the icon as startIconRes and false passes it as endIconRes, the
            // other side getting null; size is converted to dp and stays null when iconStyle or
            // its size is null.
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
            // Without an icon the text keeps the same color, center alignment and text type as in
            // the wrapped branch.
            MstText(
                text = text,
                color = color,
                textAlign = TextAlign.Center,
                textType = textType
            )
        }
    }
}
