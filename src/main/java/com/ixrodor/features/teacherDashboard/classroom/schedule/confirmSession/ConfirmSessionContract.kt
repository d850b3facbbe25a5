/*
 * Defines the two sides of the confirm-session screen. View exposes the screen operations:
 * closing, dismissing, loading state, attachments, upload errors and the success message.
 * Presenter creates or updates a session, uploads attachment files and replays the saved result.
 * The View receives its Presenter through attachPresenter, and it also inherits error dialogs,
 * click data, connectivity checks and initialization from the base listener interfaces.
 */
package com.ixrodor.features.teacherDashboard.classroom.schedule.confirmSession

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.teacherDashboard.classroom.helper.AssignmentFile
import com.ixrodor.features.teacherDashboard.classroom.helper.ClassRoomAttachmentResult
import com.ixrodor.features.teacherDashboard.classroom.schedule.helper.NewSessionDAO
import com.ixrodor.features.teacherDashboard.classroom.schedule.helper.SessionAttachmentDetailsDAO

interface ConfirmSessionContract {

    interface View : Dialog.Status.Error,
        Dialog.NetworkError, Listener.Click, NetworkConnection, InitialString {
        fun closeScreen()
        fun dismissScreen()
        fun finishSetup()
        fun attachPresenter(presenter: Presenter)
        fun showSessionCreated()
        fun showNextScreen()
        /**
         * Called once for each file that did not upload, with that file's name.
         */
        fun showUploadError(file: String)
        fun setLoading(isLoading: Boolean)
        fun setAttachments(attachments: List<SessionAttachmentDetailsDAO>)
        /**
         * The presenter appends these existing attachments after the newly uploaded ones before
         * calling setAttachments.
         */
        fun getExistingAttachments(): List<SessionAttachmentDetailsDAO>

        override fun showError(errorTitle: String?, error: String?)
    }

    interface Presenter : LifeCycle {
        /**
         * Chooses between creating a new session and updating an existing one, based on the DAO's
         * id and its single-recurring-edit flag.
         */
        fun createSession(newSessionDAO: NewSessionDAO)
        fun showResult()
        /**
         * file is what gets uploaded, and assignmentFile is compared with the upload response to
         * decide which files succeeded.
         */
        fun uploadFiles(
            roomId: String,
            file: List<ClassRoomAttachmentResult>,
            assignmentFile: List<com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AttachmentBasePojo>
        )
    }
}
