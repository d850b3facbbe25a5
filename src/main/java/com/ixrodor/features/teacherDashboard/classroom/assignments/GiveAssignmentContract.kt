package com.ixrodor.features.teacherDashboard.classroom.assignments

import com.ixrodor.base.listener.AttachmentCheck
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.Form
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.utils.signal.Signal

/**
 * Groups the Model, View and Presenter interfaces for the give-assignment screen under one name.
 */
interface GiveAssignmentContract {

    interface Model

    /**
     * The View takes on click, validation, dialog, connectivity, attachment and initial-string
     * behaviour from the shared listener interfaces.
     */
    interface View : Listener.Click, Form.ValidationX, Dialog.NetworkError,
        Dialog.Status.Error, NetworkConnection, AttachmentCheck.View, InitialString {
        fun setPresenter(presenter: Presenter)
        fun setRemarks(remarks: String)
        fun getRemarks(): String
        fun getDueDate(): String
        fun getSubject(): String
        fun getInstructions(): String
        fun clearForm()
        fun displayList(list: List<AssignmentAttachmentDto>)
        fun observeAttachments(list: List<AssignmentAttachmentDto>): Signal<List<AssignmentAttachmentDto>>
        /**
         * Update and show take an ArrayList, while display and observe accept any List.
         */
        fun updateAttachments(list: ArrayList<AssignmentAttachmentDto>)
        fun showAttachments(list: ArrayList<AssignmentAttachmentDto>)
        fun clearAttachments()
        fun hasAttachments(): Boolean
        fun checkAttachment(): Boolean
        fun setSubmitEnabled(enabled: Boolean)
        fun isEditable(): Boolean
        fun showDialog()
        fun showDatePicker()
        fun showError(message: String)
        fun dismiss()
        fun isFormValid(): Boolean
        fun showRetry()
        fun showProgress()
        fun hideProgress()
        fun showSuccess()
        fun showEmptyState()
        fun showDefault()
        fun showPermissionDenied()
    }

    /**
     * The Presenter pairs with the View through the AttachmentCheck View and Presenter interfaces.
     */
    interface Presenter : LifeCycle,
        AttachmentCheck.Presenter {
        fun isValid(): Boolean
        fun submit()
        fun setAttachments(list: List<AssignmentAttachmentDto>)
        fun getTitle(): String
    }
}
