/*
 * Renders the single dialog button, whose label falls back to the okay_ string resource when
 * buttonText is null.
 */
package com.ixrodor.mstcompose.components

import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.ixrodor.nepal.R

@Composable
internal fun InformationDialogButton(
    buttonText: String?,
    onClick: (() -> Unit)?,
) {
    // Keying remember on onClick keeps one OkButtonClick until a different callback is passed, and
    // a null onClick gives a button that does nothing.
    mstButton(
        modifier = Modifier.wrapContentWidth(),
        fullWidth = true,
        buttonText = buttonText ?: stringResource(id = R.string.okay_),
        onClick = remember(onClick) { OkButtonClick(onClick) }
    )
}
