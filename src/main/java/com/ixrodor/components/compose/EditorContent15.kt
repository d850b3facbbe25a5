/*
 * Renders a rich text field over a shared RichTextState: a one-line read-only display when
 * singleLine is true, otherwise an editable Material 3 editor. Both branches make the supplied
 * modifier vertically scrollable with the given ScrollState. The decoration slot reaches only the
 * editor, where it serves as the placeholder.
 */
package com.ixrodor.components.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.mohamedrejeb.richeditor.model.RichTextState
import com.mohamedrejeb.richeditor.ui.material3.RichTextEditorDefaults
import com.mohamedrejeb.richeditor.ui.material3.RichTextEditor
import com.mohamedrejeb.richeditor.ui.material3.RichText

class EditorContent15(private val singleLine: Boolean, private val modifier: Modifier, private val scrollState: ScrollState, private val state: RichTextState, private val maxLines: Int?, private val decoration: @Composable () -> Unit, private val changedBits: Int) {
    @Composable
    operator fun invoke() {
        // The compose compiler skips this when the inputs are unchanged
        run {
            if (singleLine) {
                // Display only, limited to one line; no text style, colours or placeholder apply
                // in this branch.
                RichText(state = state, modifier = modifier.scrollable(scrollState, Orientation.Vertical), maxLines = 1)
            } else {
                // A null maxLines becomes Int.MAX_VALUE, meaning no line limit, and maxLength is
                // likewise unbounded. Transparent indicators hide the focus underline on the light
                // grey container.
                RichTextEditor(state = state, modifier = modifier.scrollable(scrollState, Orientation.Vertical), textStyle = TextStyle(fontFamily = getFontFamily(TextType.FORM_LABEL), fontSize = 12.sp), placeholder = decoration, maxLines = maxLines ?: 2147483647, maxLength = 2147483647, colors = RichTextEditorDefaults.richTextEditorColors(containerColor = Color.LightGray, focusedIndicatorColor = Color.Transparent, unfocusedIndicatorColor = Color.Transparent))
            }
        }
    }
}
