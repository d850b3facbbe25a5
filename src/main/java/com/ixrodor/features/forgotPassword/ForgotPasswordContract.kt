/*
 * Declares the forgot-password contract. View combines the network, string, click, validation and
 * dialog callbacks with its own loading, captcha and navigation methods. Presenter combines the
 * lifecycle, validation-success and captcha-verified callbacks. Model is an empty marker that the
 * model class implements.
 */
package com.ixrodor.features.forgotPassword

import com.ixrodor.base.listener.Captcha
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.Form
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection

interface ForgotPasswordContract {

    interface Model

    interface View : NetworkConnection, InitialString, Listener.Click,
        Form.Validation, Dialog.Status.Error, Dialog.NetworkError {
        fun setPresenter(presenter: ForgotPasswordPresenter)
        fun toggleLoading(
            onCancel: ((Pair<String?, String?>) -> Unit)? = null,
            show: Boolean = false
        )
        fun showCaptchaView()
        /** Hides the progress dialog (toggleLoading with its defaults). */
        fun hideLoading() = toggleLoading()
        fun navigateToSuccess(params: HashMap<String, Any?>)
    }

    interface Presenter : LifeCycle, Form.ValidationSuccess,
        Captcha.Verified
}
