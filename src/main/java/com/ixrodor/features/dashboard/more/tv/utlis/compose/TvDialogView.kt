/*
 * Builds three TV-styled Material 3 alert dialogs (confirmation, delete confirmation and
 * information) that share one pattern. Each function resolves padding and icon sizes from
 * dimension resources, then fills AlertDialog's title, text and confirm slots with helper
 * composables and passes the caller's colors, shape and elevation straight through. Every dialog
 * sets dismissButton to null, so all buttons come from the helper in the confirm slot. In each
 * dialog the dismiss request runs only onClick, and the caller must remove the dialog from
 * composition for it to close.
 */
package com.ixrodor.features.dashboard.more.tv.utlis.compose

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.ixrodor.R
import com.ixrodor.mstcompose.components.IconDrawableStyle

/**
 * onClick serves two roles here: it is the trailing icon's click handler and the dismiss request
 * handler. When it is null, a dismiss request such as back press or outside tap does nothing, and
 * the dialog stays shown until the caller stops composing it. The two button actions are separate
 * and never trigger a dismiss themselves.
 */
@Composable
fun TvConfirmationDialogView(
    modifier: Modifier = Modifier,
    title: String? = null,
    message: String? = null,
    icon: Painter? = null, //Leading Icon
    secondaryIcon: Painter? = null,
    primaryText: String? = null,
    secondaryText: String? = null,
    shape: Shape = ShapeDefaults.Medium,
    backgroundColor: Color = colorResource(id = R.color.tv_dialog_background),
    iconContentColor: Color = Color.White,
    titleContentColor: Color = Color.White,
    textContentColor: Color = Color.White,
    tonalElevation: Dp = AlertDialogDefaults.TonalElevation,
    dialogProperties: DialogProperties = DialogProperties(),
    onClick: (() -> Unit)? = null,
    firstButtonAction: (() -> Unit)? = null,
    secondButtonAction: (() -> Unit)? = null,
) {
    // These dimensions are read once for each composition and handed to the helpers as Dp values,
    // so swapping the resources resizes all three dialogs consistently.
    val iconEndPadding =
        dimensionResource(id = R.dimen.mst_compose_12dp)
    val buttonHorizontalPadding =
        dimensionResource(id = R.dimen.mst_compose_18dp)
    val iconSize = dimensionResource(id = R.dimen.mst_compose_24dp)
    // In the title and confirm slots, the trailing () invokes whatever the helper call returns.
    // That call runs inside the slot's composable scope, so each helper's return value must itself
    // be callable there.
    AlertDialog(
        modifier = modifier,
        title = {
            TvConfirmationDialogViewIconContent(
                leadingIcon = icon,
                title = title,
                iconEndPadding = iconEndPadding,
                iconSize = iconSize,
                trailingIcon = secondaryIcon,
                onTrailingIconClick = onClick
            )()
        },
        text = {
            TvConfirmationDialogViewText(text = message)
        },
        confirmButton = {
            TvConfirmationDialogViewContent(
                firstButtonLabel = primaryText,
                secondButtonLabel = secondaryText,
                firstButtonAction = firstButtonAction,
                secondButtonAction = secondButtonAction,
                buttonHorizontalPadding = buttonHorizontalPadding,
            )()
        },
        dismissButton = null,
        properties = dialogProperties,
        onDismissRequest = {
            onClick?.invoke()
        },
        shape = shape,
        containerColor = backgroundColor,
        iconContentColor = iconContentColor,
        titleContentColor = titleContentColor,
        textContentColor = textContentColor,
        tonalElevation = tonalElevation,
    )
}

/**
 * Cancel and confirm taps go to the button helper, while onClick only handles dismiss requests.
 * tonalElevation defaults to 0.dp, unlike TvConfirmationDialogView, which uses
 * AlertDialogDefaults.TonalElevation. Both message and annotatedMessage are forwarded, and the
 * message helper decides which one is shown.
 */
