/*
 * Declares the roles of the delete-account confirmation screen: the view combines click, form
 * validation, dialog, network and string listeners and adds back navigation and clearing of stored
 * preferences.
 */
package com.ixrodor.features.dashboard.more.account.deleteAccount.deleteConfirm

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.Form
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection

interface DeleteConfirmContract {

    interface View: Listener.Click, Form.Validation, Dialog.Status.Error,
        Dialog.NetworkError, NetworkConnection, Dialog.Status.Success,
        Dialog.ProgressDialog.Toggle, InitialString{
        fun navigateBack()
        fun removeSharedPreference()
    }
    /**
     * The presenter adds only lifecycle and validation-success hooks to the contract.
     */
    interface Presenter: LifeCycle, Form.ValidationSuccess
    interface Model

}
