/*
 * A callable that toggles unordered-list formatting on the state on each call.
 */
package com.ixrodor.components.compose

import com.mohamedrejeb.richeditor.model.RichTextState

class ToggleUnorderedList(private val state: RichTextState) : () -> Unit {
    override fun invoke() {
        state.toggleUnorderedList()
    }
}
