package com.ixrodor.components.compose

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.TextUnitKt
import com.mohamedrejeb.richeditor.model.RichTextState
import com.mohamedrejeb.richeditor.paragraph.type.DefaultParagraph
import com.mohamedrejeb.richeditor.paragraph.type.OrderedList

class ToggleOrderedList9(private val state: RichTextState) : Function0<Unit> {
    override operator fun invoke() {
        val paragraphsToToggle = state.h(state.k())
        // Nothing to toggle when no paragraphs come back.
        if (paragraphsToToggle.isEmpty()) {
            return
        }
        // The first paragraph decides the direction for all of them: ordered means remove,
        // otherwise add.
        val shouldUnorderListItems = paragraphsToToggle.first().c is OrderedList
        paragraphsToToggle.forEach forEach@{ paragraph ->
            val paragraphList = state.a
            if (shouldUnorderListItems) {
                // In a mixed set, paragraphs already in the target state are skipped.
                if (paragraph.c !is OrderedList) {
                    return@forEach
                }
                val index = paragraphList.indexOf(paragraph)
                // A paragraph not found in the list is skipped.
                if (index == -1) {
                    return@forEach
                }
                // Renumber the list items that follow the removed one
                for (i in index + 1..paragraphList.lastIndex) {
                    val currentParagraph = paragraphList[i]
                    // Renumbering stops at the first paragraph that is not an ordered item.
                    val currentListType = currentParagraph.c as? OrderedList ?: break
                    // Removing the item at index 3 makes index 4 number 1 and index 5 number 2.
                    currentListType.a = i - index
                    // Must follow the assignment above, since it is recomputed after the number
                    // changes.
                    currentListType.f = currentListType.e()
                }
                state.D(state.B(paragraph, DefaultParagraph(), state.m()))
            } else {
                if (paragraph.c is OrderedList) {
                    return@forEach
                }
                val index = paragraphList.indexOf(paragraph)
                if (index == -1) {
                    return@forEach
                }
                // Continue the numbering of a list directly above, otherwise start at 1
                val startIndex = (paragraphList.getOrNull(index - 1)?.c as? OrderedList)?.a?.plus(1) ?: 1

                val contentWithOrderSign = state.a(index + 1, startIndex + 1, state.m())
                // An empty SpanStyle is used when the paragraph supplies none.
                val spanStyle = paragraph.a(-1)?.f ?: SpanStyle()
                val fontSize = state.s.g
                state.D(state.B(paragraph, OrderedList(startIndex, fontSize, spanStyle, TextUnitKt.e(0)), contentWithOrderSign))
            }
        }
    }
}
