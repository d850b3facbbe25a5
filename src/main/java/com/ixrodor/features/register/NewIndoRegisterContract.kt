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
import java.util.HashMap

interface NewIndoRegisterContract {

    /**
     * Click, validation, error-dialog, network and captcha callbacks come from the inherited
     * listener interfaces.
     */
    interface View : Listener.Click, Form.Validation, Dialog.NetworkError,
        Dialog.Status.Error, NetworkConnection, Captcha.Verified, InitialString {
        fun setPresenter(presenter: NewIndoRegisterPresenter)

        fun showProgress()

        /** Sets the screen's texts once the click sources are registered. */
        fun bindViews()

        fun hideProgress()

        fun facebookLogin()

        fun getPassword(): String

        fun setEmail(email: String)

        fun getEmail(): String

        fun showTermsDialog()

        /**
         * The listener takes a nullable String, so handlers must accept null.
         */
        fun receiveDeviceToken(listener: (String?) -> Unit)

        fun showRegisterButton()

        fun getCaptchaInput(): String

        fun getSignalAt(index: Int): Signal<*>

        fun saveFeatures(features: String)

        fun showMessage(message: String)

        fun onLoginResponse(response: LoginPojo)

        fun navigateToNext()

        fun dismissDialog()

        fun fillRegistrationForm(formData: HashMap<*, *>?)

        fun showSchoolName(schoolName: String)

        fun clearForm()

        /**
         * Map values are nullable, so a field key may arrive with no message.
         */
        fun showFieldErrors(fieldErrors: Map<*, *>)

        fun showChoice(listener: ((Pair<String?, String?>) -> Unit)?, cancelable: Boolean)

        fun validateStudent(signal: Signal<Any>)
        fun applyLocalizedTexts()
        fun applyValidationLanguage()
        fun setTextWatcher()
        fun showMessageDialog(title: String?, message: String?)

    }

    /**
     * Presenter declares nothing itself; its methods come from LifeCycle, ValidationSuccess and
     * Captcha.Verified.
     */
    interface Presenter : LifeCycle, Form.ValidationSuccess, Captcha.Verified
    interface Model
}
