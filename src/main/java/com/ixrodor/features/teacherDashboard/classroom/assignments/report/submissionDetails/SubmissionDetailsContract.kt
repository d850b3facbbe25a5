package com.ixrodor.features.teacherDashboard.classroom.assignments.report.submissionDetails

import com.ixrodor.base.listener.AttachmentCheck
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.Form
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.base.listener.Resource

/**
 * Contract for the submission-details screen, tying the view, an empty model marker and the
 * presenter together.
 */
interface SubmissionDetailsContract {
    interface View : Listener.Click,
        Form.ValidationX,
        Dialog.NetworkError,
        NetworkConnection,
        InitialString,
        AttachmentCheck.View,
        Dialog.Status.Success,
        Dialog.Status.Error,
        Resource.StringResource {
        fun bindView()
        fun navigateBack()
        fun navigateToReport()
        fun showUnpublishedState()
        fun showGrade(grade: Double)
        fun showUpdateSuccess()
        fun showResetSuccess()
        fun showSubmittedOfflineDialog()
        fun onFilesUploaded(fileMap: HashMap<*, *>, files: List<*>)
        fun openSubmissionHistory()
        fun openFilePicker()
        /**
         * Returns whether the URL was added as an attachment.
         */
        fun addUrlAttachment(): Boolean
        fun isUrlFieldEmpty(): Boolean
        fun submitRemarks()
        fun showResetTestpaperDialog()
    }

    interface Model

    /**
     * The presenter takes lifecycle calls and the presenter side of AttachmentCheck.
     */
    interface Presenter : LifeCycle, AttachmentCheck.Presenter
}
