/*
 * Drives a rich-text editor screen: it loads a student's assignment details into the editor, shows
 * a teacher's submission report, and uploads an attached image before handing its URL to the view.
 * Network work runs on an IO scope and every view update is posted back through a Main scope. Both
 * scopes share one Job, so cancelling that Job's children in onStart stops any load or upload
 * still in flight. The constructor registers the presenter with the view, so the view can call it
 * from then on.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.richtext

import com.ixrodor.api.Result
import com.ixrodor.chatroom.signal.CompositeSignal
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.FileUploadPojo
import com.ixrodor.features.dashboard.classroom.assignments.submitAssignments.SubmitAssignmentsModel
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.StudentSubmission
import com.ixrodor.utils.appUrl
import com.ixrodor.utils.uploadToAWS
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class RichTextFormPresenter(val view: RichTextFormContract.View) :
    RichTextFormContract.Presenter {
    val signals = CompositeSignal()
    /**
     * Parent of both scopes, so cancelling its children reaches coroutines launched from either
     * one.
     */
    private val job = Job()
    private val model = SubmitAssignmentsModel()
    private val mainScope =
        CoroutineScope(Dispatchers.Main + job)
    private val ioScope = CoroutineScope(Dispatchers.IO + job)

    init {
        view.setPresenter(this)
    }

    override fun onStart() {
        view.clearFallback()
        // Cancels running children but keeps the Job itself active, so later launches on either
        // scope still run.
        job.cancelChildren()
        signals.dispose()
    }

    override fun onStop() {
        // Passing null for both the assignment data and the report resets the editor.
        view.showEditor(null, null)
    }

    override fun submitRichText(assignmentId: String) {
        if (view.isConnected()) {
            ioScope.launch {
                // A studentId is sent only when the role is not exactly "Student"; for "Student"
                // it is null.
                val userId = if (view.getRole() != "Student") {
                    view.getUserId()
                } else {
                    null
                }
                when (val assignmentResult = model.loadStudentAssignmentDetails(
                    classId = assignmentId,
                    studentId = userId
                )) {
                    is Result.Success -> {
                        // The result arrives on an IO thread, so the view is updated from the Main
                        // scope.
                        mainScope.launch {
                            view.showEditor(assignmentResult.data, null)
                        }
                    }
                    is Result.Error -> {
                        mainScope.launch {
                            view.showError(
                                assignmentResult.error.message,
                                null
                            )
                            // The error is shown before navigating back, inside the same
                            // main-thread coroutine.
                            view.navigateBack()
                        }
                    }
                }
            }
        } else {
            view.onNetworkError()
        }
    }

    override fun submitReport(submission: StudentSubmission) {
        view.showEditor(null, submission)
    }

    override fun attachFile(imagePath: String?) {
        ioScope.launch {
            // Each id is taken from the first source that is not null; if all are null, null is
            // passed on to the upload request.
            val classId =
                view.getStudentAssignmentData()?.classId ?: view.getClassId()
                ?: view.getAssignmentReport()?.classId
            val assignmentId =
                view.getStudentAssignmentData()?.id ?: view.getAssignmentId()
            val fileSize = File(imagePath.toString()).length()
            // A single entry is declared under the fixed name "image.png" with the size of the
            // local file.
            val data = listOf(
                FileUploadPojo(
                    "image.png",
                    fileSize
                )
            )

            val uploadedFiles = model.uploadSubmissionFiles(
                classId, assignmentId, data
            )
            when (uploadedFiles) {
                is Result.Success -> {
                    // For each returned file that has a signed URL, the local image is sent there.
                    // Only when uploadToAWS returns true does the view get the file's URL passed
                    // through appUrl. Upload errors come back through the callback and are shown
                    // on the main thread.
                    uploadedFiles.data?.map { uploaded ->
                        uploaded.file?.map { assignmentFile ->
                            assignmentFile.fileSignedUrl?.let { url ->
                                imagePath?.let {
                                    if (uploadToAWS(File(it), url) { err ->
                                            mainScope.launch {
                                                view.showErrorMessage(err)
                                            }
                                        }
                                    ) {
                                        mainScope.launch {
                                            view.signUrl(
                                                appUrl(assignmentFile.fileUrl.toString())
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                is Result.Error -> {
                    mainScope.launch {
                        view.showErrorMessage(uploadedFiles.error.message)
                    }
                }
            }
        }
    }

    fun refresh() {
        // Only forwards to the view's onSubmit.
        view.onSubmit()
    }
}
