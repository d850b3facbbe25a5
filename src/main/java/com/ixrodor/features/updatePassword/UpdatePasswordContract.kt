/*
 * Declares the view, presenter and model roles for the password update screen. The view supplies
 * input through getEnteredPassword and getEmail, receives results through success callbacks, and
 * handles progress, errors and navigation. Several view members have empty default bodies, so
 * implementers may skip them.
 */
package com.ixrodor.features.updatePassword

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.Form
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.login.helper.ClassDetailPojo
import com.ixrodor.features.login.helper.LoginPojo

interface UpdatePasswordContract {

    /**
     * Besides its own members, the view takes on the click, validation, error-dialog,
     * progress-toggle, initial-string, network-error and connectivity contracts from the base
     * listener package.
     */
    interface View : Listener.Click, Form.Validation, Dialog.Status.Error,
        Dialog.ProgressDialog.Toggle, InitialString, Dialog.NetworkError, NetworkConnection {

        fun setPresenter(presenter: Presenter)

        /**
         * Returns entered password string
         */
        fun getEnteredPassword(): String

        fun onPasswordUpdated(value: HashMap<String, Any?>?)

        fun showMessage(message: String)

        fun showSuccessMessage(message: String) {}

        fun showToast(message: String?)

        /**
         * Clears all field
         */
        fun clearFields()

        fun onLoginSuccess(loginPojo: LoginPojo)

        fun onUpdateSuccess(loginPojo: LoginPojo)

        /**
         * Returns email address
         */
        fun getEmail(): String?

        fun showProgress()

        fun hideProgress() {}

        fun showErrorMessage(errorCode: String)

        fun showValidationErrors(errors: Map<*, *>) {}

        override fun onToggle(toShow: Boolean)

        fun saveEmail(email: String?)

        fun navigateBack()

        fun onValidationErrors(map: Map<String, Any>)

        /**
         * The default showEnrollResult passes its message as the roleName argument, so an
         * implementer receives the error text in that parameter.
         */
        fun navigateToStudentDashboard(classPojos: ClassDetailPojo?, roleName: String?)

        /**
         * The result of joining the class given at sign-in: the student dashboard opens with the
         * joined class, or with the error message.
         */
        fun showEnrollResult(classPojos: ClassDetailPojo? = null, message: String? = null) =
            navigateToStudentDashboard(classPojos, message)

        fun onClassDetailsLoaded(classDetailPojo: ClassDetailPojo? = null, classId: String? = null) {}
    }

    /**
     * Presenter and Model add no members of their own; Presenter gets only lifecycle and
     * validation-success hooks from its parents.
     */
    interface Presenter : LifeCycle, Form.ValidationSuccess
    interface Model
}
