/*
 * Declares the report screen's view contract, which the fragment implements and the presenter
 * drives. It does so through display toggles, navigation calls and signal getters for reload,
 * refresh, back and video state. The presenter and model roles add nothing of their own, so the
 * view can reach the presenter only through LifeCycle.
 */
package com.ixrodor.features.dashboard.subject.ivy.report

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.base.listener.PullToRefresh
import com.ixrodor.features.dashboard.classroom.assignments.details.helper.StudentSubmissionPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import com.ixrodor.utils.signal.Signal

interface IvyReportContract {
    interface View : Listener.Click, NetworkConnection,
        PullToRefresh, Dialog.NetworkError, Dialog.Status.Error {
        fun setPresenter(presenter: Presenter)
        fun showNoReports(subjectName: String?)
        /**
         * Returns the signal the presenter listens on for taps in the list that was just shown.
         */
        fun showMasteryReports(reports: List<com.ixrodor.features.dashboard.subject.library.helper.pojos.ReportPojo?>, submission: StudentSubmissionPojo?): Signal<Any>
        fun setContentVisible(visible: Boolean)
        fun setListLoading(loading: Boolean)
        fun getVideoSignal(): Signal<Boolean>
        fun isVideoPlaying(): Boolean
        fun openVideoPlayer(
            subject: Int?,
            videoId: String?,
            interactionId: String?,
            subjectId: Int?,
            title: String?
        )

        fun isAssignmentMode(): Boolean
        fun openSubmitAssignment(assignmentId: String?, videoId: String?, interactionId: String?)
        fun setNetworkChangeSubscription()
        fun showPlayerContent()
        fun getReloadSignal(): Signal<Boolean>
        override fun getRefreshSignal(): Signal<Any>
        fun getSubmissionData(): StudentSubmissionPojo?
        fun showQuizButton()
        fun setReportVisible(visible: Boolean)
        fun getReportTitle(name: String?): String
        fun getBackSignal(): Signal<Any>
        fun hideLoading()
        /**
         * Has a default body, so implementers write only hideLoading and both names stay in step.
         */
        fun hideProgress() = hideLoading() // the presenter's name for it
        fun getVideo(): VideoPojo
        fun showGenericError()
        override fun showNetworkError()
    }

    /**
     * Model is an empty marker and Presenter only inherits LifeCycle, so code typed against them
     * can call nothing else.
     */
    interface Model
    interface Presenter : LifeCycle
}
