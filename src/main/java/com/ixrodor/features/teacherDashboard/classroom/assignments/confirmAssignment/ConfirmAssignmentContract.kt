package com.ixrodor.features.teacherDashboard.classroom.assignments.confirmAssignment

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.base.listener.Resource
import com.ixrodor.features.teacherDashboard.classroom.helper.UploadAssignmentDAO

interface ConfirmAssignmentContract {
    interface View: Listener.Click, Dialog.NetworkError, Dialog.Status.Error, InitialString,
        Dialog.Status.Success, Resource.StringResource,
        NetworkConnection
    interface Presenter: LifeCycle {
        fun submitAssignment(assignmentPostDAO: UploadAssignmentDAO)
        /**
         * Editing reuses the same UploadAssignmentDAO as submission, plus the id of the assignment
         * being edited.
         */
        fun editAssignment(assignmentId: String, assignmentPostDAO: UploadAssignmentDAO)
        /**
         * Files and links are untyped lists, so this contract does not constrain what each element
         * holds.
         */
        fun attachFiles(assignmentId: String, files: List<*>, links: List<*>)
        fun dismiss()
    }
}
