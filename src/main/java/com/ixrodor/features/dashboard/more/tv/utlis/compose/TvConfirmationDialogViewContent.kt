/*
 * Lays out a dialog's two action buttons side by side in one full-width, vertically centered row.
 * Labels, callbacks and the text button's horizontal padding are fixed when the instance is built.
 * Calling the instance as a function emits the row inside composition. A null label falls back to
 * a string resource, and a null callback turns that button's click into a no-op.
 */
package com.ixrodor.features.dashboard.more.tv.utlis.compose

import androidx.compose.foundation.layout.Arrangement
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
import com.ixrodor.mstcompose.components.MstButton
import com.ixrodor.mstcompose.components.MstTextButton

internal class TvConfirmationDialogViewContent(
    private val firstButtonLabel: String?,
    private val secondButtonLabel: String?,
    private val firstButtonAction: (() -> Unit)?,
    private val secondButtonAction: (() -> Unit)?,
    private val buttonHorizontalPadding: Dp
)
{
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier
                .fillMaxWidth(1.0F),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both boxes take weight 0.5 with fill, so they split evenly whatever width is left
            // after the spacer; on a 400.dp row each box gets (400 - 8) / 2 = 196.dp.
            Box(
                modifier = Modifier.weight(0.5F, true),
                contentAlignment = Alignment.Center
            ) {
                // The filled red button stretches across its half, and the string_ok resource
                // replaces a null firstButtonLabel.
                MstButton(
                    modifier = Modifier.wrapContentHeight().fillMaxWidth(1.0F),
                    text = firstButtonLabel ?: stringResource(id = R.string.string_ok),
                    containerColor = R.color.defaultRed_600,
                    contentColor = R.color.white,
                    borderColor = R.color.mst_white,
                    strokeWidth = 1.dp
                ) {
                    // The ?. call means a null firstButtonAction leaves the button drawn but
                    // inert.
                    firstButtonAction?.invoke()
                }
            }

            // The 4.dp padding applies on every side of an empty spacer, so it takes 8.dp of width
            // between the halves.
            Spacer(modifier = Modifier.padding(4.dp))

            Box(
                modifier = Modifier.weight(0.5F, true),
                contentAlignment = Alignment.Center
            ) {
                // The text button gets a bare Modifier, so it wraps its content and is centered in
                // its half. buttonHorizontalPadding only widens its inner padding, and
                // string_yes_go_back replaces a null label.
                MstTextButton(
                    modifier = Modifier,
                    text = secondButtonLabel ?: stringResource(id = R.string.string_yes_go_back),
                    onClick = {
                        secondButtonAction?.invoke()
                    },
                    isTextButton = true,
                    padding = PaddingValues(horizontal = buttonHorizontalPadding)
                )
            }
        }
    }
}
