/*
 * Declares the contract between a teacher report screen's view and its presenter. The view
 * supplies the selected video and its position. It receives loading, refreshing and error flags,
 * per-category numbers, and either a report, an empty state or hidden content. The presenter adds
 * only a nullable position to its lifecycle, and the model declares nothing.
 */
package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.helper.IvyReportPojo
import com.ixrodor.utils.signal.Signal

interface TeacherIvyReportContract {
    interface View : Dialog.NetworkError, Dialog.Status.Error, NetworkConnection, Listener.Click {
        fun setPresenter(presenter: TeacherIvyReportContract.Presenter)
        fun getSignal(): Signal<Any>

        fun getVideo(): VideoPojo?
        fun getPosition(): Int
        fun setLoading(loading: Boolean)
        fun setRefreshing(refreshing: Boolean)
        fun setError(error: Boolean)
        /**
         * Both setBounds and setMargins take one Int per category, in the same order: complete,
         * adequate, inadequate, not applicable.
         */
        fun setBounds(complete: Int, adequate: Int, inadequate: Int, notApplicable: Int)
        fun showReport(status: String?, ivyReport: IvyReportPojo?)
        fun showEmptyState()
        fun hideContent()
        fun setMargins(complete: Int, adequate: Int, inadequate: Int, notApplicable: Int)
        /** The presenter's name for getClickData. */
        fun getSignals(): Map<String, Signal<*>?> = getClickData()
        fun isAttached(): Boolean
        fun toast(message: String?)
    }

    /**
     * Unlike View.getPosition, this position is nullable.
     */
    interface Presenter : LifeCycle {
        fun getPosition(): Int?
    }

    interface Model {

    }
}
