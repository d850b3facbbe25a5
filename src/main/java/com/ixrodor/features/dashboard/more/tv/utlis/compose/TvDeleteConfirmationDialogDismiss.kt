package com.ixrodor.features.dashboard.more.tv.utlis.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.DialogProperties

import com.ixrodor.mstcompose.components.IconDrawableStyle

/**
 * Displays a delete confirmation dialog with reasonable defaults for a delete action.
 * If your content needs to be scrollable on smaller screens, pass
 * [DialogProperties(usePlatformDefaultWidth = false)] for the [dialogProperties] argument here and specify
 * a [modifier] with a max width for large screens on the composable that implements the content:
 *
 * ```
 *  LazyColumn(modifier = Modifier.widthIn(max = 400.dp)) {}
 * ```
 *
 * Example usage:
 *
 * ```
 * var showDialog by remember { mutableStateOf(false) }
 *  if (showDialog) {
 *      TvDeleteConfirmationDialog(
 *          title = "Delete Item",
 *          message = "Are you sure you want to delete this item?",
 *          icon = painterResource(R.drawable.ic_delete),
 *          onConfirmClick = {
 *              // Handle confirmation
 *              showDialog = false
 *          },
 *          onCancelClick = {
 *              // Handle cancellation
 *              showDialog = false
 *          },
 *          onDismissRequest = { showDialog = false }
 *      )
 *  }
 * ```
 *
 * @param icon An optional icon to display at the start of the title.
 * @param title The title of the dialog.
 * @param message The message content of the dialog.
 * @param dialogProperties [DialogProperties] applied to a dialog when it is displayed.
 * @param onDismissRequest A lambda to call when an action is triggered that should dismiss the dialog.
 * @param onConfirmClick The lambda to call when the user clicks the confirm button.
 * @param onCancelClick The lambda to call when the user clicks the cancel button.
 */
@Composable
@Suppress("FunctionNaming", "LongParameterList")
internal fun TvDeleteConfirmationDialog(
    modifier: Modifier = Modifier,
    title: String? = null,
    message: String? = null,
    annotatedMessage: AnnotatedString? = null,
    icon: Painter? = null,
    primaryText: String? = null,
    secondaryText: String? = null,
    iconStyle: IconDrawableStyle = IconDrawableStyle.SECONDARY,
    shape: Shape = MstTheme.shapes.rounded,
    backgroundColor: Color = MstTheme.colors.surface,
    titleColor: Color = MstTheme.colors.onSurface,
    messageColor: Color = MstTheme.colors.onSurface,
    buttonColor: Color = MstTheme.colors.primary,
    elevation: Dp = AppSpacingTv.level2_8,
    dialogProperties: DialogProperties = DialogProperties(
        dismissOnBackPress = true,
        dismissOnClickOutside = true
    ),
    onDismissRequest: (() -> Unit)? = null,
    onConfirmClick: (() -> Unit)? = null,
    onCancelClick: (() -> Unit)? = null
) {
    // primaryText labels the cancel button (passed as its title) and secondaryText labels the
    // confirm button. When either is null, the buttons fall back to the cancel and delete strings.
    // The same colour goes to both background parameters.
    MstAlertDialog(
        modifier = modifier,
        title = { TvDeleteConfirmationDialogTitle(icon, title) },
        description = { TvDeleteConfirmationDialogMessage(message, annotatedMessage) },
        buttons = {
            TvDeleteConfirmationDialogButtons(
                title = primaryText,
                onCancelClick = onCancelClick,
                confirmText = secondaryText,
                onConfirmClick = onConfirmClick,
                iconStyle = iconStyle
            )
        },
        dismiss = { onDismissRequest?.invoke() },
        shape = shape,
        backgroundColor = backgroundColor,
        backgroundColor2 = backgroundColor,
        titleColor = titleColor,
        buttonColor = buttonColor,
        elevation = elevation,
        dialogProperties = dialogProperties
    )
}
