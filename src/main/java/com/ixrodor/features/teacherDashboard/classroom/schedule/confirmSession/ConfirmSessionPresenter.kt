/*
 * Drives the confirm-session screen: it saves a session, uploads attachments and wires the back
 * and continue clicks. Network calls go through NewSessionModel. Session saves run on a
 * main-thread scope, while uploads run on an IO scope and switch back to the main scope to update
 * the view. The outcome of the last save is kept in sessionSaved, so showResult can close or
 * dismiss the screen later. onDestroy cancels both scopes and disposes the click signals collected
 * in onResume.
 */
package com.ixrodor.features.teacherDashboard.classroom.schedule.confirmSession

import com.ixrodor.api.Result
import com.ixrodor.features.teacherDashboard.classroom.helper.UploadTeacherAssignmentPojo
import com.ixrodor.features.teacherDashboard.classroom.helper.AssignmentFile
import com.ixrodor.features.teacherDashboard.classroom.helper.ClassRoomAttachmentResult
import com.ixrodor.features.teacherDashboard.classroom.schedule.NewSessionModel
import com.ixrodor.features.teacherDashboard.classroom.schedule.helper.NewSessionDAO
import com.ixrodor.features.teacherDashboard.classroom.schedule.helper.SessionAttachmentDetailsDAO
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.uploadAssignmentFiles

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ConfirmSessionPresenter(private val view: ConfirmSessionContract.View) :
    ConfirmSessionContract.Presenter {

    private val signals: CompositeSignal = CompositeSignal()
    /**
     * This job backs uiScope; ioScope has its own separate Job, and both are cancelled in
     * onDestroy.
     */
    private val job = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + job)
    private val ioScope = CoroutineScope(Dispatchers.IO + Job())
    private val model = NewSessionModel()
    /**
     * null means no save has finished yet, and in that state showResult does nothing.
     */
    var sessionSaved: Boolean? = null

    init {
        // Hands this presenter to the view as soon as it is built, so the view can call it
        // straight away.
        view.attachPresenter(this)
    }

    override fun createSession(newSessionDAO: NewSessionDAO) {
        // When offline, nothing happens at all: no loading state is shown and no error is
        // reported.
        if (view.isConnected()) {
            uiScope.launch {
                view.setLoading(true)
                // No id means a new session is posted. With an id and singleRecurringSessionEdit
                // true, the session is first made non-recurring and then updated by its id. Any
                // other case with an id is updated through updateSessionSingle, which is keyed by
                // roomId.
                val response = if (newSessionDAO.id.isNullOrEmpty()) {
                    model.postNewSession(newSessionDAO)
                } else {
                    if (newSessionDAO.singleRecurringSessionEdit == true) {
                        newSessionDAO.recurring = emptyList()
                        //Changing this single recurring session to non-recurring session.
                        newSessionDAO.isRecurring = false
                        model.updateSessionThis("${newSessionDAO.id}", newSessionDAO)
                    } else {
                        model.updateSessionSingle(
                            "${newSessionDAO.roomId}",
                            newSessionDAO
                        )
                    }
                }

                when (response) {
                    is Result.Success -> {
                        // Set before the view is closed, so a later showResult call closes the
                        // screen again instead of dismissing it.
                        sessionSaved = true
                        view.setLoading(false)
                        view.showSessionCreated()
                        view.closeScreen()
                    }
                    is Result.Error -> {
                        sessionSaved = false
                        view.setLoading(false)
                        view.dismissScreen()
                        view.showError(response.error.message)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        signals.dispose()
        uiScope.cancel()
        ioScope.cancel()
        job.cancel()
    }

    override fun showResult() {
        if (sessionSaved == true) {
            view.closeScreen()
        } else if (sessionSaved == false) {
            view.dismissScreen()
        }
    }

    /**
     * The "back" and "continue" click signals are connected only if the view supplies them. Each
     * connected signal is added to signals, so onDestroy can dispose it.
     */
    override fun onResume() {
        view.initialize()
        val clickMap = view.getClickData()

        clickMap["back"]?.let {
            it.connect {
                view.dismissScreen()
            }
            signals.add(it)
        }

        clickMap["continue"]?.let {
            it.connect {
                view.showNextScreen()
            }
            signals.add(it)
        }

        view.finishSetup()
    }

    override fun uploadFiles(
        roomId: String,
        file: List<ClassRoomAttachmentResult>,
        assignmentFile: List<com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AttachmentBasePojo>
    ) {
        if (view.isConnected()) {
            // Loading is set on the calling thread before the IO work starts, and the result is
            // handled back on uiScope.
            view.setLoading(true)
            ioScope.launch {
                val response = model.uploadSessionFile(roomId, file)
                uiScope.launch {
                    when (response) {
                        is Result.Success -> {
                            // uploadMap pairs each file name with an upload flag. For example,
                            // with {"a.pdf": true, "b.png": false}, a.pdf becomes an attachment
                            // and an upload error is shown for b.png.
                            val uploadMap = response.uploadAssignmentFiles(assignmentFile)
                            val data = response.data as List<UploadTeacherAssignmentPojo>
                            // Only the first response entry's files are used, so the data list
                            // must not be empty, or first() throws.
                            val sessionFiles = data.first().file
                            val sessionAttachmentList = arrayListOf<SessionAttachmentDetailsDAO>()
                            sessionFiles?.forEachIndexed { _, assignmentFile ->
                                if (uploadMap[assignmentFile.fileName ?: ""] == true) {
                                    //This was the file that was successfully uploaded.
                                    sessionAttachmentList.add(
                                        SessionAttachmentDetailsDAO(
                                            assignmentFile.fileName,
                                            "file",
                                            assignmentFile.fileUrl
                                        )
                                    )
                                } else {
                                    //this file failed to upload.
                                    view.showUploadError(assignmentFile.fileName ?: "")
                                }
                            }
                            //We add the existing attachments for the session to the added attachments.
                            sessionAttachmentList.addAll(view.getExistingAttachments())
                            // The list holds the new uploads first, in response order, followed by
                            // the existing attachments.
                            view.setAttachments(sessionAttachmentList)
                        }
                        is Result.Error -> {
                            view.setLoading(false)
                            view.dismissScreen()
                            view.showError(response.error.message)
                        }
                    }
                }
            }
        }
    }
}
