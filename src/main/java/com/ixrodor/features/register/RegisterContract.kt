/*
 * Declares the view, presenter and model roles of the register screen. The view interface gathers
 * shared listener interfaces for errors, strings, connectivity, validation, clicks and captcha. On
 * top of those it adds the calls a presenter makes to fill spinners, switch the layout by role,
 * read form values, save preferences and navigate. Presenter only combines the lifecycle,
 * validation-success and captcha-verified interfaces, and Model declares nothing of its own.
 */
package com.ixrodor.features.register

import com.ixrodor.base.listener.Captcha
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.Form
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.login.helper.LoginPojo
import com.ixrodor.utils.signal.Signal

interface RegisterContract {

    interface View : Dialog.Status.Error, InitialString, NetworkConnection,
        Dialog.NetworkError, Form.Validation, Listener.Click, Captcha {

        fun navigateToSuccess(map: HashMap<*, *>?)
        fun setCountryRequired(isMissing: Boolean)
        fun saveDeviceToken(token: String)
        fun getEmailAddress(): String
        fun getClassCode(): String?
        fun getSelectGradeText(): String
        fun getDeviceToken(): String
        fun getEnteredEmail(): String
        fun getRole(): String
        fun setUpRoleLayout(isParent: Boolean)
        fun hideGradeSpinner()
        fun showPhoneLinks()
        /**
         * isProgress defaults to false, so callers that omit it get the dismissing form of the
         * dialog.
         */
        fun showCaptchaDialog(function: ((Pair<String?, String?>) -> Unit)?, isProgress: Boolean = false)
        fun showParentTitle()
        fun onLoginResponse(loginPojo: LoginPojo)
        fun hidePassword()
        fun saveFeatures(features: String)
        fun savePopupPreferences(map: Map<*, *>)
        fun showStudentTitle()
        /**
         * Both signal factories take untyped lists; the implementation casts each item to
         * CountryPojo or GradeItemPojo.
         */
        fun createCountrySignal(countries: List<*>): Signal<Int>
        fun createSourceSignal(grades: List<*>): Signal<Int>
        /**
         * id is a string resource id for the warning message.
         */
        fun showDownloadWarning(id: Int): Signal<Boolean>
        fun getRoleSignal(): Signal<*>
        fun setPresenter(presenter: RegisterPresenter)
        fun setUpParentLayout(isParent: Boolean)
        fun showError(role: String)
        fun selectParentRole()
        /**
         * validateParent and validateStudent emit the collected form into the given signal instead
         * of returning it.
         */
        fun validateParent(signal: Signal<*>)
        fun resetGradeLayout(role: Int, grades: List<*>)
        fun showSpinnerItems(position: Int, items: List<*>)
        fun facebookLogin()
        fun navigateToClassCodeLogin(value: String?)
        fun validateStudent(signal: Signal<*>)
        fun showClassCodeAccepted()
        fun launchGoogleSignIn()
        fun setTextWatcher()
        fun navigateToDashboard()
        fun captchaVerified(token: String?)
        fun receiveDeviceToken(function: ((String) -> Unit)?)
        fun saveEmail(email: String)
        fun logout()
        fun showMessage(title: String?, message: String?)
        fun showCountryProgress(isLoading: Boolean)

    }

    interface Presenter : LifeCycle, Form.ValidationSuccess, Captcha.Verified

    interface Model

}
