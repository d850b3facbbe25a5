/*
 * Defines the set-password screen contract: the View supplies the token, the parent flag, click
 * and validation signals, and shows loading, errors and closing, while the Presenter only reacts
 * to lifecycle and validation success.
 */
package com.ixrodor.features.setPassword

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.Form
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.utils.signal.Signal

interface SetPasswordContract {
    interface Presenter : LifeCycle, Form.ValidationSuccess
    interface View : Listener.Click, Form.Validation, Dialog.Status.Error, InitialString, Dialog.NetworkError,
        NetworkConnection {
        fun setPresenter(presenter: Presenter)
        fun getToken(): String
        fun isParent(): Boolean
        fun showResendSuccess()
        fun close()
        fun showLoading(boolean: Boolean)
        /** The validated form: the password under "password". */
        override fun getValidationSignal(): Signal<HashMap<String, Any>>
    }

    /**
     * Declares no members; SetPasswordModel adds its own suspend calls.
     */
    interface Model
}
