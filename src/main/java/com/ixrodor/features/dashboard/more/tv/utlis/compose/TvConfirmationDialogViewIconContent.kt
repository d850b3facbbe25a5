/*
 * Builds a dialog header row with an optional leading icon, an optional title and an optional
 * tappable trailing icon. They are placed from the start edge and centered vertically. Each part
 * is emitted only when its value is non-null, so any of them can be left out. Both icons are
 * tinted white and sized to iconSize, but iconEndPadding is applied differently to each.
 */
package com.ixrodor.features.dashboard.more.tv.utlis.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import com.ixrodor.R
import com.ixrodor.mstcompose.components.MstIcon
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.mstcompose.components.TextType
import com.ixrodor.utils.noRippleClickable

internal class TvConfirmationDialogViewIconContent(
    private val iconSize: Dp,
    private val leadingIcon: Painter?,
    private val title: String?,
    private val trailingIcon: Painter?,
    private val iconEndPadding: Dp,
    private val onTrailingIconClick: (() -> Unit)?
)
{
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier
                .fillMaxWidth(1.0F),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Padding comes after size, so it is taken out of iconSize. With 24.dp size and 8.dp
            // end padding, the image draws in 16.dp of width.
            leadingIcon?.let {
                MstIcon(
                    painter = it,
                    tint = colorResource(id = R.color.mst_white),
                    modifier = Modifier
                        .size(iconSize)
                        .padding(end = iconEndPadding)
                )
            }

            // Weight 1 with fill makes the title take all the width the icons leave, which pushes
            // the trailing icon to the end. With no title, the trailing icon sits right after the
            // leading one.
            title?.let {
                MstText(
                    modifier = Modifier.weight(1.0F, true),
                    text = it,
                    color = R.color.mst_white,
                    textAlign = TextAlign.Start,
                    type = TextType.TITLE4
                )
            }
            // Here the padding applies on all four sides inside iconSize, so 24.dp with 8.dp
            // padding leaves an 8.dp square image. noRippleClickable is chained before the padding
            // and so receives the full iconSize area.
            trailingIcon?.let {
                MstIcon(
                    modifier = Modifier
                        .size(iconSize).noRippleClickable({
                            // A null onTrailingIconClick keeps the icon visible but makes taps do
                            // nothing.
                            onTrailingIconClick?.invoke()
                        }, true)
                        .padding(iconEndPadding),
                    painter = it,
                    tint = colorResource(id = R.color.mst_white),
                )
            }
        }
    }
}
