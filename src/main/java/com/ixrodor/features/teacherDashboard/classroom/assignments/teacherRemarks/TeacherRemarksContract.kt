/*
 * Defines the two sides of the teacher-remarks screen. The View exposes click signals, form
 * validation, dialogs, connectivity and attachment state. The Presenter reacts to these and runs
 * the remark and file uploads. The presenter reads and sets the attachment count and the URL field
 * through the View, and the View gets upload results back through onFilesUploaded.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.teacherRemarks

import com.ixrodor.base.listener.AttachmentCheck
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.Form
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.UpdateRemarksDAO
import java.io.File
import com.ixrodor.features.teacherDashboard.classroom.helper.AssignmentFile
import com.ixrodor.utils.signal.Signal

interface TeacherRemarksContract {
    interface View:
        Listener.Click,
        Form.ValidationX,
        Dialog.NetworkError,
        Dialog.Status.Error,
        InitialString,
        NetworkConnection,
        AttachmentCheck.View {

        fun setPresenter(presenter: Presenter)

        fun showError(s: String)

        fun getAttachmentCount(): Int

        fun setAttachmentCount(value: Int)

        fun submitRemarks()

        fun showLoading(show: Boolean)

        fun openDiagnosticReport()

        override fun showError(message: String?, action: String?)

        fun navigateBack()

        fun openFilePicker()

        /**
         * The presenter returns this result from isValid whenever the attachment-limit check does
         * not block the update.
         */
        fun addUrlAttachment(): Boolean

        fun isUrlFieldEmpty(): Boolean

        /**
         * fileUploadSuccessMap is the map the presenter builds from uploadAssignmentFiles, and
         * submissionId is whichever id the calling upload method was given.
         */
        fun onFilesUploaded(submissionId: String?, files: List<AssignmentFile>, fileUploadSuccessMap: HashMap<String, Boolean>)

        /**
         * The presenter connects submitRemarks to this signal, so each emission starts a
         * submission.
         */
        fun setUiValidations(): Signal<Boolean>
    }

    interface Presenter : LifeCycle, AttachmentCheck.Presenter {
        fun uploadRemarksFiles(id: String?, remarks: String?, list: ArrayList<File>?, attachments: ArrayList<File>, submissionId: String?)
        fun updateStudentRemarks(id: String?, dao: UpdateRemarksDAO)
        fun createSubmission(
            submissionId: String,
            assignmentId: String,
            fileUploadPojos: List<com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.FileUploadPojo>,
            allAttachments: List<com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AttachmentBasePojo>,
            classId: String
        )
        fun isValid(): Boolean
    }
}
