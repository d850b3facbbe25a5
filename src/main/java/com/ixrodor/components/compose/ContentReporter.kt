/*
 * Reads the editor state and reports to the callbacks whether it has content, its HTML and its
 * text length. The selection callback is called, with false, only when the text is not blank.
 */
package com.ixrodor.components.compose

import com.mohamedrejeb.richeditor.model.RichTextState

class ContentReporter(
    private val state : RichTextState,
    private val onHasContentChange : (Boolean) -> Unit,
    private val onHtmlChange : (String) -> Unit,
    private val onLengthChange : (Int) -> Unit,
    private val onSelectionChange : (Boolean) -> Unit
) {
    fun report() {
        //check if empty before html
        if (state.annotatedString.text.isBlank()) {
            // Text of only whitespace also takes this branch, so its length is reported as 0 and
            // not as its character count.
            onHasContentChange(false)
            onHtmlChange("")
            onLengthChange(0)
        } else {
            onSelectionChange(false)
            onHasContentChange(true)
            onHtmlChange(state.toHtml())
            onLengthChange(state.annotatedString.text.length)
        }
    }
}
