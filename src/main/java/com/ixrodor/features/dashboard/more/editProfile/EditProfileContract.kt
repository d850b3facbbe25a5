/*
 * Declares the presenter, model and view roles of the edit-profile screen as nested interfaces.
 * The presenter only combines shared listener interfaces, and the model interface declares
 * nothing. The view exposes the form's current input values as properties and renders one of three
 * profile types.
 */
package com.ixrodor.features.dashboard.more.editProfile

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.Form
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.IsB2C
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.base.listener.Resource
import com.ixrodor.features.profile.helper.StudentProfilePojo
import com.ixrodor.features.profile.helper.parent.ParentProfilePojo
import com.ixrodor.features.profile.helper.teacher.TeacherProfilePojo
import com.ixrodor.utils.signal.Signal

interface EditProfileContract {
    interface Presenter : LifeCycle, Form.ValidationSuccess, IsB2C
    interface Model

    interface View : Listener.Click, Form.Validation, Dialog.Status.Success,
        Dialog.NetworkError, InitialString, NetworkConnection, Resource.StringResource {
        /**
         * Takes the concrete EditProfilePresenter rather than the Presenter interface, so
         * implementations depend on that class.
         */
        fun setPresenter(presenter: EditProfilePresenter)
        fun setLoading(isLoading: Boolean)
        fun showProgress()
        fun hideProgress()
        /**
         * Read-only form values that the caller reads from the view, rather than values pushed
         * into it.
         */
        val selectedGrade: Int
        val fullName: String
        val address: String
        val email: String
        val phoneNumber: String
        val updateSignal: Signal<Any>

        fun showStudentProfile(profile: StudentProfilePojo)

        fun showTeacherProfile(profile: TeacherProfilePojo)

        fun showParentProfile(profile: ParentProfilePojo)

        /**
         * Both lists are star-projected, so their element types are not fixed by this contract.
         */
        fun showSubjectsAndGrades(subjects: List<*>, grades: List<*>)

        fun showEmptyState()

        /**
         * The callback receives the validation outcome as a Boolean.
         */
        fun setOnValidated(callback: (Boolean) -> Unit)

        fun clearForm()
        fun showValidationErrors()
        fun onSaveSuccess()

        /**
         * title and flag have defaults, so callers may pass only message; message itself may be
         * null.
         */
        fun showAlert(
            title: String? = null,
            message: String?,
            flag: Boolean = true
        )


        fun hideDialog()
        fun dismissAlert()
        fun hideSaveButton()

        fun showGradePicker()
        fun showPhotoPicker()
        fun showEmailField()
        /**
         * The second flag says whether the change happens during an email update, alongside the
         * general enabled state.
         */
        fun setFieldsEnabled(enabled: Boolean, isUpdatingEmail: Boolean)
    }
}
