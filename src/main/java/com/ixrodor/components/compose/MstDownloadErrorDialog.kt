/*
 * Shows a download-error dialog card with a title, a message and a single button, built on
 * MstCustomDialog. The dismiss request passed to MstCustomDialog, the cross icon and the button
 * all call the same onDismissed callback, so the caller controls visibility and must stop
 * composing this dialog when it fires. Items sit in a ConstraintLayout, stacked top to bottom:
 * title, message, button row and then a spacer.
 */
package com.ixrodor.components.compose

import com.ixrodor.chatroom.customcomposable.MstCustomDialog
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayout
import com.ixrodor.nepal.R

/**
 * A null title, message or button text is shown as an empty string through orEmpty, so the layout
 * keeps the same structure.
 */
@Composable
fun MstDownloadErrorDialog(
    title: String?,
    message: String?,
    buttonText: String?,
    onDismissed: () -> Unit
) {
    // spacing is both the card's corner radius and the vertical gap between stacked items, while
    // margin is the inset from the card's edges.
    val spacing = dimensionResource(id = R.dimen.padding2)
    val margin = dimensionResource(id = R.dimen.padding205)

    MstCustomDialog(onDismiss = onDismissed, content = {
        Card(
            shape = RoundedCornerShape(spacing),
            colors = CardDefaults.cardColors(
                containerColor = colorResource(id = R.color.white)
            )
        ) {
            ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                // The five references are the cross icon, title, message, button row and trailing
                // spacer.
                val (ivCross, tvTitle, tvMessage, rw1, spacer) = createRefs()

                // Close icon without ripple, placed at the top end of the card
                Image(painter = painterResource(id = R.drawable.ic_cross), contentDescription = "", modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onDismissed() }
                    .size(dimensionResource(id = R.dimen.padding2))
                    .constrainAs(ivCross) {
                        top.linkTo(parent.top, margin)
                        end.linkTo(parent.end, margin)
                    })

                MstText(
                    modifier = Modifier.constrainAs(tvTitle) {
                        top.linkTo(parent.top, margin)
                        // Ending the title at the icon's start keeps a long title from running
                        // under the cross, which shares its top line.
                        end.linkTo(ivCross.start, margin)
                        start.linkTo(parent.start, margin)
                    },
                    text = title.orEmpty(),
                    textType = TextType.TITLE3
                )

                MstText(
                    modifier = Modifier.constrainAs(tvMessage) {
                        top.linkTo(tvTitle.bottom, spacing)
                        start.linkTo(parent.start, margin)
                        end.linkTo(parent.end, margin)
                    },
                    text = message.orEmpty()
                )

                Row(
                    modifier = Modifier.constrainAs(rw1) {
                        top.linkTo(tvMessage.bottom, spacing)
                        start.linkTo(parent.start, margin)
                        end.linkTo(parent.end, margin)
                    },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The button calls onDismissed and nothing else, so it closes the dialog the
                    // same way as the cross.
                    MstButton(text = buttonText.orEmpty(), onClick = {
                        onDismissed()
                    })
                }

                // The spacer is linked only at its top and is the lowest item, so its spacing gap
                // below the button row is what sits under the button inside the card.
                Spacer(modifier = Modifier.constrainAs(spacer) {
                    top.linkTo(rw1.bottom, spacing)
                })
            }
        }
    })
}
