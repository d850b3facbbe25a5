/*
 * Adapts plain lambdas into a ResourcesListener: a received pair is split between two callbacks,
 * errors and completion each go to their own lambda, and canProcess asks a check supplied by the
 * caller.
 */
package com.ixrodor.utils

import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectPojo
import com.ixrodor.utils.LibraryHelper.Companion.ResourcesListener

class ResourcesCallbacks(
    private val shouldProcess: () -> Boolean,
    private val onFirst: (List<AverageTreeTopicPojo>) -> Unit,
    private val onSecond: (List<SubjectPojo>) -> Unit,
    private val onErrorCallback: (String?) -> Unit,
    private val onComplete: () -> Unit
) : ResourcesListener {
    override fun onResourcesReceived(pair: Pair<List<AverageTreeTopicPojo>, List<SubjectPojo>>) {
        // The first list is always handed over before the second.
        onFirst.invoke(pair.first)
        onSecond.invoke(pair.second)
    }

    fun canProcess(): Boolean = shouldProcess.invoke()

    fun complete() {
        onComplete.invoke()
    }

    override fun onError(message: String?) {
        onErrorCallback.invoke(message)
    }
}
