/*
 * Copies a chosen time zone into the fragment's linkInput and leaves the field unchanged when
 * isNotEmpty reports false.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments

import com.ixrodor.utils.isNotEmpty

internal class TimeZoneCallback(private val fragment: GiveAssignmentFragment) : (String?) -> Unit {
    override fun invoke(timeZone: String?) {
        if (timeZone.isNotEmpty())
            fragment.binding?.linkInput?.setText(timeZone)
    }
}
