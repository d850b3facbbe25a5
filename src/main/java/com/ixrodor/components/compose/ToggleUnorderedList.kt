package com.ixrodor.components.compose

import com.mohamedrejeb.richeditor.model.RichTextState
import com.mohamedrejeb.richeditor.paragraph.type.DefaultParagraph
import com.mohamedrejeb.richeditor.paragraph.type.UnorderedList

class ToggleUnorderedList(private val state: RichTextState) : () -> Unit {
    override fun invoke() {
        val selectedParagraphs = state.h(state.k())

        // Returns early on an empty selection, because first() below throws on an empty list.
        if (selectedParagraphs.isEmpty()) return

        // The first selected paragraph picks the direction for the whole selection. If it is a
        // list, only list paragraphs are reset. Otherwise only non-list paragraphs become lists.
        val isUnorderedList = selectedParagraphs.first().c is UnorderedList

        selectedParagraphs.forEach { paragraph ->
            if (isUnorderedList) {
                if (paragraph.c is UnorderedList) {
                    state.D(
                        state.B(
                            paragraph,
                            DefaultParagraph(),
                            state.m()
                        )
                    )
                }
            } else {
                if (paragraph.c !is UnorderedList) {
                    state.D(
                        state.B(
                            paragraph,
                            UnorderedList(state.s.g),
                            state.m()
                        )
                    )
                }
            }
        }
    }
}
