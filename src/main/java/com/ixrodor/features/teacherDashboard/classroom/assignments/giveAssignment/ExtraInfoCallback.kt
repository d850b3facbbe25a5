/*
 * Writes every string it receives into the fragment's extraInfo, overwriting the value held
 * before.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.giveAssignment

class ExtraInfoCallback(private val fragment: GiveAssignmentFragment) :
    (String) -> Unit {
    override fun invoke(data: String) {
        fragment.extraInfo = data
    }
}
