/*
 * Declares both sides of the submit assignment screen. The view shows progress, dialogs, limits,
 * warnings and attachments, and it reports its own state back. The presenter submits, loads the
 * student's submission, and checks file types, sizes and counts against the limits. Several view
 * calls return values the presenter relies on: the rich text, the attachment count, the bundle,
 * network state and the alert signal.
 */
package com.ixrodor.features.dashboard.classroom.assignments.submitAssignments

import android.os.Bundle
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.features.dashboard.classroom.assignments.details.helper.StudentSubmissionPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AttachmentBasePojo
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.SubjectHistory
import com.ixrodor.utils.signal.Signal

/**
 * Contract for the submit assignment screen: SubmitAssignmentsFragment's view overrides and
 * SubmitAssignmentsPresenter's presenter overrides.
 */
interface SubmitAssignmentsContract {

    interface View : Listener.Click {
        fun setPresenter(presenter: Presenter)
        fun showProgress()
        fun getRichText(): String?
        fun showSubmitView()
        fun showFileSizeLimit(limit: String)
        /**
         * Narrows the inherited click listener map to a HashMap of signals keyed by name.
         */
        override fun setClickListeners(): HashMap<String, Signal<*>>
        fun isNetworkAvailable(): Boolean
        fun submitAssignment()
        fun openTestpaper(
            history: SubjectHistory?,
            id: String?,
            classId: String,
            selfGrading: Boolean,
            type: String?
        )
        fun setLabels()
        fun getAttachmentCount(): Int
        fun showNetworkError()
        fun showFileNotUploaded(fileName: String)
        fun showSnackBar(message: String)
        fun showFileCountLimit(limit: Int)
        fun showDialog(message: String, title: String)
        fun isEbook(): Boolean
        /**
         * Returns a signal, so the caller listens on it for the alert's outcome rather than
         * getting a value at once.
         */
        fun showAlert(message: String, title: String): Signal<Any?>
        fun resolveString(id: Int): String?
        fun navigateBack()
        fun leaveScreen()
        fun getBundle(): Bundle?
        fun setSubmissionDetails(studentSubmissionPojo: StudentSubmissionPojo)
        fun showWarning(message: String)
        fun hideSubmissionDetails()
        fun openFilePicker()
        fun showListView()
        /**
         * Returns whether the URL attachment was added, so the caller can react to a rejected one.
         */
        fun addUrlAttachment(): Boolean
        fun isUrlEmpty(): Boolean
    }

    interface Presenter : LifeCycle {
        /**
         * Takes the remarks and every picked attachment, links and files alike.
         */
        fun submitAssignment(remarks: String, attachmentLinks: ArrayList<AttachmentBasePojo>)
        fun canAddAttachment(): Boolean
        fun handleSubmitResult()
        fun loadStudentAssignmentDetails(assignmentId: String)
        fun setClickListeners()
        fun getFileSizeLimitText(): String
        fun isFileTypeAllowed(extension: String): Boolean
        /**
         * Takes the size as a Long, the same type AttachmentBasePojo keeps for fileSize.
         */
        fun isFileSizeAllowed(fileSize: Long): Boolean
        fun getAllowedFileTypesText(): String
    }
}
