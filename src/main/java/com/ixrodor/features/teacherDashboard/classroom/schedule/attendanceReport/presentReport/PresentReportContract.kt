/*
 * Splits the attendance-status screen into Model, View and Presenter roles. The Model wraps
 * suspend calls that load attendance for a status code, load the status list and toggle one
 * student's attendance, each returning an untyped Result. The View gives the presenter its status
 * code, session details and refresh signals, then renders Data, loading state, marks and errors.
 * The Presenter extends LifeCycle and exposes getAttendanceReport as its single operation.
 */
package com.ixrodor.features.teacherDashboard.classroom.schedule.attendanceReport.presentReport

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.teacherDashboard.classroom.schedule.attendanceReport.helper.Data
import com.ixrodor.utils.signal.Signal
import com.ixrodor.api.Result

interface PresentReportContract {

    interface Model {
        suspend fun getAttendanceByStatus(classId: String, code: Int, roomId: String): Result<*>

        suspend fun getAttendanceStatus(): Result<*>

        suspend fun toggleAttendance(classId: String, roomId: String, studentId: Int): Result<*>

        suspend fun toggleAttendancePatch(classId: String, roomId: String, studentId: Int): Result<*>
    }

    interface View : NetworkConnection, Dialog.NetworkError, Dialog.Status.Error {
        /**
         * The fragment supplies this from AttendanceStatus.value, the same number it uses to pick
         * labels and bottom-sheet options.
         */
        fun getStatusCode(): Int
        fun setPresenter(presenter: Presenter)
        fun getParentSignal(): Signal<*>
        fun getRefreshSignal(): Signal<*>
        fun isInClass(): Boolean
        fun getSessionId(): String
        fun getTitle(): String
        fun setView(data: Data)
        fun hideLoading()
        fun showAttendanceTab(tab: Int)
        /**
         * The fragment treats tab as 1-based and reads entry tab - 1 of its tabs array.
         */
        fun showMarked(tab: Int, studentName: String)

        override fun showError(title: String?, message: String?)
    }

    interface Presenter : LifeCycle {
        fun getAttendanceReport(status : Int, classId: String, roomId: String, refresh: Boolean)
    }

}
