/*
 * Defines the contract between the two-factor authentication screen and its presenter. The View
 * combines shared dialog, network, click and string-initialisation interfaces with calls for the
 * toggle, snackbar, navigation and progress dialog, while the Presenter declares nothing beyond
 * LifeCycle.
 */
package com.ixrodor.features.dashboard.more.account.twoFactorAuthentication

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection

interface TwoFactorAuthenticationContract {
    interface View : Dialog.NetworkError, Dialog.Status.Error, NetworkConnection, Listener.Click, InitialString {
        fun setContentVisible(isVisible: Boolean)
        fun showToggleSnackBar(data: Boolean)
        fun setToggleChecked(isChecked: Boolean)
        fun setPresenter(presenter: Presenter)
        fun setEnableToggleListener(listener: (Boolean) -> Unit)
        fun navigateBack()
        fun toggleSwitch()
        fun getRole(): String
        /**
         * Callers may omit isCancellable, so the dialog is not cancellable unless asked.
         */
        fun showProcessingDialog(isVisible: Boolean, isCancellable: Boolean = false)
    }

    interface Presenter : LifeCycle
}
