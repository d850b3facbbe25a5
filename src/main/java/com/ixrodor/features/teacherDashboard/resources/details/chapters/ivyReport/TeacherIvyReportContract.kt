/*
 * Defines the view and presenter roles of a report screen: the view takes the presenter via
 * setPresenter, exposes its signal, video and position, and receives loading, refreshing, enabled,
 * empty, count and report states.
 */
package com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.helper.IvyReportPojo
import com.ixrodor.utils.signal.Signal

interface TeacherIvyReportContract {

    /**
     * Views also implement the parent dialog, connection and click callbacks.
     */
    interface View : Dialog.NetworkError, Dialog.Status.Error, NetworkConnection, Listener.Click {

        fun setPresenter(presenter: Presenter)

        fun setLoading(status: Boolean)

        fun getSignal(): Signal

        fun getVideo(): VideoPojo

        fun setRefreshing(status: Boolean)

        fun getPosition(): Int

        fun setEnabled(status: Boolean)

        fun refresh()

        fun showEmpty()

        fun showCounts(lesson: Int, video: Int, quiz: Int, assessment: Int)

        fun updateCounts(lesson: Int, video: Int, quiz: Int, assessment: Int)

        fun showReport(headerTitle:String,report:IvyReportPojo)
    }

    interface Model

    interface Presenter : LifeCycle {
        /**
         * Nullable, unlike the view's getPosition, so callers must handle a missing position.
         */
        fun getPosition(): Int?
    }

}
