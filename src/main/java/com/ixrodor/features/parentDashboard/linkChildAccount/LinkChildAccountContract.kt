/*
 * Defines the contract between the view, presenter and model of the link-child screen. Presenter
 * adds nothing to LifeCycle, and Model is an empty marker that LinkChildAccountModel implements.
 * View combines shared click, dialog, network and initial-string interfaces with the calls this
 * screen needs.
 */
package com.ixrodor.features.parentDashboard.linkChildAccount

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.parentDashboard.linkChildAccount.helper.pojos.LinkChildSuccessPojo
import com.ixrodor.utils.signal.Signal

interface LinkChildAccountContract {

    interface Presenter : LifeCycle

    interface Model

    interface View : Listener.Click, Dialog.NetworkError, Dialog.Status.Error, Dialog.Status.Success,
        NetworkConnection, InitialString {

        fun setPresenter(presenter: Presenter)

        fun setHeaderTitle()

        fun setInvalidTextVisible(visible: Boolean)

        /**
         * Returns the OTP input's text signal after the input is reset, or null if it is
         * unavailable.
         */
        fun resetOtpInput(): Signal<Any>?

        fun getOtpText(): String

        fun getSignal(): Signal<Any>

        fun navigateBackAndRecreate()

        fun setLoading(loading: Boolean)

        fun isDialog(): Boolean

        /**
         * The int is formatted into the message together with the key.
         */
        fun showKeyError(value: Int, guardianKey: String)

        fun showInvalidKey(guardianKey: String)

        fun showInvalidKeyHint()

        /**
         * The returned signal fires when the success dialog is dismissed.
         */
        fun showLinkSuccessDialog(pojo: LinkChildSuccessPojo): Signal<Boolean>

    }
}
