/*
 * Passes the given ebooks to the ebook listener once the database insert finishes, and forwards
 * insert errors unchanged.
 */
package com.ixrodor.utils

internal class EbookInsertListener(
    private val listener: LibraryHelper.Companion.EbookListener,
    private val ebooks: List<Ebook>
) : LibraryHelper.Companion.DatabaseInsertListener {

    override fun onInserted() {
        listener.onEbooksReceived(ebooks)
    }

    override fun onError(s: String?) {
        listener.onError(s)
    }
}
