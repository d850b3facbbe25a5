/*
 * Shows a modal confirmation dialog. MstDialog lays out a title, a message and a cancel/confirm
 * button row inside a rounded white card, and passes that card to MstCustomDialog, which wraps any
 * content in a platform Dialog. Back press, outside tap and the cancel button all call onClose,
 * while only the confirm button calls onPositiveButtonClick, always with true. The button style
 * passed in is changed in place before use, so the caller's object is left at medium size with
 * text size 14.
 */
package com.ixrodor.chatroom.customcomposable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import com.ixrodor.mstcompose.components.ButtonDimension
import com.ixrodor.mstcompose.components.MstButtonStyle
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.mstcompose.components.TextType
import com.ixrodor.mstcompose.components.dangerButtonStyle
import com.ixrodor.mstcompose.components.mstDangerButton
import com.ixrodor.mstcompose.components.mstOutlinedButton
import com.ixrodor.nepal.R

/**
 * With the default properties, back press and outside taps call onDismiss, and the dialog is not
 * held to the platform's default width.
 */
@Composable
fun MstCustomDialog(
    content: @Composable () -> Unit,
    onDismiss: () -> Unit = {},
    properties: DialogProperties = DialogProperties(
        dismissOnBackPress = true,
        dismissOnClickOutside = true,
        usePlatformDefaultWidth = false
    )
) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = properties
    ) { content() }
}

/**
 * A null title or message renders as empty text, and a null removeText falls back to the same
 * remove string as the default. A null buttonStyle is handed to mstDangerButton unchanged.
 */
@Composable
fun MstDialog(
    title: String?,
    message: String?,
    buttonStyle: MstButtonStyle? = dangerButtonStyle(),
    removeText: String? = stringResource(R.string.remove),
    onPositiveButtonClick: (Boolean) -> Unit,
    onClose: () -> Unit
) {
    val radius = dimensionResource(R.dimen.padding2)
    val horizontalPadding = dimensionResource(R.dimen.padding3)
    val verticalPadding = dimensionResource(R.dimen.padding205)
    val buttonPadding = dimensionResource(R.dimen.padding05)
    // These assignments run on every recomposition and write into the caller's style object. With
    // a null style, both are skipped.
    buttonStyle?.dimension = ButtonDimension.MEDIUM.size
    buttonStyle?.textSize = 14
    MstCustomDialog(onDismiss = onClose, content = {
        Card(
            shape = RoundedCornerShape(radius),
            colors = CardDefaults.cardColors(containerColor = colorResource(R.color.white))
        ) {
            ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                val (title_, message_, button, space, extra) = createRefs()
                MstText(
                    Modifier.constrainAs(title_) {
                        // The title's top gap uses padding3, and both of its sides use padding205.
                        top.linkTo(parent.top, horizontalPadding)
                        end.linkTo(parent.end, verticalPadding)
                        start.linkTo(parent.start, verticalPadding)
                    },
                    title ?: "",
                    textType = TextType.TITLE2
                )
                MstText(
                    Modifier.constrainAs(message_) {
                        // The message sits padding205 below the title, with the same side margins.
                        top.linkTo(title_.bottom, verticalPadding)
                        end.linkTo(parent.end, verticalPadding)
                        start.linkTo(parent.start, verticalPadding)
                    },
                    message ?: "",
                    textType = TextType.BASE_TEXT_REGULAR
                )
                Row(
                    modifier = Modifier.constrainAs(button) {
                        // The button row sits padding3 below the message.
                        top.linkTo(message_.bottom, horizontalPadding)
                        start.linkTo(parent.start, verticalPadding)
                        end.linkTo(parent.end, verticalPadding)
                    },
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Both buttons have weight 1, so they split the row evenly. Each adds
                    // padding05 on its inner side, which leaves a gap of twice padding05 between
                    // them.
                    mstOutlinedButton(
                        buttonClick = { onClose() },
                        buttonText = stringResource(R.string.cancel),
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = buttonPadding)
                    )
                    // Only this button reports a positive choice. It does not close the dialog
                    // itself, so the caller must dismiss it in its callback.
                    mstDangerButton(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = buttonPadding),
                        buttonText = removeText ?: stringResource(R.string.remove),
                        buttonClick = { onPositiveButtonClick(true) },
                        buttonState = buttonStyle
                    )
                }
                // Nothing else links below the button row, and the ConstraintLayout sizes to its
                // content. This padding3-high spacer supplies the card's bottom margin.
                Spacer(
                    Modifier
                        .constrainAs(space) {
                            top.linkTo(button.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                        .height(horizontalPadding)
                )
            }
        }
    })

}
