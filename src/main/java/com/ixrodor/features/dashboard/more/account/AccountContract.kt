/*
 * Declares the account screen's presenter, view and model roles. The presenter drives the view
 * through its show and on callbacks, and the view supplies click signals, connectivity and the
 * user type through the listener interfaces it inherits.
 */
package com.ixrodor.features.dashboard.more.account

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.IsB2C
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection

interface AccountContract {
    interface Presenter : LifeCycle, IsB2C

    interface View : Listener.Click, Dialog.Status.Error, Dialog.NetworkError, NetworkConnection, InitialString {
        fun onLogoutComplete()
        fun showNotificationSettings()
        fun showLinkedSocial()
        fun showEditProfile()
        fun showDatabaseError(message: String)
        /**
         * The presenter matches this value against Student, Teacher and Parent; for any other
         * string, tapping logout does nothing.
         */
        fun getUserType(): String
        fun showPopUp()
        fun showLinkedChildren()
        fun showBetaBanner()
        fun onBack()
        fun showTwoFactor()
        fun showChangePassword()
        fun showCredit()
        fun showLinkedGuardian()
        fun showDeleteAccount()
        fun showUpgradeDialog()
    }

    interface Model {}
}
