/*
 * Passes a received average tree to LibraryHelper.ifLoadingComplete with the given scope and
 * ResourcesCallbacks, leaving the other inputs null and the flag false. Errors go to the onError
 * lambda.
 */
package com.ixrodor.utils

import com.ixrodor.features.dashboard.subject.library.helper.pojos.LibraryAverageTreePojo
import com.ixrodor.utils.LibraryHelper.Companion.LibraryAverageTreeListener
import kotlinx.coroutines.CoroutineScope

class ResourcesAverageTreeListener(
    private val scope: CoroutineScope,
    private val resourcesListener: ResourcesCallbacks,
    private val onError: (String?) -> Unit
) : LibraryAverageTreeListener {
    override fun onAverageTreeReceived(list: List<LibraryAverageTreePojo>?) {
        LibraryHelper.ifLoadingComplete(
            list ?: emptyList(), null, null,
            scope, null,false, resourcesListener
        )
    }

    override fun onError(message: String?) {
        onError.invoke(message)
    }
}
