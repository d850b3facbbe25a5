/*
 * Declares the two sides of the remarks review screen. The presenter decides whether submitting is
 * allowed, uploads remark files and updates a student's remarks. The view reports its form and
 * attachment state, shows loading and errors, and receives the upload results. The view gets its
 * presenter through setPresenter, and both sides also take on shared listener and lifecycle
 * contracts.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report.publish.review

import com.ixrodor.base.listener.AttachmentCheck
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AttachmentBasePojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.FileUploadPojo
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.Form
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.UpdateRemarksDAO
import com.ixrodor.features.teacherDashboard.classroom.helper.AssignmentFile
import com.ixrodor.utils.signal.Signal

interface ReviewContract {
    interface Presenter : LifeCycle, AttachmentCheck.Presenter {


        fun canSubmit(): Boolean

        /**
         * Takes the new files to upload together with the existing attachment list, for one
         * submission, assignment and class.
         */
        fun uploadRemarksFiles(submissionId: String, assignmentId: String, files: List<FileUploadPojo>, attachmentBaseList: List<AttachmentBasePojo>, classId: String)

        fun updateStudentRemarks(studentId: String, updateParams: UpdateRemarksDAO)

        fun finishIfDone()
    }

    interface View : Listener.Click, Form.ValidationX, Dialog.NetworkError, Dialog.Status.Error,
        InitialString, NetworkConnection, AttachmentCheck.View {
        fun setPresenter(presenter: Presenter)

        fun showError(message: String?)

        /**
         * Maps a name to the Signal that fires for that click.
         */
        override fun getClickData(): HashMap<String, Signal<Any>>

        fun getAttachmentCount():Int

        fun submitReport()

        fun setAttachmentCount(count: Int)

        fun setLoading(isLoading: Boolean)

        fun finishScreen()

        fun openFilePicker()

        fun addUrl(): Boolean

        fun hasUrl(): Boolean

        /**
         * Receives a nullable submission id, the uploaded files, and a map of Boolean success
         * flags keyed by String.
         */
        fun onFilesUploaded(submissionId: String?, files: List<AssignmentFile>, fileUploadSuccessMap: HashMap<String, Boolean>)

        /**
         * Returns the Signal that carries Boolean validation results.
         */
        fun getValidationSignal(): Signal<Boolean>
    }

}
