/*
 * Lays out a centered column that shows the button variants side by side. Three rows hold the
 * large, medium and small buttons in primary, outlined and secondary styles, with 20 dp spacers
 * between them. Below the rows sit the danger, text, remove and add buttons. Each button gets its
 * click handler from a class's shared instance rather than a new lambda. The enabled, loading and
 * iconStyle arguments differ from button to button, so several states appear at once.
 */
package com.ixrodor.mstcompose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixrodor.nepal.R

@Composable
fun MstComposeButtonPreview() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The large primary button is shown disabled and has no icon style.
            MstLargeButton(
                text = "Large",
                onClick = LargeButtonClick.instance,
                enabled = false
            )
            // The medium primary button is shown loading, with a left-arrow drawable as its icon.
            mstButton(
                text = "Medium",
                onClick = MediumButtonClick.instance,
                loading = true,
                iconStyle = IconDrawableStyle(
                    icon = R.drawable.ic_arrow_left
                )
            )
            mstSmallButton(
                text = "Small",
                onClick = SmallButtonClick.instance,
                loading = false
            )
        }
        // A fixed 20 dp gap separates the rows, and the same gap follows each row before the next
        // block.
        Spacer(modifier = Modifier.height(20.dp))
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            MstLargeOutlinedButton(
                text = "Large",
                onClick = LargeOutlinedButtonClick.instance,
                loading = false
            )
            MstOutlinedButton(
                text = "Medium",
                onClick = MediumOutlinedButtonClick.instance,
                loading = false
            )
            // The small outlined button is shown loading, and its iconStyle sets padding 20 and
            // onStart true with a right-arrow drawable.
            mstSmallOutlinedButton(
                text = "Small",
                onClick = SmallOutlinedButtonClick.instance,
                loading = true,
                iconStyle = IconDrawableStyle(
                    icon = R.drawable.ic_arrow_right,
                    padding = 20,
                    onStart = true
                )
            )
        }
        Spacer(modifier = Modifier.height(20.dp))
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The large secondary button passes enabled = true explicitly, in contrast with the
            // disabled large primary button above.
            MstLargeSecondaryButton(
                text = "Large",
                onClick = LargeSecondaryButtonClick.instance,
                enabled = true
            )
            mstSecondaryButton(
                text = "Medium",
                onClick = MediumSecondaryButtonClick.instance,
                loading = false
            )
            mstSmallSecondaryButton(
                text = "Small",
                onClick = SmallSecondaryButtonClick.instance,
                loading = false
            )
        }
        Spacer(modifier = Modifier.height(20.dp))
        // These last four buttons are direct children of the column, so they stack vertically
        // instead of sitting in a row.
        MstDangerButton(
            text = "Delete Account",
            onClick = DeleteAccountClick.instance
        )
        mstTextButton(
            text = "Leave And Delete",
            onClick = LeaveAndDeleteClick.instance
        )
        mstRemoveButton(
            text = "Remove",
            onClick = RemoveClick.instance
        )
        mstAddButton(
            text = "Add",
            onClick = AddClick.instance
        )
    }
}
