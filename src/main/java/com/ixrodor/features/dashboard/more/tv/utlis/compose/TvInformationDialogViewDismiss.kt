package com.ixrodor.features.dashboard.more.tv.utlis.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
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

import com.ixrodor.mstcompose.components.MstButton

/**
 * TV information dialog view with a single button.
 * Based on TvConfirmationDialogView.
 *
 * @param modifier [Modifier] to be applied to the dialog.
 * @param title The title text of the dialog.
 * @param message The message content.
 * @param startImage [Painter] for an optional icon at the start of the title.
 * @param endImage [Painter] for an optional icon at the end of the title.
 * @param primaryText Text for the single button.
 * @param shape Shape of the dialog.
 * @param backgroundColor Background color of the dialog.
 * @param textColor Color of the dialog text.
 * @param alertColor Color of the alert elements.
 * @param buttonColor Color of the button.
 * @param elevation Dialog elevation.
 * @param dialogProperties [DialogProperties] for dialog customization.
 * @param dismiss Lambda invoked when the dialog is dismissed.
 * @param primaryButton Primary button action (typically "OK" or dismiss).
 */
@Composable
@Suppress("FunctionNaming", "LongParameterList")
internal fun TvInformationDialogView(
    modifier: Modifier = Modifier,
    title: String? = null,
    message: String? = null,
    startImage: Painter? = null,
    endImage: Painter? = null,
    primaryText: String? = null,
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
    dismiss: (() -> Unit)? = null,
    primaryButton: (() -> Unit)? = null
) {
    // dismiss is optional here. When it is null, back presses and outside taps are reported but
    // nothing closes the dialog unless the caller hides it.
    Dialog(
        onDismissRequest = { dismiss?.invoke() },
        properties = dialogProperties
    ) {
        // This uses the same frame as the confirmation view: a 450.dp maximum width with 24.dp
        // side padding, leaving at most 402.dp for content.
        Column(
            modifier = modifier
                .widthIn(max = 450.dp)
                .shadow(elevation = elevation, shape = shape)
                .background(backgroundColor)
                .padding(horizontal = AppSpacingTv.level6_24, vertical = AppSpacingTv.level5_20),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // The title and message parts are shared with the two-button confirmation view, so
            // changes to them affect both dialogs.
            ConfirmationDialogViewTitle(title = title, startImage = startImage, endimage = endImage)
            Spacer(modifier = Modifier.height(AppSpacingTv.level4_16))
            TvConfirmationDialogViewText(message)
            Spacer(modifier = Modifier.height(AppSpacingTv.level5_20))
            // A null primaryText gives a button with a blank label. The click only calls
            // primaryButton and does not call dismiss, so that callback must close the dialog if
            // needed.
            MstButton(
                modifier = Modifier.fillMaxWidth(),
                label = primaryText.orEmpty(),
                onClick = { primaryButton?.invoke() }
            )
        }
    }
}
