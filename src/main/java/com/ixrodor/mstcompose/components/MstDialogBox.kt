package com.ixrodor.mstcompose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.ixrodor.nepal.R

/**
 * Design-time preview only. The sample strings are placeholders and the callbacks do nothing.
 */
@Preview
@Composable
fun ConfirmationDialogPreview() {
    ConfirmationDialogView(
        title = "Delete shared resource",
        message = "you are about to delete a resource from your resource collection...",
        onCancel = {},
        onOkay = {},
        okayText = "Yes, Download"
    )
}

/**
 * Every optional argument falls back when null: an empty Modifier, 8dp rounded corners, default
 * DialogProperties, and resource strings for the buttons.
 */
@Composable
fun ConfirmationDialogView(
    modifier: Modifier? = null,
    title: String?,
    message: String?,
    icon: Painter? = null,
    cancelText: String? = null,
    okayText: String? = null,
    shape: Shape? = null,
    backgroundColor: Long = 0,
    titleColor: Long = 0,
    messageColor: Long = 0,
    buttonColor: Long = 0,
    elevation: Float = 0f,
    properties: DialogProperties? = null,
    onDismiss: (() -> Unit)? = null,
    onCancel: (() -> Unit)? = null,
    onOkay: (() -> Unit)? = null,
) {

    MstDialogView(
        modifier = modifier ?: Modifier,
        shape = shape ?: RoundedCornerShape(8.dp),
        backgroundColor = backgroundColor,
        elevation = elevation,
        properties = properties ?: DialogProperties(),
        onDismissRequest = { onDismiss?.invoke() },
        content = {
            MstSpacedColumn(modifier = Modifier.padding(12.dp)) {
                MstSpacedColumn(verticalAlignment = Alignment.Top, spacing = 16f) {
                    ConfirmationDialogTitle(
                        icon = icon,
                        iconSize = 24f,
                        spacing = 16f,
                        title = title
                    )

                    ConfirmationDialogMessage(
                        text = message
                    )
                }

                // Padding on an empty Spacer is what gives it size, so this adds 12dp of height
                // above the buttons.
                Spacer(modifier = Modifier.padding(top = 12.dp))

                ConfirmationDialogButtons(
                    cancelText = cancelText,
                    okayText = okayText,
                    onCancel = onCancel,
                    onOkay = onOkay,
                    buttonPadding = 12f
                )
            }
        }
    )
}

@Composable
private fun ConfirmationDialogButtons(
    cancelText: String?,
    buttonPadding: Float,
    onCancel: (() -> Unit)?,
    okayText: String?,
    onOkay: (() -> Unit)?,
) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Center,
        modifier = Modifier.fillMaxWidth()
    ) {
        // Equal weights split the row's leftover width evenly between the two button boxes.
        Box(modifier = Modifier.weight(0.5f), contentAlignment = Alignment.CenterStart) {
            MstSecondaryButton(
                modifier = Modifier,
                text = cancelText ?: stringResource(id = R.string.cancel),
                padding = PaddingValues(horizontal = buttonPadding.dp),
                enabled = true,
                onClick = {
                    onCancel?.invoke()
                })
        }
        // Padding applies on every side, so this Spacer takes 8dp of width, not 4dp.
        Spacer(modifier = Modifier.padding(4.dp))
        Box(modifier = Modifier.weight(0.5f), contentAlignment = Alignment.CenterStart) {
            MstButton(
                modifier = Modifier,
                text = okayText ?: stringResource(id = R.string.okay_),
                padding = PaddingValues(horizontal = buttonPadding.dp),
                enabled = true,
                onClick = {
                    onOkay?.invoke()
                })
        }
    }
}

@Composable
private fun ConfirmationDialogTitle(
    icon: Painter?,
    title: String?,
    iconSize: Float,
    spacing: Float,
) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier.fillMaxWidth()
    ) {
        // The icon is drawn only when a painter is given. size comes before padding, so the 16dp
        // end padding sits inside the 24dp box and leaves 8dp for the painter.
        icon?.let { painter ->
            MstPainterIconView(
                painter = painter,
                modifier = Modifier.size(iconSize.dp).padding(end = spacing.dp),
                color = colorResource(
                    R.color.primary
                )
            )
        }

        // A null title still renders as empty text and keeps its row.
        MstText(
            text = title ?: "",
            modifier = Modifier.fillMaxWidth(),
            color = R.color.black,
            textAlign = TextAlign.Start,
            type = TextType.TITLE4
        )
    }
}

@Composable
private fun ConfirmationDialogMessage(
    text: String?,
) {
    MstText(
        text = text ?: "",
        color = R.color.blackAlt,
        type = TextType.BASE_TEXT_REGULAR,
    )
}
