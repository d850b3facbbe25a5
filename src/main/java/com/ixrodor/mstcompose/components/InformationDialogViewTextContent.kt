/*
 * Supplies dialog body content: a full-width, start-aligned text in the regular base style, built
 * from contentTarget.
 */
package com.ixrodor.mstcompose.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

internal class InformationDialogViewTextContent(val contentTarget: String?) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A null contentTarget is shown as an empty string instead of skipping the text.
        MstText(
            modifier = Modifier.fillMaxWidth(),
            text = contentTarget ?: "",
            textAlign = TextAlign.Start,
            textType = TextType.BASE_TEXT_REGULAR
        )
    }
}
