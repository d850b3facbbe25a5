/*
 * Binds a fixed Triple to a one-argument handler, so a zero-argument click callback can pass that
 * same Triple to it on every call.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.ongoginSession.presentation

import kotlin.Triple
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class ClickTripleAction(private val function: Function1<Triple<*, *, *>, Unit>,
                        private val triple: Triple<*, *, *>) : Function0<Unit> {
    override fun invoke() {
        function.invoke(triple)
    }

}
