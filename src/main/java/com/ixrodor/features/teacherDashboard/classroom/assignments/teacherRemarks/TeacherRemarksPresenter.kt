/*
 * Drives the teacher-remarks screen. onResume wires the view's back, attach and update clicks and
 * its validation signal, then loads the teacher upload limits that the extension, size, MIME and
 * count checks read. A submission runs from the update click through isValid and view validation
 * to submitRemarks. The view then calls the upload methods here, which run the model call in a
 * coroutine scope and either pass the uploaded files to onFilesUploaded or hide loading, navigate
 * back and show an error. onDestroy cancels the scope and disconnects every connected signal.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.teacherRemarks

import com.ixrodor.api.Result
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.features.dashboard.classroom.assignments.helper.delegates.UploadLimitDelegates
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.FileUploadLimitPojo
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.TeacherAssignmentReportModel
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.UpdateRemarksDAO
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.uploadAssignmentFiles
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class TeacherRemarksPresenter(private val view: TeacherRemarksContract.View) :
    TeacherRemarksContract.Presenter {
    private val compositeSignal = CompositeSignal()

    /**
     * Null until onResume queries it. While it is null, isValidExtension returns false,
     * isSizeAllowed accepts only sizes of 0 or less, and getMimeType returns an empty string.
     */
    private var uploadLimit: FileUploadLimitPojo? = null
    private var allowedExtensions: List<String?>? = null

    private val job = Job()
    /**
     * onDestroy cancels this scope, which cancels any upload or update still running in it.
     */
    private val scope = ChatComponentHelpers.createMainScope(
        Dispatchers.Main,
        Dispatchers.Main,
        job
    )

    private val model = TeacherAssignmentReportModel()

    init {
        view.setPresenter(this)
    }

    override fun isValid(): Boolean {
        val attachmentCount = view.getAttachmentCount()
        // When this delegate returns true and the URL field is empty, the count is reset to the
        // teacher limit (1 if unknown) and the update is blocked. For example, with a limit of 5,
        // the count becomes 5 and false is returned.
        val exceeded =
            UploadLimitDelegates.isWithinAssignmentTeacherLimit(uploadLimit, attachmentCount)
        return if (exceeded && view.isUrlFieldEmpty()) {
            view.setAttachmentCount(
                uploadLimit?.assignmentAttachmentTeacherFileSizeLimit?.fileUploadLimit ?: 1)
            false
        } else {
            view.addUrlAttachment()
        }
    }

    override fun onDestroy() {
        job.cancel()
        scope.cancel()
        // Disconnects the back, attach, update and validation handlers added in onResume.
        compositeSignal.dispose()
    }

    override fun onResume() {
        view.getClickData()["back"]?.also {
            it.connect {
                view.navigateBack()
            }
            compositeSignal += it
        }

        view.getClickData()["attach"]?.also {
            it.connect {
                val attachmentCount = view.getAttachmentCount()
                // This is the same check as in isValid: a true result resets the count to the
                // limit instead of opening the file picker.
                if (UploadLimitDelegates.isWithinAssignmentTeacherLimit(
                        uploadLimit,
                        attachmentCount
                    )
                ) {
                    view.setAttachmentCount(
                        uploadLimit?.assignmentAttachmentTeacherFileSizeLimit?.fileUploadLimit
                            ?: 1)
                } else {
                    view.openFilePicker()
                }
            }
            compositeSignal += it
        }

        view.getClickData()["update"]?.also {
            it.connect {
                // view.validate runs only after isValid returns true.
                if (isValid()) view.validate()
            }
            compositeSignal += it
        }

        view.setUiValidations().also {
            it.connect {
                view.submitRemarks()
            }
            compositeSignal += it
        }

        view.initialize()
        // Runs on every onResume, so the limits and allowed extensions are read again each time
        // the screen resumes.
        uploadLimit = UploadLimitDelegates.queryFileUploadLimit()
        allowedExtensions = UploadLimitDelegates.getAssignmentTeacherUploadTypes(uploadLimit)
        // Passes the size-limit text to the view's single-argument showError, or an empty string
        // when no limit is loaded.
        view.showError(getFileUrl())
    }

    override fun uploadRemarksFiles(
        id: String?,
        remarks: String?,
        list: ArrayList<File>?,
        attachments: ArrayList<File>,
        submissionId: String?
    ) {
        // When offline, nothing happens: no loading indicator and no message from here.
        if (view.isConnected()) {
            view.showLoading(true)
            scope.launch {
                val result = model.uploadRemarkFiles(remarks, submissionId, list)
                if (result is Result.Success) {
                    // Uploads the local attachments against the success result and builds the
                    // per-file success map that the view receives.
                    val errorList = uploadAssignmentFiles(result, attachments)
                    val uploadTeacherAssignmentPojo = result.data
                    // Only the first returned entry is read.
                    // A missing entry or a null file list becomes an empty one.
                    val it = uploadTeacherAssignmentPojo.firstOrNull()?.file ?: emptyList()

                    view.onFilesUploaded(id, it, errorList)
                }

                // On error, the loader is hidden and the screen is closed before the error dialog
                // is shown.
                if (result is Result.Error) {
                    view.showLoading(false)
                    view.navigateBack()
                    view.showErrorDialog(result.error.message)
                }
            }
        }
    }

    override fun updateStudentRemarks(id: String?, dao: UpdateRemarksDAO) {
        if (view.isConnected()) {
            scope.launch {
                // On success, opens the diagnostic report. On error, shows the dialog before
                // navigating back, which is the reverse of the upload methods' order.
                when (val result = model.updateRemarks(dao)) {
                    is Result.Success -> {
                        view.openDiagnosticReport()
                    }
                    is Result.Error -> {
                        view.showErrorDialog(result.error.message)
                        view.navigateBack()
                    }

                }
            }
        }
    }

    override fun getFileUrl(): String {
        return uploadLimit?.assignmentAttachmentTeacherFileSizeLimit?.fileUploadSizeLimit.orEmpty()
    }

    override fun isValidExtension(extension: String): Boolean =
        allowedExtensions?.contains(".$extension") ?: false

    override fun isSizeAllowed(size: Long): Boolean =
        size <= (uploadLimit?.assignmentAttachmentTeacherFileSizeLimit?.fileUploadSizeLimitByte ?: 0)

    override fun getMimeType(): String {
        return uploadLimit?.assignmentAttachmentTeacherFileSizeLimit?.run {
            // With no file types, the whole result is an empty string, even if image types exist.
            val fileTypes = allowedUploadFileType ?: return@run null
            val allowedTypes =
                allowedUploadImageType.orEmpty() + fileTypes.toList()
            // Image types come first, then file types. Null values become empty strings, and the
            // list is joined with ", ".
            allowedTypes.map {
                it.value.orEmpty()
            }
        }.orEmpty().joinToString()
    }

    /**
     * Asks for signed upload URLs for the listed remark files of the submission, uploads the
     * attachments to them, and hands the uploaded files to the view, which then saves the remarks.
     */
    override fun createSubmission(
        submissionId: String,
        assignmentId: String,
        fileUploadPojos: List<com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.FileUploadPojo>,
        allAttachments: List<com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AttachmentBasePojo>,
        classId: String
    ) {
        if (view.isConnected()) {
            view.showLoading(true)
            scope.launch {
                // Remarks are null here, and the upload descriptors are sent instead of local
                // files.
                when (val result = model.uploadRemarkFiles(null, submissionId, fileUploadPojos)) {
                    is Result.Success -> view.onFilesUploaded(
                        submissionId,
                        result.data.firstOrNull()?.file ?: emptyList(),
                        result.uploadAssignmentFiles(allAttachments)
                    )
                    is Result.Error -> {
                        view.showLoading(false)
                        view.navigateBack()
                        view.showErrorDialog(result.error.message)
                    }
                }
            }
        }
    }
}
