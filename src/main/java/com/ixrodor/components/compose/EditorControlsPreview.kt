/*
 * Renders EditorControls at full width with a state from rememberRichTextState, which keeps the
 * same state across recompositions, with the flag set to true and an empty lambda for every
 * callback.
 */
package com.ixrodor.components.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.mohamedrejeb.richeditor.model.rememberRichTextState

@Composable
private fun EditorControlsPreview(modifier: Modifier = Modifier) {
    val editorState = rememberRichTextState()

    EditorControls(
        Modifier.fillMaxWidth(),
        editorState,
        true,
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {}
    )
}
