/*
 * Confirm dialog for the TV screens, built on Material 3's AlertDialog, with white text on the
 * tv_dialog_background colour. Every parameter is optional: a null text shows as an empty string
 * and a null callback does nothing.
 */
package com.ixrodor.features.dashboard.more.tv.utlis.compose

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.ixrodor.R

/**
 * Two-button TV dialog: [primaryText] is the question under [title]; the cancel button and a
 * dismiss run [onPrimaryClick], the filled [secondaryBtnText] button (in [secondaryBtnBgColor])
 * runs [onSecondaryClick].
 */
@Composable
fun TvDialogView(
    modifier: Modifier = Modifier,
    title: String? = null,
    primaryText: String? = null,
    secondaryBtnText: String? = null,
    secondaryBtnBgColor: Color? = null,
    onPrimaryClick: (() -> Unit)? = null,
    onSecondaryClick: (() -> Unit)? = null,
) {
    // The dialog stays on screen for as long as the caller keeps composing it. Tapping outside or
    // pressing back only runs onPrimaryClick, so that callback must clear the caller's state for
    // the dialog to close. The filled button falls back to defaultRed_600 when no colour is given.
    AlertDialog(
        modifier = modifier,
        onDismissRequest = { onPrimaryClick?.invoke() },
        title = { Text(text = title ?: "") },
        text = { Text(text = primaryText ?: "") },
        confirmButton = {
            Button(
                onClick = { onSecondaryClick?.invoke() },
                colors = ButtonDefaults.buttonColors(
                    containerColor = secondaryBtnBgColor ?: colorResource(id = R.color.defaultRed_600),
                    contentColor = Color.White
                )
            ) { Text(text = secondaryBtnText ?: "") }
        },
        dismissButton = {
            TextButton(onClick = { onPrimaryClick?.invoke() }) {
                // The cancel label comes from R.string.cancel, and the caller cannot change it.
                Text(text = stringResource(id = R.string.cancel), color = Color.White)
            }
        },
        containerColor = colorResource(id = R.color.tv_dialog_background),
        titleContentColor = Color.White,
        textContentColor = Color.White,
    )
}
