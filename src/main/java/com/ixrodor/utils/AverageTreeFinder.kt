/*
 * Searches a received average-tree list for the entry whose id, as a string, equals the given id
 * and hands it to onFound; load errors go to onError.
 */
package com.ixrodor.utils

import com.ixrodor.features.dashboard.subject.library.helper.pojos.LibraryAverageTreePojo
import com.ixrodor.utils.LibraryHelper.Companion.LibraryAverageTreeListener

class AverageTreeFinder(
    private val id: String, private val onFound: (LibraryAverageTreePojo) -> Unit,
    private val onError: (String?) -> Unit
) :
    LibraryAverageTreeListener {
    override fun onAverageTreeReceived(list: List<LibraryAverageTreePojo>?) {
        // A null list or a list with no matching id calls neither callback.
        list?.firstOrNull {
            it.id.toString() == id
        }?.let {
            onFound.invoke(it)
        }
    }

    override fun onError(message: String?) {
        onError.invoke(message)
    }
}
