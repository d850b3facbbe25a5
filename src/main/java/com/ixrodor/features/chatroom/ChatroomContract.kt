/*
 * Declares the MVP contract for the chatroom screen. View lists what a presenter can ask of the
 * screen, such as dialogs, loaders, errors, request headers and query params, arguments and a list
 * refresh, and it also extends the dialog and network-connection listeners. Presenter extends
 * LifeCycle with onStart and onStop, and Model is an empty marker. setPresenter links a Presenter
 * to its View.
 */
package com.ixrodor.features.chatroom

import android.os.Bundle

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.utils.signal.Signal

interface ChatroomContract {
    interface View : Dialog, Dialog.NetworkError, Dialog.Status.Error, NetworkConnection {
        fun showDialog(message: String)

        fun dismissDialog()

        fun onResult(callback: (Any?) -> Unit)

        fun renderContent()

        fun showError(status: Int)

        fun hideLoader()

        fun setPresenter(presenter: Presenter)

        fun showEmptyState()

        fun getExtras(): HashMap<String, Any>?

        fun getEvents(): Signal<Any>?

        fun getUserRole(): String

        fun getHeaders(): HashMap<String, Any>

        fun getQueryParams(): HashMap<String, Any>

        fun getArguments(): Bundle?

        fun clearFields()

        fun showMessage(message: String)

        fun showAlert(title: String?, message: String?)

        fun hideKeyboard()

        fun isLoading(): Boolean

        fun showToolbar(show: Boolean)

        fun setVisible(isVisible: Boolean)

        fun refreshList()

    }

    interface Presenter : LifeCycle {
        fun onStart()
        fun onStop()
    }

    interface Model
}
