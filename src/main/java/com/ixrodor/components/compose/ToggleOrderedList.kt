package com.ixrodor.components.compose

import com.mohamedrejeb.richeditor.model.RichTextState

class ToggleOrderedList(private val state: RichTextState) : Function0<Unit> {
    override operator fun invoke() {
        // The first paragraph decides the direction for all of them: ordered means remove,
        // otherwise add. Following list items are renumbered.
        state.toggleOrderedList()
    }
}
