/*
 * Adapts a one-argument function into a LiveData Observer that passes each value to it, with
 * equality and hash code taken from the wrapped function.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.giveAssignment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class OnChangedObserver(private val function: Function1<in Any?, Unit>) :
    Observer<Any?>, FunctionAdapter {

    override val functionDelegate: Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Equal to any Observer that is also a FunctionAdapter whose delegate equals this same
     * function.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter &&
            function == other.functionDelegate

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
