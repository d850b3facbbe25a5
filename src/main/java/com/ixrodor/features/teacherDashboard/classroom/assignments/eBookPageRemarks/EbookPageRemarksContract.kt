/*
 * Declares the contract for a remarks screen: the view joins shared click, validation,
 * error-dialog, initial-text and connectivity interfaces with methods to toggle progress and
 * controls, read and set remarks, go back, read arguments and build a validation signal, while the
 * presenter only has lifecycle calls.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.eBookPageRemarks

import android.os.Bundle
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.Form
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.utils.signal.Signal

interface EbookPageRemarksContract {
    interface View : Listener.Click, Form.ValidationX, Dialog.NetworkError, Dialog.Status.Error, InitialString,
        NetworkConnection {
        fun showProgress(show: Boolean)
        fun setPresenter(presenter: Presenter)
        fun setControlsEnabled(enabled: Boolean)
        fun getRemarks(): String
        fun setRemarks(remarks: String?)
        fun navigateBack()
        fun getScreenArguments(): Bundle?

        fun setUiValidations(): Signal<Boolean>
    }

    interface Presenter : LifeCycle

    interface Model {

    }
}
