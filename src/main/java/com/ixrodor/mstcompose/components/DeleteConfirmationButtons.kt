/*
 * Lays out the two buttons of a delete confirmation in one full-width row: an outlined cancel
 * button, then a danger-styled confirm button. Each button reports to its own callback. A null
 * label falls back to a string resource, and one horizontalPadding value, read as dp, pads both
 * buttons alike.
 */
package com.ixrodor.mstcompose.components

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
import androidx.compose.ui.unit.dp
import com.ixrodor.nepal.R

@Composable
internal fun DeleteConfirmationButtons(
    cancelText: String?,
    horizontalPadding: Float,
    onCancel: () -> Unit,
    confirmText: String?,
    onConfirm: () -> Unit,
    confirmStyle: IconDrawableStyle,
) {
    // The two weighted boxes take all the width left after the spacer, so SpaceAround has no free
    // space to spread between them.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Equal weights of 0.5 split the leftover width evenly: on a 328dp row, minus the 8dp
        // spacer, each button box gets 160dp.
        Box(
            modifier = Modifier.weight(0.5f),
            contentAlignment = Alignment.Center
        ) {
            mstOutlinedButton(
                fullWidth = true,
                buttonText = cancelText ?: stringResource(id = R.string.cancel),
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(),
                paddingValues =
                PaddingValues(horizontal = horizontalPadding.dp),
                onClick = { onCancel() }
            )
        }
        // Padding of 4dp on every side gives the spacer a size of 8dp by 8dp, and that is the gap
        // between the buttons.
        Spacer(modifier = Modifier.padding(4.dp))
        Box(
            modifier = Modifier.weight(0.5f),
            contentAlignment = Alignment.Center
        ) {
            mstDangerButton(
                fullWidth = true,
                buttonText = confirmText ?: stringResource(id = R.string.yesDelete),
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(),
                paddingValues =
                PaddingValues(horizontal = horizontalPadding.dp),
                style = confirmStyle,
                onClick = { onConfirm() }
            )
        }
    }
}
