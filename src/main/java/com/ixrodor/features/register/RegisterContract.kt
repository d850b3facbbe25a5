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

    /**
     * The register screen's view side. It combines shared dialog, form-validation, network, click
     * and captcha behaviour with the register-specific calls below.
     */
    interface View : Dialog.Status.Error, InitialString, NetworkConnection,
        Dialog.NetworkError, Form.Validation, Listener.Click, Captcha {

        fun setFormData(map: HashMap<*, *>?)
        fun setButtonEnabled(isEnabled: Boolean)
        fun showEmailError(value: String)
        fun getEmailAddress(): String
        fun getPassword(): String?
        fun getPhoneNumber(): String
        fun getStudentName(): String
        fun getReferenceCode(): String
        fun getCouponCode(): String
        fun setSpinnerEnabled(isEnabled: Boolean)
        fun clearErrors()
        fun showPhoneLinks()
        /**
         * isProgress defaults to false, so callers that omit it get the dismissing form of the
         * dialog.
         */
        fun showCaptchaDialog(function: ((Pair<String?, String?>) -> Unit)?, isProgress: Boolean = false)
        fun showSuccessDialog()
        fun navigateToLogin(loginPojo: LoginPojo)
        fun goToHome()
        fun showMessage(message: String)
        fun setParams(map: Map<*, *>)
        fun finishActivity()
        fun createCountrySignal(countries: List<*>): Signal<Int>
        fun createSourceSignal(grades: List<*>): Signal<Int>
        fun createStringSignal(id: Int): Signal<Boolean>
        fun getCountrySignal(): Signal<*>
        fun setPresenter(presenter: RegisterPresenter)
        fun setProgressVisible(isEnabled: Boolean)
        fun showError(role: String)
        fun showCaptcha()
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

    /**
     * The presenter has no members of its own. It reacts to lifecycle events, successful form
     * validation and verified captcha results.
     */
    interface Presenter : LifeCycle, Form.ValidationSuccess, Captcha.Verified

    /**
     * A marker type with no members. RegisterModel implements it.
     */
    interface Model

}
