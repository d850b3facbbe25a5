package com.ixrodor.features.dashboard.more.tv.utlis.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * TV confirmation dialog view content component.
 * A container that encapsulates the entire dialog view, including the title, message, and buttons.
 *
 * @param modifier [Modifier] to be applied to the content.
 * @param title The title text displayed in the dialog.
 * @param message The main message text displayed in the dialog.
 * @param startImage [Painter] for the image displayed at the start of the dialog.
 * @param endImage [Painter] for the image displayed at the end of the dialog.
 * @param primaryText Text for the primary button (e.g., "OK", "Yes").
 * @param secondaryText Text for the secondary button (e.g., "Cancel").
 * @param shape Shape of the dialog.
 * @param backgroundColor Background color of the dialog.
 * @param textColor Color of the dialog text.
 * @param alertColor Color of the alert elements.
 * @param buttonColor Color of the buttons.
 * @param elevation Dialog elevation.
 * @param dialogProperties [DialogProperties] for customizing dialog behavior.
 * @param dismiss Lambda invoked when the dialog is dismissed.
 * @param primaryButton Lambda invoked when the primary button is clicked (e.g., OK, Yes).
 * @param secondaryButton Lambda invoked when the secondary button is clicked (e.g., Cancel).
 */
@Composable
@Suppress("FunctionNaming", "LongMethod")
internal fun TvConfirmationDialogView(
    modifier: Modifier = Modifier,
    title: String? = null,
    message: String? = null,
    startImage: Painter? = null,
    endImage: Painter? = null,
    primaryText: String? = null,
    secondaryText: String? = null,
    shape: Shape = MstTheme.shapes.rounded,
    backgroundColor: Color = MstTheme.colors.surface,
    textColor: Color = MstTheme.colors.onSurface,
    alertColor: Color = MstTheme.colors.onSurface,
    buttonColor: Color = MstTheme.colors.primary,
    elevation: Dp = 8.dp,
    dialogProperties: DialogProperties = DialogProperties(
        dismissOnBackPress = true,
        dismissOnClickOutside = true
    ),
    dismiss: () -> Unit,
    primaryButton: (() -> Unit)? = null,
    secondaryButton: (() -> Unit)? = null
) {
    // Dialog only reports back presses and outside taps through onDismissRequest. It closes only
    // when the caller stops composing this view, so dismiss must hide the dialog itself.
    Dialog(
        onDismissRequest = dismiss,
        properties = dialogProperties
    ) {
        // The 450.dp cap includes the padding, so content gets at most 450 - 24 - 24 = 402.dp of
        // width. The vertical padding adds 20.dp above the title and below the buttons.
        Column(
            modifier = modifier
                .widthIn(max = 450.dp)
                .shadow(elevation = elevation, shape = shape)
                .background(backgroundColor)
                .padding(horizontal = AppSpacingTv.level6_24, vertical = AppSpacingTv.level5_20),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // The title, message and buttons stack in this fixed order, with 16.dp between title
            // and message and 20.dp before the buttons.
            ConfirmationDialogViewTitle(title = title, startImage = startImage, endimage = endImage)
            Spacer(modifier = Modifier.height(AppSpacingTv.level4_16))
            TvConfirmationDialogViewText(message)
            Spacer(modifier = Modifier.height(AppSpacingTv.level5_20))
            // Both button lambdas are passed through exactly as given, including null. Clicking a
            // button does not call dismiss from here.
            ConfirmationDialogViewButtons(
                primaryText = primaryText,
                secondaryText = secondaryText,
                buttonColors = buttonColor,
                primaryButton = primaryButton,
                secondaryButton = secondaryButton
            )
        }
    }
}
