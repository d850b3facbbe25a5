package com.ixrodor.features.dashboard.more.account.changePassword

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.Form
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection

/**
 * Handles all signal for Change Password
 */
interface ChangePasswordContract {
    interface Model

    /**
     * Receives the validated form values that the View emits through its validation signal.
     */
    interface Presenter : LifeCycle, Form.ValidationSuccess

    interface View : Listener.Click, Form.Validation, Dialog.Status.Error, Dialog.NetworkError,
        NetworkConnection, Dialog.ProgressDialog.Toggle, InitialString {

        /**
         * Get role from preference
         */
        fun getRole(): String

        /**
         * Apply password set/change UI
         */
        fun applyPasswordSetMode(): Boolean

        /**
         * Handle on password change success(Navigate up)
         */
        fun onPasswordChangeSuccess()

        /**
         * Handle navigat up to previous destination
         */
        fun navigateBack()

    }
}
