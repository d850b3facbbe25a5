/*
 * Contract between the assignment confirmation screen's view and presenter. The view gathers
 * click, network-error, error and success dialog, string-resource and connectivity callbacks. The
 * presenter submits or edits an assignment from upload data and attaches files.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.confirmAssignment

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.base.listener.Resource
import com.ixrodor.features.teacherDashboard.classroom.helper.UploadAssignmentDAO
import com.ixrodor.features.teacherDashboard.classroom.helper.AssignmentFile
import java.io.File
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.FileUploadPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AttachmentBasePojo

interface ConfirmAssignmentContract {
    interface View: Listener.Click, Dialog.NetworkError, Dialog.Status.Error, InitialString,
        Dialog.Status.Success, Resource.StringResource,
        NetworkConnection {
        /**
         * Redeclares an inherited method. Both the message and its type may be null.
         */
        override fun showError(error: String?, type: String?)

        fun getLocalizedString(id: Int): String
    }
    interface Presenter: LifeCycle {
        fun submitAssignment(assignmentPostDAO: UploadAssignmentDAO)
        /**
         * Editing pairs the existing assignment's id with the same upload body type that
         * submitAssignment takes.
         */
        fun editAssignment(id: String, assignmentBody: UploadAssignmentDAO)
        fun dismiss()

        /**
         * Receives new uploads and existing attachments as separate lists.
         */
        fun attachFiles(classes: String, fileUpload: List<FileUploadPojo>, attachments: List<AttachmentBasePojo>)

        fun destroy()
    }
}
