/*
 * Reports through a Boolean callback whether a received average-tree list holds an entry whose id
 * equals the given id; errors report false.
 */
package com.ixrodor.utils

import com.ixrodor.features.dashboard.subject.library.helper.pojos.LibraryAverageTreePojo
import com.ixrodor.ivy.utils.hasItems
import com.ixrodor.ivy.utils.isNotNull

internal class AverageTreeLoadedListener(
    private val id: Int?,
    private val callback: (Boolean) -> Unit
) :
    LibraryHelper.Companion.LibraryAverageTreeListener {
    /**
     * A null or empty list gives false, and a null id matches only entries whose id is also null.
     */
    override fun onAverageTreeReceived(list: List<LibraryAverageTreePojo>?) {
        return callback(
            list?.hasItems() == true && list.find { it.id == id }.isNotNull()
        )
    }

    override fun onError(s: String?) {
        return callback(false)
    }
}
