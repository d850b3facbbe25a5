package com.ixrodor.features.teacherDashboard.classroom.schedule.attendanceReport.helper

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixrodor.features.dashboard.classroom.teacherSession.helper.pojos.ClassroomSessionPojo
import com.ixrodor.features.teacherDashboard.classroom.schedule.attendanceReport.AttendanceStatus
import com.ixrodor.features.teacherDashboard.classroom.schedule.attendanceReport.presentReport.PresentReportFragment

/**
 * One PresentReportFragment per attendance mark, in the order of the attendance_tabs titles; each
 * page lists the students of classId with that mark in the session.
 */
class AttendanceReportPagerAdapter(
    manager: FragmentManager,
    lifecycle: Lifecycle,
    private val session: ClassroomSessionPojo?,
    private val classId: String
) : FragmentStateAdapter(manager, lifecycle) {
    override fun getItemCount(): Int = AttendanceStatus.values().size

    override fun createFragment(position: Int) =
        PresentReportFragment(AttendanceStatus.values()[position], session, classId)
}
