package com.ixrodor.features.dashboard.more.tv.utlis.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

import com.ixrodor.R
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.mstcompose.components.TextType
import com.ixrodor.utils.isNotNullOrEmpty

/**
 * Represents the message section of the confirmation dialog.
 *
 * @param text The main message text to be displayed. If null or empty, [annotatedMessage] will be used.
 * @param annotatedMessage An optional [AnnotatedString] for rich text message. Used only if [text] is null or empty.
 */
@Composable
@Suppress("FunctionNaming")
internal fun TvDeleteConfirmationDialogMessage(
    text: String? = null,
    annotatedMessage: AnnotatedString? = null
) {
    // Plain text takes priority over annotatedMessage whenever the check passes, so passing both
    // shows only text.
    if (text.isNotNullOrEmpty()) {
        // orEmpty() turns a null text into an empty String for MstText.
        MstText(
            text = text.orEmpty(),
            textType = TextType.BASE_TEXT_REGULAR,
            lineHeight = 0.8f,
            color = R.color.colorOnSurface
        )
    } else {
        // This branch runs for a null or empty text and shows annotatedMessage even when that is
        // also null.
        MstText(
            annotatedText = annotatedMessage,
            textType = TextType.BASE_TEXT_REGULAR,
            lineHeight = 0.8f,
            color = R.color.colorOnSurface
        )
    }
}
