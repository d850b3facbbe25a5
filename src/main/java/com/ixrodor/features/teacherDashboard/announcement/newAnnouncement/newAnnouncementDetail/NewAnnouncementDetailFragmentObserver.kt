/*
 * Adapts a Kotlin function into an Observer: each onChanged call passes the value straight to the
 * wrapped function.
 */
package com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.newAnnouncementDetail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class NewAnnouncementDetailFragmentObserver(private val function: Function1<Any?, *>) : Observer<Any?>,
    FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two adapters are equal when they wrap an equal function, and hashCode follows the same
     * function, so adapters built from one function compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return function == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int = function.hashCode()

}
