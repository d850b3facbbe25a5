/*
 * Drives the submission details screen: onResume connects each click signal the view exposes to
 * its view handler, keeps them in compositeSignal, sets up the views and loads upload limits.
 * Those limits back every file check, so getFileUrl, isValidExtension, isSizeAllowed and
 * getMimeType give empty or failing answers until onResume has run.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report.submissionDetails

import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.classroom.assignments.helper.delegates.UploadLimitDelegates
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.FileUploadLimitPojo
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.UpdateRemarksDAO
import com.ixrodor.utils.signal.CompositeSignal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SubmissionDetailsPresenter(val view: SubmissionDetailsContract.View) :
    SubmissionDetailsContract.Presenter {

    val compositeSignal = CompositeSignal()
    /**
     * The Main dispatcher means view calls made after a suspended model call run on the main
     * thread.
     */
    val scope = CoroutineScope(Dispatchers.Main + Job())
    val model = SubmissionDetailsModel()
    var fileUploadLimitPojo: FileUploadLimitPojo? = null
    var allowedExtensions: ArrayList<String>? = null

    override fun onResume() {
        // Each key is optional, and a key missing from clickData gets no handler.
        view.clickData["back"]?.let {
            it.connect { view.onBackClicked() }
            compositeSignal.signals.add(it)
        }
        view.clickData["updateRemarks"]?.let {
            it.connect { view.validate() }
            compositeSignal.signals.add(it)
        }
        view.clickData["filePicker"]?.let {
            it.connect { view.onFilePickerClicked() }
            compositeSignal.signals.add(it)
        }
        view.clickData["viewHistory"]?.let {
            it.connect { view.onViewHistoryClicked() }
            compositeSignal.signals.add(it)
        }
        view.clickData["add"]?.let {
            it.connect { view.onAddClicked() }
            compositeSignal.signals.add(it)
        }
        view.clickData["resetTestpaper"]?.let {
            it.connect { view.onResetTestpaperClicked() }
            compositeSignal.signals.add(it)
        }
        view.clickData["viewAnswers"]?.let {
            it.connect { view.onViewAnswersClicked() }
            compositeSignal.signals.add(it)
        }

        // Unlike the click signals, this connection is not added to compositeSignal.
        view.validationSignal.connect { view.onValidationChanged() }

        view.initialize()
        view.setupViews()

        // This is loaded before setFileSizeLimit because getFileUrl reads fileUploadLimitPojo and
        // gives an empty string while it is unset.
        fileUploadLimitPojo = UploadLimitDelegates.queryFileUploadLimit()
        allowedExtensions =
            UploadLimitDelegates.getAssignmentStudentUploadTypes(fileUploadLimitPojo)
        view.setFileSizeLimit(getFileUrl())
    }

    fun updateStudentRemarks(dao: UpdateRemarksDAO) {
        // With no connection, nothing is sent and no error is shown.
        if (view.isConnected()) {
            scope.launch {
                when (val result = model.updateSubmissionRemarks(dao)) {
                    is Result.Success<*> -> {
                        // The grade is shown only when the request carried one.
                        dao.grade?.let { view.setGrade(it.toDouble()) }
                        view.onRemarksUpdated()
                    }
                    is Result.Error -> {
                        view.showError(result.error.message)
                    }
                }
            }
        }
    }

    override fun getFileUrl(): String {
        return fileUploadLimitPojo?.assignmentAttachmentTeacherFileSizeLimit?.fileUploadSizeLimit
            ?: ""
    }

    override fun isValidExtension(fileExt: String): Boolean {
        // Extensions are stored with a leading dot, so "pdf" is looked up as ".pdf".
        return allowedExtensions?.contains(".$fileExt") ?: false
    }

    override fun isSizeAllowed(videoSize: Long): Boolean {
        // A missing byte limit becomes 0, so only an empty file passes; with a limit of 5000, a
        // size of 5000 passes and 5001 fails.
        val allowedSize: Int =
            fileUploadLimitPojo?.assignmentAttachmentTeacherFileSizeLimit?.fileUploadSizeLimitByte
                ?: 0
        return videoSize <= allowedSize
    }

    override fun getMimeType(): String {
        // Image types first, then file types, without duplicates
        return fileUploadLimitPojo?.assignmentAttachmentTeacherFileSizeLimit?.let {
            // If allowedUploadFileType is null, the whole result is an empty string, image types
            // included; null values become empty entries, joined with ", ".
            it.allowedUploadFileType?.let { fileTypes ->
                (it.allowedUploadImageType.toList() + fileTypes.toList()).distinct()
                    .map { data -> data.value ?: "" }
            }
        }.orEmpty().joinToString()
    }
}
