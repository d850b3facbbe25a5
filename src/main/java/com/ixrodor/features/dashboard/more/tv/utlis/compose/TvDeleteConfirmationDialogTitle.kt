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
import androidx.compose.ui.unit.dp

import com.ixrodor.R
import com.ixrodor.mstcompose.components.MstIcon
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.mstcompose.components.TextType
import com.ixrodor.mstcompose.utils.isNotNull

/**
 * Represents the title section of the confirmation dialog with an optional icon.
 *
 * @param icon An optional Painter for the icon to be displayed at the start of the title.
 * @param title The text for the main title of the dialog.
 * @param iconSize The size of the icon to be displayed. Defaults to 30.dp.
 * @param iconEndPadding The end padding of the Icon within the title. Defaults to 18dp.
 */
@Composable
@Suppress("FunctionNaming")
internal fun TvDeleteConfirmationDialogTitle(
    icon: Painter? = null,
    title: String? = null,
    iconSize: Dp = 30.dp,
    iconEndPadding: Dp = 18.dp
) {
    // The icon, when present, sits first, and the text then fills all remaining width with start
    // alignment. The text therefore begins right after the icon rather than centred on its own.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // The explicit icon != null test smart-casts icon to a non-null Painter, which the painter
        // argument needs. With no icon, the row holds only the text.
        if (icon.isNotNull() && icon != null) {
            // Size is applied before padding, so the end padding is taken out of the icon's box.
            // With the defaults, a 30.dp box less 18.dp leaves 12.dp of width for the painter,
            // with 30.dp of height.
            MstIcon(
                modifier = Modifier
                    .size(iconSize)
                    .padding(end = iconEndPadding),
                color = colorResource(id = R.color.colorSecondary),
                painter = icon
            )
        }
        // A null title shows as empty text, and the row keeps its full width.
        MstText(
            modifier = Modifier.fillMaxWidth(),
            text = title.orEmpty(),
            color = R.color.colorOnSurface,
            textType = TextType.TITLE4,
            textAlign = TextAlign.Start
        )
    }
}
