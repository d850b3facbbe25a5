/*
 * Shows the received time zone text and ignores empty strings, so the previously shown value
 * stays.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.giveAssignment

import com.ixrodor.utils.isNotEmpty

class TimeZoneCallback(private val fragment: GiveAssignmentFragment) :
    (String) -> Unit {
    override fun invoke(data: String) {
        if (data.isNotEmpty()) {
            fragment.binding?.tvTimeZone?.text = data
        }
    }
}
