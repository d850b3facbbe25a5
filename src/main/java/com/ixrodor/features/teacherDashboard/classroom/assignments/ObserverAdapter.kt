/*
 * Wraps a Kotlin function as a LiveData Observer and forwards each value to it.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two adapters are equal when they wrap the same function, so a fresh wrapper around a
     * registered function compares equal to it; hashCode follows the function to match.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && this.function == other.getFunctionDelegate()
    }

    override fun hashCode() = function.hashCode()
}
