/*
 * Declares both sides of the attendance report screen. The View shows the tabs, a bottom sheet for
 * changing a student's status and toasts, and exposes click signals. The Presenter, tied to
 * lifecycle callbacks, receives the chosen status and submits it.
 */
package com.ixrodor.features.teacherDashboard.classroom.schedule.attendanceReport

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.utils.signal.Signal
import java.util.HashMap

interface AttendanceReportContract {
    interface View : InitialString, NetworkConnection, Dialog.Status.Error,
        Dialog.NetworkError {
        val signal: Signal<Any>
        val clickListeners: HashMap<String, Signal<Any>>
        fun setPresenter(presenter: Presenter)
        fun navigateBack()
        fun setupViewPager()
        fun showBottomSheet()
        fun dismissBottomSheet()
        fun saveAttendance()
        fun showAttendanceMarked(option: Int, studentName: String)
        fun refreshItem(option: Int)
    }

    interface Presenter : LifeCycle {
        /**
         * attendanceStatus is the option number 1 to 4 picked in the bottom sheet, or 0 when no
         * option is checked, as the fragment computes it.
         */
        fun submitAttendance(
            note: String,
            sessionId: String,
            date: String,
            attendanceStatus: Int,
            sessionNumber: Int,
            studentId: String
        )
    }
}
