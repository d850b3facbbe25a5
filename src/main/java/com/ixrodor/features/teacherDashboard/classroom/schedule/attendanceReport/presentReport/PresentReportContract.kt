package com.ixrodor.features.teacherDashboard.classroom.schedule.attendanceReport.presentReport

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.teacherDashboard.classroom.schedule.attendanceReport.helper.Data
import com.ixrodor.utils.signal.Signal

interface PresentReportContract {

    interface Model {

    }

    /**
     * The status code and tab numbers passed here are 1-based. They index string arrays at value -
     * 1.
     */
    interface View : NetworkConnection, Dialog.NetworkError, Dialog.Status.Error {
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
        fun showMarked(tab: Int, studentName: String)
    }

    interface Presenter : LifeCycle

}
