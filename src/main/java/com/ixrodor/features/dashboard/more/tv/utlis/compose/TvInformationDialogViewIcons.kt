/*
 * Builds a header row with an optional leading icon, a title that fills the remaining width, and
 * an optional clickable trailing icon. Both icons share the same size, padding and tint, and the
 * title's color uses the same value. Each icon appears only when its painter is non-null.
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
import androidx.compose.ui.unit.dp

import com.ixrodor.mstcompose.components.MstIcon
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.mstcompose.components.TextType
import com.ixrodor.utils.noRippleClickable

/**
 * iconSize and iconPadding are converted to dp. A null title renders as empty text, with no
 * fallback string.
 */
@Composable
internal fun TvInformationDialogViewIcons(
    leadingIcon: Painter?,
    title: String?,
    trailingIcon: Painter?,
    iconSize: Float,
    iconPadding: Float,
    onTrailingClick: (() -> Unit)?
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Leading Icon
            leadingIcon?.let {
                // Padding follows size, so with iconSize 24 and iconPadding 8 the painter draws in
                // the first 16dp of the 24dp box.
                MstIcon(
                    modifier = Modifier
                        .size(iconSize.dp)
                        .padding(end = iconPadding.dp),
                    painter = it,
                    tint = colorResource(2131100726)
                )
            }
            // Title
            MstText(
                modifier = Modifier.weight(1f, fill = true),
                text = title ?: "",
                color = 2131100726,
                type = TextType.TITLE4,
                textAlign = TextAlign.Start,
            )
            // Trailing Icon
            trailingIcon?.let {
                // Padding follows the click modifier, so the whole box is tappable while the
                // painter is inset on all sides. With 24 and 8, it is 8dp wide.
                MstIcon(
                    modifier = Modifier
                        .size(iconSize.dp)
                        .noRippleClickable({
                            // If onTrailingClick is null, a tap on a shown trailing icon does
                            // nothing.
                            onTrailingClick?.invoke()
                        }, true)
                        .padding(iconPadding.dp),
                    painter = it,
                    tint = colorResource(2131100726)
                )
            }
        }
    }
}
