/*
 * Splits the screen into roles: the View joins click, validation, error dialog, initial string,
 * network-error and connectivity contracts with reset-specific UI calls, the Presenter joins
 * lifecycle and validation-success handling, and Model adds no members.
 */
package com.ixrodor.features.resetPassword

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.Form
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection

interface ResetPasswordContract {
    interface View : Listener.Click, Form.Validation, Dialog.Status.Error, InitialString, Dialog.NetworkError, NetworkConnection {
        fun setPresenter(presenter: Presenter)
        fun setLoading(loading: Boolean)
        fun getToken(): String
        fun showError(message: String?)
        fun showContent()
        fun showResetSuccess()
    }

    interface Presenter : LifeCycle, Form.ValidationSuccess

    interface Model
}
