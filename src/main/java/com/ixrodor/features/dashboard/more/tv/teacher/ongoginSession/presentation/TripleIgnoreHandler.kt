/*
 * A Triple click handler that does nothing, with one shared instance for places that need a
 * callback but no action.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.ongoginSession.presentation

import kotlin.Triple
import kotlin.Unit
import kotlin.jvm.functions.Function1

class TripleIgnoreHandler : Function1<Triple<*, *, *>, Unit> {
    override fun invoke(triple: Triple<*, *, *>) {
        // Default handler: the click is ignored.
    }


    companion object {
        val instance = TripleIgnoreHandler()
    }
}
