package com.ixrodor.features.dashboard.more.tv.utlis.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.ixrodor.R
import com.ixrodor.mstcompose.components.IconDrawableStyle
import com.ixrodor.mstcompose.components.MstButton

/**
 * Represents the buttons section of the confirmation dialog.
 * @param title The text label for the cancel button. Falls back to the cancel string when null.
 * @param onCancelClick The callback for the cancel button.
 * @param confirmText The text label for the confirm button. Falls back to the delete string when null.
 * @param onConfirmClick The callback for the confirm button.
 * @param iconStyle The [IconDrawableStyle] style for the confirm button. Defaults to [IconDrawableStyle.SECONDARY].
 * @param horizontalPadding The horizontal content padding of the confirm button.
 */
@Composable
@Suppress("FunctionNaming")
internal fun TvDeleteConfirmationDialogButtons(
    title: String? = null,
    onCancelClick: (() -> Unit)? = null,
    confirmText: String? = null,
    onConfirmClick: (() -> Unit)? = null,
    iconStyle: IconDrawableStyle? = null,
    horizontalPadding: Dp = 12.dp
) {
    // The two boxes split the row width equally after the spacer. For example, a 400.dp row gives
    // 196.dp per button beside the 8.dp spacer.
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // Passing fill = true makes each box take its full half, so the button inside can stretch
        // to the box width regardless of its label length.
        Box(modifier = Modifier.weight(0.5f, true), contentAlignment = Alignment.Center) {
            // This left button is the cancel action. The title parameter is its label, and the
            // string resource is used only when title is null.
            MstButton(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(),
                text = title ?: stringResource(id = R.string.cancel),
                backgroundColor = R.color.colorPrimaryTransparent,
                disabledColor = R.color.colorSurface,
                buttonColor = R.color.colorOnSurface,
                filledBorderWidth = 1.dp,
                onClick = { onCancelClick?.invoke() }
            )
        }
        // padding(4.dp) applies to every side, so the spacer measures 8.dp wide and 8.dp tall.
        Spacer(modifier = Modifier.padding(4.dp))
        // This right button is the confirm action. confirmText falls back to the delete string
        // when it is null.
        Box(modifier = Modifier.weight(0.5f, true), contentAlignment = Alignment.Center) {
            // The custom contentPadding sets only horizontal space, 12.dp by default, so the label
            // keeps that margin inside the full-width button.
            MstButton(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(),
                text = confirmText ?: stringResource(id = R.string.delete),
                fullWidth = true,
                iconStyle = iconStyle,
                padding = PaddingValues(horizontal = horizontalPadding),
                onClick = { onConfirmClick?.invoke() }
            )
        }
    }
}
