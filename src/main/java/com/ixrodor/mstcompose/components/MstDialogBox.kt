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
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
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
 * Custom confirmation dialog for important actions that require user confirmation
 *
 * @param modifier Modifier to be applied to the dialog
 * @param title Optional title text
 * @param message Optional message text content
 * @param icon Optional icon to display above title
 * @param cancelText Optional text for the cancel button
 * @param okayText Optional text for the okay button
 * @param shape Shape of the dialog
 * @param containerColor Background color of the dialog
 * @param iconColor Color for the icon when present
 * @param titleColor Color for the title text
 * @param messageColor Color for the message text
 * @param tonalElevation Tonal elevation of the dialog
 * @param properties Dialog properties
 * @param onClick Callback when the dialog is dismissed
 * @param onCancel Callback when cancel button is clicked
 * @param onOkay Callback when okay button is clicked
 */
@Composable
fun ConfirmationDialogView(
    modifier: Modifier = Modifier,
    title: String? = null,
    message: String? = null,
    icon: Painter? = null,
    cancelText: String? = null,
    okayText: String? = null,
    shape: Shape = ShapeDefaults.Medium,
    containerColor: Color = Color.White,
    iconColor: Color = Color.Unspecified,
    titleColor: Color = Color.Unspecified,
    messageColor: Color = Color.Unspecified,
    tonalElevation: Dp = AlertDialogDefaults.TonalElevation,
    properties: DialogProperties = DialogProperties(),
    onClick: (() -> Unit)? = null,
    onCancel: (() -> Unit)? = null,
    onOkay: (() -> Unit)? = null,
) {
    // Dimensions are read once here and passed into the slot composables. padding and padding30dp
    // go to the title, paddingL to the buttons.
    val padding = dimensionResource(R.dimen.padding)
    val paddingL = dimensionResource(R.dimen.padding105)
    val padding30dp = dimensionResource(R.dimen.padding3075)

    // Both buttons go in the confirmButton slot and dismissButton stays null, so
    // ConfirmationDialogViewButtons controls the button layout. Back press and outside taps call
    // onClick, not onCancel. The AlertDialog icon slot is null because the icon is drawn inside
    // the title composable.
    AlertDialog(
        modifier = modifier,
        onDismissRequest = { onClick?.invoke() },
        confirmButton = {
            ConfirmationDialogButtons(
                cancelText,
                paddingL.value,
                onCancel,
                okayText,
                onOkay
            )
        },
        shape = shape,
        containerColor = containerColor,
        iconContentColor = iconColor,
        titleContentColor = titleColor,
        textContentColor = messageColor,
        tonalElevation = tonalElevation,
        properties = properties,
        dismissButton = null,
        title = {
            ConfirmationDialogTitle(
                icon,
                title,
                padding30dp.value,
                padding.value
            )
        },
        text = {
            ConfirmationDialogMessage(message)
        },
        icon = null
    )
}

/**
 * Delete confirmation dialog for destructive actions
 *
 * @param modifier Modifier to be applied to the dialog
 * @param title Optional title text
 * @param message Optional message text content
 * @param icon Optional icon to display above title
 * @param cancelText Optional text for the cancel button
 * @param confirmText Optional text for the confirm button
 * @param confirmStyle Style of confirm button
 * @param shape Shape of the dialog
 * @param containerColor Background color of the dialog
 * @param iconColor Color for the icon when present
 * @param titleColor Color for the title text
 * @param messageColor Color for the message text
 * @param tonalElevation Tonal elevation of the dialog
 * @param properties Dialog properties
 * @param onDismiss Callback when the dialog is dismissed
 * @param onCancel Callback when cancel button is clicked
 * @param onConfirm Callback when confirm button is clicked
 */
