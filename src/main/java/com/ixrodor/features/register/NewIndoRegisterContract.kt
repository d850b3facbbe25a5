/*
 * Declares the MVP contract for a registration screen. View gathers the screen-side operations:
 * navigation, dialogs, saving role, token, email and features, and launching sign-in flows.
 * Presenter adds no members of its own and only combines lifecycle, validation-success and
 * captcha-verified callbacks. Model is an empty marker. The view gets its presenter through
 * setPresenter, and several methods return results through callbacks or a Signal rather than a
 * return value.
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
import java.util.HashMap

interface NewIndoRegisterContract {

    interface View : Listener.Click, Form.Validation, Dialog.NetworkError,
        Dialog.Status.Error, NetworkConnection, Captcha.Verified, InitialString {
        fun setPresenter(presenter: NewIndoRegisterPresenter)

        fun navigateToLogin()

        /** Sets the screen's texts once the click sources are registered. */
        fun bindViews()

        fun logout()

        fun facebookLogin()

        fun getDeviceToken(): String

        fun saveRole(role: String)

        fun getSupportEmail(): String

        fun launchGoogleSignIn()

        /**
         * Unlike getDeviceToken, the token is delivered through the listener and may be null.
         */
        fun receiveDeviceToken(listener: (String?) -> Unit)

        fun navigateToDashboard()

        fun getEnteredEmail(): String

        fun showDownloadWarning(messageId: Int): Signal<*>

        fun saveFeatures(features: String)

        fun saveDeviceToken(token: String)

        fun onLoginResponse(response: LoginPojo)

        fun showTermsAndConditions()

        fun setAgreementLinks()

        /**
         * The form data may be null, so implementations must handle a missing map.
         */
        fun navigateToSuccess(formData: HashMap<*, *>?)

        fun saveEmail(email: String)

        fun watchNameField()

        /**
         * Map values are nullable, so a popup key may arrive with no value.
         */
        fun showHomepagePopups(popups: Map<*, *>)

        /**
         * The listener is optional and gets a pair of nullable strings; show says whether the
         * dialog is shown.
         */
        fun showSigningInDialog(listener: ((Pair<String?, String?>) -> Unit)?, show: Boolean)

        fun validateStudent(signal: Signal<Any>)
        fun applyLocalizedTexts()
        fun applyValidationLanguage()
        fun setTextWatcher()
        fun showMessageDialog(title: String?, message: String?)

    }

    interface Presenter : LifeCycle, Form.ValidationSuccess, Captcha.Verified
    interface Model
}
