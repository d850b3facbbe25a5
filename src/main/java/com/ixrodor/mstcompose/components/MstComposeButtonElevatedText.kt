/*
 * Keeps a label's text, color value, font size and text type, and renders them through MstText
 * when invoked during composition.
 */
package com.ixrodor.mstcompose.components

import androidx.compose.runtime.Composable

internal class MstComposeButtonElevatedText(
    private val text: String,
    private val textColor: Int,
    private val fontSize: Int,
    private val textType: TextType,
) {
    @Composable
    operator fun invoke() {
        MstText(
            text = text,
            color = textColor,
            fontSize = fontSize,
            textType = textType
        )
    }
}