@Composable
fun DeleteConfirmationDialog(
    modifier: Modifier = Modifier,
    title: String? = null,
    message: String? = null,
    icon: Painter? = null,
    cancelText: String? = null,
    confirmText: String? = null,
    confirmStyle: IconDrawableStyle? = null,
    shape: Shape = ShapeDefaults.Medium,
    containerColor: Color = Color.White,
    iconColor: Color = Color.Unspecified,
    titleColor: Color = Color.Unspecified,
    messageColor: Color = Color.Unspecified,
    tonalElevation: Dp = 0.dp,
    properties: DialogProperties = DialogProperties(),
    onDismiss: (() -> Unit)? = null,
    onCancel: (() -> Unit)? = null,
    onConfirm: (() -> Unit)? = null,
) {
    // These are the same three dimensions as the confirmation dialog, so both dialogs share
    // spacing.
    val padding = dimensionResource(R.dimen.padding)
    val paddingL = dimensionResource(R.dimen.padding105)
    val padding30dp = dimensionResource(R.dimen.padding3075)

    // This matches ConfirmationDialogView except that confirmStyle is passed through to the
    // buttons and dismissal calls onDismiss. When onDismiss is null, dismissal does nothing, and
    // the dialog stays shown until the caller stops composing it.
    AlertDialog(
        modifier = modifier,
        onDismissRequest = { onDismiss?.invoke() },
        confirmButton = {
            DeleteConfirmationButtons(
                cancelText = cancelText,
                horizontalPadding = paddingL.value,
                onCancel = DeleteDialogCancelAction(onCancel),
                confirmText = confirmText,
                onConfirm = DeleteDialogConfirmAction(onConfirm),
                confirmStyle = confirmStyle ?: IconDrawableStyle(R.drawable.ic_white_trash)
            )
        },
        shape = shape,
        containerColor = containerColor,
        iconContentColor = iconColor,
        titleContentColor = titleColor,
        textContentColor = messageColor,
        tonalElevation = tonalElevation,
        properties = properties,
        dismissButton = null,
        title = {
            DeleteConfirmationHeader(
                icon,
                title,
                padding30dp.value,
                padding.value
            )
        },
        text = {
            DeleteConfirmationMessage(message)
        },
        icon = null
    )
}

/**
 * Information dialog with a single button
 *
 * @param modifier Modifier to be applied to the dialog
 * @param title Optional title text
 * @param supportingText Optional message text content
 * @param buttonLabel Label for the confirm button
 * @param iconColor Color used in the title; falls back to the primary color
 * @param icon Optional custom icon to display above title
 * @param shape Shape of the dialog
 * @param containerColor Background color of the dialog
 * @param iconContentColor Color for the icon when present
 * @param titleColor Color for the title text
 * @param textColor Color for the message text
 * @param tonalElevation Tonal elevation of the dialog
 * @param properties Dialog properties
 * @param onClick Callback when dialog is dismissed or button is clicked
 */
@Composable
fun InformationDialogView(
    modifier: Modifier = Modifier,
    title: String? = null,
    supportingText: String? = null,
    buttonLabel: String? = null,
    iconColor: Color = Color.Unspecified,
    icon: (@Composable (() -> Unit))? = null,
    shape: CornerBasedShape = ShapeDefaults.Small,
    containerColor: Color = Color.White,
    iconContentColor: Color = Color.Unspecified,
    titleColor: Color = Color.Unspecified,
    textColor: Color = Color.Unspecified,
    tonalElevation: Dp = 0.dp,
    properties: DialogProperties = DialogProperties(),
    onClick: (() -> Unit)? = null,
) {
    // Only a value equal to the Color.Unspecified default is replaced by the primary color resource; any
    // other iconColor passes through unchanged. The result colors the title, while the icon slot
    // uses iconContentColor.
    val defaultIconContentColor = if (iconColor == Color.Unspecified) {
        // colorResource is composable, so the fallback has to be resolved here in the body rather
        // than as a default argument.
        colorResource(R.color.primary)
    } else {
        iconColor
    }

    // onClick serves both the single button and dismissal, so a button tap, a back press and an
    // outside tap all run the same callback. A null onClick leaves the dialog on screen, because
    // AlertDialog does not hide itself. Unlike the other dialogs, the icon is passed to the
    // AlertDialog icon slot, which is colored by iconContentColor.
    AlertDialog(
        modifier = modifier,
        onDismissRequest = { onClick?.invoke() },
        confirmButton = {
            InformationDialogButton(buttonLabel, onClick)
        },
        shape = shape,
        containerColor = containerColor,
        iconContentColor = iconContentColor,
        titleContentColor = titleColor,
        textContentColor = textColor,
        tonalElevation = tonalElevation,
        properties = properties,
        dismissButton = null,
        icon = icon,
        title = { InformationDialogViewIconContent(defaultIconContentColor, title).invoke() },
        text = { InformationDialogViewTextContent(supportingText).invoke() }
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
            mstSecondaryButton(
                modifier = Modifier.padding(horizontal = buttonPadding.dp),
                text = cancelText ?: stringResource(id = R.string.cancel),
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
                tint = colorResource(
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
