/*
 * Declares the view-presenter contract for the teacher's submission-details screen. The view
 * exposes keyed click signals and a validation signal plus a callback per user action, and the
 * presenter reacts through lifecycle and attachment-check hooks. Model has no members, so its
 * implementation defines its own suspend calls.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report.submissionDetails

import com.ixrodor.base.listener.AttachmentCheck
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.Form
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.base.listener.Resource
import com.ixrodor.utils.signal.Signal

interface SubmissionDetailsContract {
    interface View : Form.ValidationX,
        Dialog.NetworkError,
        NetworkConnection,
        InitialString,
        AttachmentCheck.View,
        Dialog.Status.Success,
        Dialog.Status.Error,
        Resource.StringResource {
        /**
         * Keyed by action name, such as back, attach or viewAnswers, matching the keys that
         * SubmissionDetailsClickSignals puts into its map.
         */
        val clickData: HashMap<String, Signal<Any>>
        /**
         * A signal of this type is what SubmissionDetailsValidationListener posts true to once the
         * form passes validation.
         */
        val validationSignal: Signal<Any>
        fun setupViews()
        fun onValidationChanged()
        fun onBackClicked()
        fun onFilePickerClicked()
        fun onViewHistoryClicked()
        fun onAddClicked()
        fun onResetTestpaperClicked()
        fun onViewAnswersClicked()
        fun setFileSizeLimit(limit: String)
        fun setGrade(grade: Double)
        fun onRemarksUpdated()
        fun showUploadedFiles(fileMap: HashMap<String, Boolean>, files: List<*>)
        fun onResetSuccess()
        fun refresh()
        fun showError(message: String?)
        fun getAttachmentCount(): Int
        fun setAttachmentCount(count: Int)
        fun addUrlAttachment(): Boolean
        fun isUrlFieldEmpty(): Boolean
    }

    interface Model

    interface Presenter : LifeCycle, AttachmentCheck.Presenter
}
