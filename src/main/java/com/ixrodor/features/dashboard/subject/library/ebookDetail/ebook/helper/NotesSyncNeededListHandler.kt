/*
 * Passes the notes list to the callback, flagged true only when it holds at least one entry.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper

import com.ixrodor.utils.isNotNullOrEmpty

internal class NotesSyncNeededListHandler(
    private val callback: (Pair<Boolean, List<Any?>?>) -> Unit
) : (List<Any?>) -> Unit {
    override fun invoke(response: List<Any?>) {
        callback(Pair(response.isNotNullOrEmpty(), response))
    }
}
