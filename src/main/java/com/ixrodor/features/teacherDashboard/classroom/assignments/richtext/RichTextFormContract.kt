package com.ixrodor.features.teacherDashboard.classroom.assignments.richtext

import com.ixrodor.base.listener.Dialog
import com.ixrodor.chatroom.base.listener.LifeCycle
import com.ixrodor.chatroom.base.listener.NetworkConnection
import com.ixrodor.features.dashboard.classroom.assignments.details.helper.StudentSubmissionPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.StudentAssignmentsDataPojo
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.StudentSubmission

/**
 * The interface serves as a contract between the view and presenter classes, facilitating communication between them. It defines both the view and presenter interfaces.
 */
interface RichTextFormContract {

    /**
     * View defines all methods in RichTextFormFragment
     */
    interface View : Dialog, Dialog.NetworkError, Dialog.Status.Error,
        NetworkConnection {

        /**
         * to open rich text editor for given assignment
         * @param content - student assignment data, pass null if teacher form
         * @param report - Student submission, pass null if student form
         */
        fun showEditor(content: StudentSubmissionPojo?, report: StudentSubmission?)

        /**
         * Student forms submit the rich text, and teacher forms submit the report when it is
         * valid.
         */
        fun onSubmit()

        /**
         * Teacher profiles return the passed user id or "", and other profiles return the stored
         * "CHILD" value.
         */
        fun getUserId() : String?

        fun getClassId() : String?

        fun getStudentAssignmentData(): StudentSubmissionPojo?

        fun getRole(): String?

        fun showErrorMessage(msg: String?)

        fun getAssignmentId(): String?

        fun navigateBack()

        /**
         * Appends the signed query for the active profile and hands the result, or null, to the
         * editor's pending file-pick callback.
         */
        fun signUrl(url: String?)

        fun getAssignmentReport(): StudentAssignmentsDataPojo?

        fun clearFallback()

        /**
         * Sets the presenter for the view.
         *
         * @param presenter the presenter.
         */
        fun setPresenter(presenter: Presenter)

        override fun showError(title: String?, desc: String?)

        /** Shows the network error on the screen. */
        fun onNetworkError()
    }

    /**
     * Presenter defines all presenter methods in RichTextFormFragment
     */
    interface Presenter : LifeCycle {

        /**
         * Receives a local file path for the picked image.
         */
        fun attachFile(file: String?)


        /**
         * to submit rich text to be edited by student
         * @param id - assignment id, or the id of the student's submission
         */
        fun submitRichText(id: String)

        fun submitReport(submission: StudentSubmission)
    }

}
