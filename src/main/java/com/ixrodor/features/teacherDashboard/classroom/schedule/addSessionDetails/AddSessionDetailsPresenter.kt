/*
 * Presenter for a screen where a teacher attaches files and saves details for a session. It
 * connects the view's click signals and loads upload limits in onResume. It then checks attachment
 * count, size and extension against those limits. Network calls run on the IO scope and hop back
 * to the main scope to update the view. onDestroy disposes the connected signals and cancels the
 * main scope.
 */
package com.ixrodor.features.teacherDashboard.classroom.schedule.addSessionDetails

import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.classroom.assignments.helper.delegates.UploadLimitDelegates
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.FileUploadLimitPojo
import com.ixrodor.features.teacherDashboard.classroom.helper.UploadTeacherAssignmentPojo
import com.ixrodor.features.teacherDashboard.classroom.schedule.NewSessionModel
import com.ixrodor.features.teacherDashboard.classroom.schedule.helper.AddDetailsDAO
import com.ixrodor.features.teacherDashboard.classroom.schedule.helper.SessionAttachmentDetailsDAO
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.uploadAssignmentFiles
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class AddSessionDetailsPresenter(private val view: AddSessionDetailsContact.View) :
    AddSessionDetailsContact.Presenter {

    /**
     * Null until onResume queries it, so the getters below fall back to empty, zero or false
     * before then.
     */
    private var uploadLimit: FileUploadLimitPojo? = null
    private var allowedExtensions: List<String>? = null
    private val model: NewSessionModel = NewSessionModel()
    /**
     * Every click signal connected in onResume is added here, so onDestroy can dispose all of them
     * together.
     */
    private val signals = CompositeSignal()

    // The main scope uses this job and is cancelled in onDestroy; the IO scope has its own job.
    private val job = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + job)
    private val ioScope = CoroutineScope(Dispatchers.IO + Job())

    init {
        view.setPresenter(this)
    }

    override fun setDetails(addSessionDetailsDAO: AddDetailsDAO) {
        if (view.isConnected()) {
            // Nothing is sent when the view reports no connection. The call runs on IO, and the
            // result is handled on the main scope.
            ioScope.launch {
                val response = model.addSessionDetails(view.sessionTitle, addSessionDetailsDAO)
                uiScope.launch {
                    // Both outcomes turn the loading state off and close the screen. Success shows
                    // its message before closing, while an error shows its dialog after closing.
                    when (response) {
                        is Result.Success -> {
                            view.onToggle(false)
                            view.showSuccess(null, null)
                            view.closeScreen()
                        }
                        is Result.Error -> {
                            view.onToggle(false)
                            view.closeScreen()
                            view.showErrorDialog(response.error.message)
                        }
                    }
                }
            }
        }
    }

    /**
     * When the delegate reports the count within the limit and the view has a link, the count is
     * set to the limit (or 1) and false is returned. Otherwise the result of view.addLink() is
     * returned.
     */
    override fun isValid(): Boolean {
        val isValidSessionImages = UploadLimitDelegates.isWithinSessionTeacherLimit(
                uploadLimit,
                view.attachmentCount
        )
        return if (isValidSessionImages && view.hasLink()) {
            view.attachmentCount = uploadLimit?.sessionAttachmentTeacherFileSizeLimit?.fileUploadLimit ?: 1
            false
        } else view.addLink()
    }

    override fun onDestroy() {
        signals.dispose()
        job.cancel()
        uiScope.cancel()
    }

    /**
     * Each handler is connected only if the view supplies a signal under that key. Unknown or
     * missing keys are skipped.
     */
    override fun onResume() {
        val clickSignals = view.clickData
        clickSignals["attach"]?.let { signal ->
            signal.connect {
                // When the delegate reports the count within the limit, the count is pinned to the
                // limit (1 if none is set) and the picker is not opened.
                if (UploadLimitDelegates.isWithinSessionTeacherLimit(uploadLimit, view.attachmentCount)) {
                    view.attachmentCount = (
                        uploadLimit?.sessionAttachmentTeacherFileSizeLimit?.fileUploadLimit ?: 1
                    )
                } else {
                    view.openFilePicker()
                }
            }
            signals.signals.add(signal)
        }
        clickSignals["back"]?.let { signal ->
            signal.connect {
                view.closeScreen()
            }
            signals.signals.add(signal)
        }
        clickSignals["save"]?.let { signal ->
            signal.connect {
                view.submitDetails()
            }
            signals.signals.add(signal)
        }
        view.initialize()
        view.showSavedDetails()
        // The limits are queried again on every resume, and the allowed extensions are derived
        // from the fresh value.
        uploadLimit = UploadLimitDelegates.queryFileUploadLimit()
        allowedExtensions = UploadLimitDelegates.getAssignmentStudentUploadTypes(uploadLimit)
        view.showError(getFileUrl())
    }

    override fun getFileUrl(): String {
        // Returns an empty string when no limit has been loaded.
        return uploadLimit?.sessionAttachmentTeacherFileSizeLimit?.fileUploadSizeLimit ?: ""
    }

    override fun isValidExtension(extension: String): Boolean {
        // Stored extensions carry a leading dot, so "pdf" is checked as ".pdf".
        return allowedExtensions?.contains(".$extension") ?: false
    }


    /**
     * Turns the loading state on, uploads the files on IO, and on success builds the attachment
     * list that is shown with the selected days.
     */
    override fun createSession( title: String, selectedFiles: List<Any?>,selectedFilesNames: List<com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AttachmentBasePojo>) {
        if (view.isConnected()) {
            view.onToggle(true)
            ioScope.launch {
                val response = model.uploadSessionFile( title, selectedFiles)
                uiScope.launch {
                    when (response) {
                        is Result.Error -> {
                            view.onToggle(false)
                            view.closeScreen()
                            view.showErrorDialog(response.error.message)
                        }
                        is Result.Success -> {
                            // The map is keyed by file name. A file with a null name is looked up
                            // under "".
                            val statusMap = response.uploadAssignmentFiles(selectedFilesNames)
                            val pojo = response.data as List<UploadTeacherAssignmentPojo>
                          val items = arrayListOf<SessionAttachmentDetailsDAO>()
                            pojo.forEach { item ->
                                item.file?.forEach { file ->
                                    (statusMap[file.fileName ?: ""] == true).let { uploaded ->
                                        if (uploaded)
                                            items.add(
                                                SessionAttachmentDetailsDAO(
                                                    fileType = "file",
                                                    fileUrl = file.fileUrl,
                                                    fileName = file.fileName,
                                                ))
                                        else view.sessionTitle = file.fileName ?: ""
                                    }
                                }
                            }
                            // Uploaded attachments come first in the list, followed by the view's
                            // selected days.
                            items.addAll(view.selectedDays)
                            view.showSelectedDays(items)
                        }
                    }
                }
            }
        }
    }

    override fun isSizeAllowed(fileSize: Long): Boolean {
        // Inclusive bound: with a limit of 1000 bytes, a 1000-byte file passes and a 1001-byte
        // file fails. With no limit loaded, only 0-byte files pass.
        return fileSize <= (uploadLimit?.sessionAttachmentTeacherFileSizeLimit?.fileUploadSizeLimitByte ?: 0)
    }


    override fun getMimeType(): String {
        // Image types are listed before file types, duplicates are removed, and the values are
        // joined with ", ". If the file-type list is null, the result is "" even when image types
        // exist.
        return uploadLimit?.sessionAttachmentTeacherFileSizeLimit?.let {
            it.allowedUploadFileType?.let { allowed ->
                val combined = it.allowedUploadImageType.toList() + allowed.toList()
                combined.distinct().map { item -> item.value ?: "" }.joinToString()
            }
        } ?: ""
    }
}
