/*
 * Shows the body text in the regular base style with the blackAlt color, and a null message is
 * shown as an empty string.
 */
package com.ixrodor.mstcompose.components

import androidx.compose.runtime.Composable
import com.ixrodor.nepal.R

@Composable
internal fun DeleteConfirmationMessage(
    message: String?,
) {
    MstText(
        text = message ?: "",
        textType = TextType.BASE_TEXT_REGULAR,
        color = R.color.blackAlt
    )
}
