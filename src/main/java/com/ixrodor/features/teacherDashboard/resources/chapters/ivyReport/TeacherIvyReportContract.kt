package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.helper.IvyReportPojo
import com.ixrodor.utils.signal.Signal

/**
 * Arguments run top, bottom, start, end, not Android's usual left, top, right, bottom; setMargins
 * below takes the same order.
 */
interface TeacherIvyReportContract {
    interface View : Dialog.NetworkError, Dialog.Status.Error, NetworkConnection, Listener.Click {
        fun setPresenter(presenter: TeacherIvyReportContract.Presenter)
        val signal: Signal<*>

        val video: VideoPojo
        val position: Int
        fun setLoading(loading: Boolean)
        fun setRefreshing(refreshing: Boolean)
        fun setError(error: Boolean)
        fun setBounds(top: Int, bottom: Int, start: Int, end: Int)
        fun showReport(id: String, report: IvyReportPojo)
        fun showEmptyState()
        fun hideContent()
        fun setMargins(top: Int, bottom: Int, start: Int, end: Int)
    }

    interface Presenter : LifeCycle {
        /**
         * Nullable here, while View.position is a non-null Int.
         */
        val position: Int?
    }

    /**
     * Declares no members; getIvyReport exists only on TeacherIvyReportModel.
     */
    interface Model {

    }
}