@Composable
fun TvDeleteConfirmationDialog(
    modifier: Modifier = Modifier,
    title: String? = null,
    message: String? = null,
    annotatedMessage: AnnotatedString? = null,
    icon: Painter? = null,
    primaryText: String? = null,
    confirmText: String? = null,
    iconStyle: IconDrawableStyle? = null,
    shape: Shape = ShapeDefaults.Medium,
    containerColor: Color = colorResource(id = R.color.tv_dialog_background),
    iconContentColor: Color = Color.White,
    titleContentColor: Color = Color.White,
    textContentColor: Color = Color.White,
    tonalElevation: Dp = 0.dp,
    dialogProperties: DialogProperties = DialogProperties(),
    onClick: (() -> Unit)? = null,
    onCancelClick: (() -> Unit)? = null,
    onConfirmClick: (() -> Unit)? = null,
) {
    // Although named for bottom padding, this value is passed to the title helper's iconEndPadding
    // parameter.
    val iconBottomPadding =
        dimensionResource(id = R.dimen.mst_compose_12dp)
    val horizontalPadding =
        dimensionResource(id = R.dimen.mst_compose_18dp)
    val iconSize = dimensionResource(id = R.dimen.mst_compose_24dp)

    AlertDialog(
        modifier = modifier,
        title = {
            TvDeleteConfirmationDialogTitle(
                icon = icon,
                title = title,
                iconEndPadding = iconBottomPadding,
                iconSize = iconSize
            )
        },
        text = {
            TvDeleteConfirmationDialogMessage(
                text = message,
                annotatedMessage = annotatedMessage
            )
        },
        confirmButton = {
            TvDeleteConfirmationDialogButtons(
                title = primaryText,
                confirmText = confirmText,
                onCancelClick = onCancelClick,
                onConfirmClick = onConfirmClick,
                horizontalPadding = horizontalPadding,
                iconStyle = iconStyle
            )
        },
        dismissButton = null,
        properties = dialogProperties,
        onDismissRequest = {
            onClick?.invoke()
        },
        shape = shape,
        containerColor = containerColor,
        iconContentColor = iconContentColor,
        titleContentColor = titleContentColor,
        textContentColor = textContentColor,
        tonalElevation = tonalElevation,
    )
}

/**
 * The icon parameter fills AlertDialog's own icon slot, while leadingIcon and trailingIcon go to
 * the title helper. If icon is null, AlertDialog reserves no icon area. Here shape must be a
 * CornerBasedShape and defaults to ShapeDefaults.Small.
 */
@Composable
fun TvInformationDialogView(
    modifier: Modifier = Modifier,
    title: String? = null,
    message: String? = null,
    buttonText: String? = null,
    icon: @Composable (() -> Unit)? = null,
    leadingIcon: Painter? = null,
    trailingIcon: Painter? = null,
    shape: CornerBasedShape = ShapeDefaults.Small,
    containerColor: Color = colorResource(id = R.color.tv_dialog_background),
    iconContentColor: Color = Color.White,
    titleContentColor: Color = Color.White,
    textContentColor: Color = Color.White,
    tonalElevation: Dp = 0.dp,
    dialogProperties: DialogProperties = DialogProperties(),
    content: @Composable (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    buttonClick: (() -> Unit)? = null
) {
    // Unlike the other dialogs, these are later passed as Dp.value, which is the raw dp number as
    // a Float. For example, a 12dp resource arrives as 12f and is not converted to pixels.
    val iconPadding =
        dimensionResource(id = R.dimen.mst_compose_12dp)
    val iconSize = dimensionResource(id = R.dimen.mst_compose_24dp)

    // buttonClick is wrapped in a non-null lambda, so the button helper always receives a
    // callback. A tap when buttonClick is null simply does nothing.
    AlertDialog(
        modifier = modifier,
        icon = icon,
        title = {
            TvInformationDialogViewIcons(
                leadingIcon = leadingIcon,
                title = title,
                iconPadding = iconPadding.value,
                iconSize = iconSize.value,
                trailingIcon = trailingIcon,
                onTrailingClick = onClick
            )
        },
        text = {
            TvInformationDialogViewContent(
                title = message,
                content = content
            )
        },
        confirmButton = {
            TvInformationDialogViewButton(
                label = buttonText,
                onClick = { buttonClick?.invoke() }
            )
        },
        dismissButton = null,
        properties = dialogProperties,
        onDismissRequest = {
            onClick?.invoke()
        },
        shape = shape,
        containerColor = containerColor,
        iconContentColor = iconContentColor,
        titleContentColor = titleContentColor,
        textContentColor = textContentColor,
        tonalElevation = tonalElevation,
    )
}
