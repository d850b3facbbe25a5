/*
 * Reacts to ebooks read from the database: a non-empty list goes straight to the EbookListener,
 * and otherwise a reload through LibraryHelper.loadAndSaveEbooks is started, or skipped when the
 * listener is inactive.
 */
package com.ixrodor.utils

import com.ixrodor.ivy.utils.isNotEmptyList
import com.ixrodor.utils.LibraryHelper.Companion.EbookDatabaseListener
import com.ixrodor.utils.LibraryHelper.Companion.EbookListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.ixrodor.features.dashboard.subject.library.helper.pojos.EBookPojo

class GetEbooksDatabaseListener(
    private val listener: EbookListener,
    private val scope: CoroutineScope,
    private val forceReload: Boolean,
    private val filters: Triple<String?, String?, String?>?,
    private val fromCache: Boolean,
) : EbookDatabaseListener {
    override fun onEbooksLoaded(list: List<EBookPojo>?) {
        if (list.isNotEmptyList()) {
            listener.onEbooksReceived(list!!)
        } else if (listener.isActive()) {
            // Launched in the caller's scope with the same forceReload, filters and fromCache, so
            // the reload reports back to the same listener.
            scope.launch {
                LibraryHelper.loadAndSaveEbooks(
                    forceReload = forceReload,
                    filters = filters,
                    fromCache = fromCache,
                    scope = scope,
                    listener = listener
                )
            }
        } else {
            // Reached when the stored list is empty and the listener no longer wants results.
            listener.onSkipped()
        }
    }

    override fun onError(message: String?) {
        listener.onError(message)
    }
}
