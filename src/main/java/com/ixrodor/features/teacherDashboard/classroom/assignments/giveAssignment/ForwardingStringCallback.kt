/*
 * Wraps a string function and passes each received value straight to it, adding nothing.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.giveAssignment

class ForwardingStringCallback(private val function: (String) -> Unit) :
    (String) -> Unit {
    override fun invoke(p1: String) {
        function.invoke(p1)
    }
}
