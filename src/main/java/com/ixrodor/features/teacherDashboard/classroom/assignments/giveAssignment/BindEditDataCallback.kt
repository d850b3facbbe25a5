/*
 * Stores each string it receives as the fragment's extraInfo, replacing any earlier value.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.giveAssignment

class BindEditDataCallback(private val fragment: GiveAssignmentFragment) :
    (String) -> Unit {
    override fun invoke(data: String) {
        fragment.extraInfo = data
    }
}
