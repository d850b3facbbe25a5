package com.ixrodor.features.teacherDashboard.classroom.schedule.attendanceReport

import android.view.View

/**
 * The clicked View is ignored. Behaviour depends only on actionId, so one instance can serve
 * several views.
 */
class AttendanceReportClickListener(
        private val fragment: AttendanceReportFragment,
        private val actionId: Int
) : View.OnClickListener {

    // Action 0 saves the attendance, any other action closes the bottom sheet
    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                fragment.saveAttendance()
            }
            else -> {
                fragment.dismissBottomSheet()
            }
        }
    }

}
