/*
 * Defines the contract for the publish screen. The View shows the unpublished reports, messages
 * and navigation, and exposes the assignment id and the publish trigger. The Presenter is tied to
 * the view's lifecycle through LifeCycle and receives the publish request.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report.publish

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.UnpublishedReportsPojo
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.publish.helper.PublishAssignmentDAO
import com.ixrodor.utils.signal.Signal

interface PublishContract {
    interface View: Listener.Click, NetworkConnection, Dialog.NetworkError, InitialString,
        Dialog.Status.Error {
        fun navigateBack()

        fun goBackWithMessage(message: String?)
        /**
         * Returns a signal the caller can observe for selection changes in the list just shown.
         */
        fun showUnpublishedReports(unpublishedReports: List<UnpublishedReportsPojo>): Signal<Any>
        fun navigateToReview(unpublishedReport: UnpublishedReportsPojo)
        fun getAssignmentId(): String
        fun setAllSelected()
        fun showSelectToPublishMessage()
        fun setPresenter(presenter: Presenter)
        fun showLoading()
        fun submitPublish()
        fun showUpdateSuccess()

        override fun showError(title: String?, content: String?)
    }

    interface Presenter: LifeCycle {
        /**
         * The fragment passes the same assignment id both here and inside the DAO.
         */
        fun publish(assignmentId: String, assignmentReviewRemarksDao: PublishAssignmentDAO)
    }
}
