/*
 * Declares the view, model and presenter roles for a notification-settings screen. View adds
 * switch, loading and progress-dialog operations to the shared error-dialog, connectivity, click
 * and string interfaces, and Presenter only carries the lifecycle calls.
 */
package com.ixrodor.features.dashboard.more.account.pushNotification

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection

interface PushNotificationAccessContract {
    interface View : Dialog.Status.Error, NetworkConnection, Listener.Click, InitialString,
        Dialog.NetworkError {
        fun setPresenter(presenter: Presenter)
        fun setLoading(loading: Boolean)
        fun navigateBack()
        /**
         * Implementations invert the checked state of the switch matching switchFrom.
         */
        fun toggleSwitch(switchFrom: SwitchType)
        fun showToggleSnackBar(switchFrom: SwitchType)
        fun setSwitchStates(emailChecked: Boolean, pushChecked: Boolean)
        /**
         * The callback receives a value taken from the switch each time it is clicked.
         */
        fun setupEmailToggle(toggle: (Any) -> Unit)
        fun setupPushToggle(toggle: (Any) -> Unit)
        fun showProgressDialog(status: Boolean, isCancelable: Boolean)
        fun getRole():String
    }

    /**
     * Declares no members.
     */
    interface Model

    interface Presenter : LifeCycle
}
