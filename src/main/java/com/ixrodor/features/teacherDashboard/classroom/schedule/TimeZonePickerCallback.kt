/*
 * Stores a time-zone picker result that passes isNotEmpty in the fragment's defaultEndDate and
 * shows it in dropdown4; any other result changes nothing.
 */
package com.ixrodor.features.teacherDashboard.classroom.schedule

import com.ixrodor.utils.isNotEmpty

class TimeZonePickerCallback(private val fragment: NewSessionFragment) : (String?) -> Unit {
    override fun invoke(result: String?) {
        if (result.isNotEmpty()) {
            fragment.defaultEndDate = result
            fragment.binding?.dropdown4?.setText(result)
        }
    }
}
