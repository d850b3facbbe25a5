/*
 * Hides every whitespace character from a Compose text field's display while leaving the stored
 * text unchanged. The offset mapping converts cursor positions between the two strings by counting
 * whitespace.
 */
package com.ixrodor.chatroom.customcomposable

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import kotlin.text.Regex

object NoSpacesVisualTransformation : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val trimmed = text.text.replace(Regex("\\s"), "")

        // Create a custom OffsetMapping to keep the cursor tracking properly.
        val offsetMapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                // Subtracts the whitespace before the cursor; in "a b", offset 2 maps to 1.
                return offset - text.text.substring(0, offset).count { it.isWhitespace() }
            }

            override fun transformedToOriginal(offset: Int): Int {
                var nonSpace = 0
                var index = 0
                // Walks the original text until offset non-whitespace characters have been passed;
                // offset 1 in "a b" returns 1, and offset 0 returns 0.
                while (index < text.text.length && nonSpace < offset) {
                    if (!text.text[index].isWhitespace()) nonSpace++
                    index++
                }
                return index
            }
        }

        return TransformedText(AnnotatedString(trimmed), offsetMapping)
    }
}
