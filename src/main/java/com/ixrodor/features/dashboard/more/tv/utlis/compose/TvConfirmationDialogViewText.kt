package com.ixrodor.features.dashboard.more.tv.utlis.compose

import androidx.compose.runtime.Composable

import com.ixrodor.R
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.mstcompose.components.TextType

/**
 * TV confirmation dialog view text component.
 * Displays the dialog message.
 *
 * @param text The text content to be displayed in the dialog.
 */
@Composable
@Suppress("FunctionNaming")
internal fun TvConfirmationDialogViewText(text: String?) {
    // A null message renders as an empty string rather than dropping the text, so the layout
    // between the title and the buttons keeps the same structure.
    MstText(
        text = text.orEmpty(),
        textType = TextType.BASE_TEXT_REGULAR,
        lineHeight = 0.8f,
        color = R.color.colorOnSurface
    )
}
