/*
 * Declares the contract for the give-assignment screen. The View exposes form field getters,
 * loading and feedback hooks, and date and attachment pickers. The Presenter handles text and
 * attachment changes and reports whether the form is valid. The view receives the presenter
 * through setPresenter, and both sides also take on shared listener interfaces from the base
 * package.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.giveAssignment

import com.ixrodor.base.listener.AttachmentCheck
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.Form
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.utils.signal.Signal

/**
 * Contract between the view, presenter and model of the give-assignment screen.
 */
interface GiveAssignmentContract {

    /**
     * Besides its own methods, every View implementation must also satisfy the seven inherited
     * listener interfaces.
     */
    interface View : Listener.Click, Form.ValidationX, Dialog.NetworkError, Dialog.Status.Error,
        NetworkConnection, AttachmentCheck.View, InitialString {

        // Core View Setup
        fun setPresenter(presenter: Presenter)
        fun scrollToTop()
        fun hideKeyboard()
        fun dismissDialog()

        // Navigation & User Feedback
        fun navigateBack()
        fun showMessage(message: String)
        fun showSnackbar()

        // Form State Management
        fun clearForm()
        fun resetForm()
        fun isEditable(): Boolean
        fun setLoading(isLoading: Boolean)
        fun showProgress()
        fun hideLoader()
        /**
         * Despite its name, the parameter is a nullable String and may be left out.
         */
        fun showError(int: String? = null)
        fun showSuccess()

        // Form Input Methods
        fun getAssignmentTitle(): String
        fun getTopic(): String
        fun getDueDate(): String

        /**
         * Marks come back as raw text, so any numeric parsing is left to the caller.
         */
        fun getMarks(): String
        fun getInstructions(): String

        // Form Validation
        fun isFormValid(): Boolean
        fun isSubmitEnabled(): Boolean

        // Date Picker Operations
        fun showDatePicker()

        // File/Attachment Management
        fun openFilePicker()
        fun showAttachmentPicker()
        fun showAttachments(attachments: List<Com>)
        fun showEmptyState()
        fun hasAttachments(): Boolean
        fun uploadAttachments(attachments: List<Com>): Signal
        /**
         * Takes a mutable ArrayList, unlike the presenter's setAttachments, which accepts any List
         * or null.
         */
        fun updateAttachments(attachments: ArrayList<SelectedFile>)
        fun setSelectedFiles(attachments: ArrayList<SelectedFile>)
    }

    interface Presenter : LifeCycle, AttachmentCheck.Presenter {
        // User Interaction Handlers
        fun onTextChanged(text: String)
        fun setAttachments(selectedFiles: List<SelectedFile>?)
        fun isValid(): Boolean
        fun getDescription(): String
    }

    interface Model
}
