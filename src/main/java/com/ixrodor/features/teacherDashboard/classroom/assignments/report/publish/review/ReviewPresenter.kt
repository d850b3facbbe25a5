/*
 * Drives a teacher's review screen, connecting the view's back, attach and update click signals
 * and its validation signal, then loading file upload limits, in onResume. It also uploads remark
 * files and updates student remarks through the report model, inside a main-dispatcher coroutine
 * scope. uploadLimit and allowedFileExtensions are filled in onResume and read by the extension,
 * size, MIME and limit-text helpers. Until onResume runs, those helpers reject files or return
 * empty text. lastUpdateSucceeded is written by updateStudentRemarks and read by finishIfDone.
 * onDestroy ends the job, cancels the scope and disposes every collected signal.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report.publish.review

import com.ixrodor.api.Result
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.features.dashboard.classroom.assignments.helper.delegates.UploadLimitDelegates
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.FileUploadLimitPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AttachmentBasePojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.FileUploadPojo
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.TeacherAssignmentReportModel
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.UpdateRemarksDAO
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.uploadAssignmentFiles
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ReviewPresenter(private val view: ReviewContract.View) : ReviewContract.Presenter {

    private val signals = CompositeSignal()
    private val job = Job()
    private val scope = ChatComponentHelpers.createMainScope(Dispatchers.Main, Dispatchers.Main, job)
    private val model = TeacherAssignmentReportModel()

    private var uploadLimit: FileUploadLimitPojo? = null

    private var allowedFileExtensions: ArrayList<String>? = null
    private var lastUpdateSucceeded: Boolean? = null

    init {
        view.setPresenter(this)
    }

    /**
     * Returns false only when the limit delegate reports true and the view already has a URL; in
     * that case it also pushes the limit to the view. Otherwise the result is whatever
     * view.addUrl() returns.
     */
    override fun canSubmit(): Boolean = if (
        UploadLimitDelegates.isWithinAssignmentTeacherLimit(uploadLimit, view.getAttachmentCount()) &&
        view.hasUrl()
    ) {
        // Falls back to 1 when upload limits were never loaded.
        view.setAttachmentCount(uploadLimit?.assignmentAttachmentTeacherFileSizeLimit?.fileUploadLimit ?: 1)
        false
    } else {
        view.addUrl()
    }

    override fun onDestroy() {
        job.complete()
        scope.cancel(null)
        signals.dispose()
    }

    override fun onResume() {
        // Each connected signal is added to the composite so that onDestroy can dispose all of
        // them at once.
        view.getClickData().apply {
            get("back")?.also { thisSignal ->
                thisSignal.connect {
                    view.finishScreen()
                }
                signals.add(thisSignal)
            }
            get("attach")?.also { thisSignal ->
                thisSignal.connect {
                    if (UploadLimitDelegates.isWithinAssignmentTeacherLimit(uploadLimit, view.getAttachmentCount()))
                        view.setAttachmentCount(uploadLimit?.assignmentAttachmentTeacherFileSizeLimit?.fileUploadLimit ?: 1)
                    else
                        view.openFilePicker()
                }
                signals.add(thisSignal)
            }
            get("update")?.also { thisSignal ->
                thisSignal.connect {
                    if (canSubmit())
                        view.validate()
                }
                signals.add(thisSignal)
            }
        }.also {
            // submitReport runs whenever the view's validation signal fires, separately from the
            // update click path.
            view.getValidationSignal().also { thisSignal ->
                thisSignal.connect { view.submitReport() }
                signals.add(thisSignal)
            }
        }
            .also { view.initialize() }
            .also {
                // The limits are queried after view.initialize(), and the limit text is shown only
                // after this query.
                UploadLimitDelegates.queryFileUploadLimit().also { limit ->
                    uploadLimit = limit
                    allowedFileExtensions = UploadLimitDelegates.getAssignmentStudentUploadTypes(limit)
                }
            }
            .also { view.showError(getFileUrl()) }
    }

    override fun uploadRemarksFiles(
        submissionId: String,
        assignmentId: String,
        files: List<FileUploadPojo>,
        attachmentBaseList: List<AttachmentBasePojo>,
        classId: String
    ) {
        // When the view reports no connection, nothing is launched and no loading state is set.
        if (view.isConnected()) {
            view.setLoading(true)
            scope.launch {
                when (
                    val apiResponse = model.uploadRemarks(
                        submissionId,
                        null,
                        files
                    )
                ) {
                    is Result.Success -> {
                        apiResponse.uploadAssignmentFiles(attachmentBaseList).also {
                            val assignmentList =
                                apiResponse.data.firstOrNull()?.file ?: listOf()
                            view.onFilesUploaded(
                                submissionId,
                                assignmentList,
                                it
                            )
                        }
                    }
                    is Result.Error -> {
                        // On error the loading state is cleared before the screen is closed and
                        // the message dialog is shown.
                        view.setLoading(false)
                        view.finishScreen()
                        view.showErrorDialog(apiResponse.error.message)
                    }
                }
            }
        }
    }

    override fun updateStudentRemarks(studentId: String, updateParams: UpdateRemarksDAO) {
        if (view.isConnected()) {
            scope.launch {
                when (val apiResponse = model.updateRemarks(updateParams)) {
                    is Result.Success -> {
                        lastUpdateSucceeded = true
                        view.finishScreen()
                    }
                    is Result.Error -> {
                        lastUpdateSucceeded = false
                        view.showErrorDialog(apiResponse.error.message)
                        view.finishScreen()
                    }
                }
            }
        }
    }

    override fun finishIfDone() {
        // This holds once either branch of updateStudentRemarks has completed, and stays false
        // while the flag is still null.
        if (lastUpdateSucceeded == true || lastUpdateSucceeded == false) {
            view.finishScreen()
        }
    }

    override fun getFileUrl(): String = uploadLimit?.assignmentAttachmentTeacherFileSizeLimit?.fileUploadSizeLimit ?: ""

    /**
     * The extension is expected without a dot, so "pdf" is checked as ".pdf". The result is false
     * until limits are loaded.
     */
    override fun isValidExtension(extension: String): Boolean = allowedFileExtensions?.contains(".$extension") ?: false

    /**
     * With no loaded limit the bound is 0, so only sizes of 0 or less pass.
     */
    override fun isSizeAllowed(size: Long): Boolean = size <= (uploadLimit?.assignmentAttachmentTeacherFileSizeLimit?.fileUploadSizeLimitByte ?: 0)

    /**
     * Combines image types with file types, drops duplicates and maps null values to "", then
     * joins them with ", ". The result is "" when the limit or allowedUploadFileType is null.
     */
    override fun getMimeType(): String = uploadLimit?.assignmentAttachmentTeacherFileSizeLimit?.run {
        allowedUploadFileType?.toList()?.let { fileTypes ->
            (allowedUploadImageType.toList() + fileTypes).distinct().map { it.value ?: "" }
        }
    }?.joinToString().orEmpty()
}
