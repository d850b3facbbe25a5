/*
 * Declares the delete-account screen's roles: the presenter gets lifecycle and B2C hooks, and the
 * view exposes navigation, the snackbar and contact-school states, and its launch arguments.
 */
package com.ixrodor.features.dashboard.more.account.deleteAccount

import android.os.Bundle
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.IsB2C
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener

interface DeleteAccountContract {
    interface Model
    interface Presenter : LifeCycle, IsB2C
    interface View : Listener.Click, InitialString {
        fun showSetPasswordDialog()
        fun navigateToDeleteConfirm()
        fun goBack()
        fun bundleArgs(): Bundle?
        fun showUserEmailMessage()
        fun showContactSchool()
    }
}
