/*
 * Sets out the model-view-presenter roles for the guardian-linking screen. The presenter drives
 * the View through its progress, error, button-state, content and parent-details methods. The View
 * also takes on the shared click, dialog, string and network listener roles. Model declares
 * nothing.
 */
package com.ixrodor.features.dashboard.more.linkGuardian

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.dashboard.more.linkGuardian.helper.pojo.ChildParentsPojo
import com.ixrodor.utils.signal.Signal

interface LinkGuardianContract {
    interface Model

    interface View : Listener.Click, Dialog.Status.Error, Dialog.Status.Success,
        Dialog.NetworkError, InitialString, NetworkConnection {
        fun setPresenter(presenter: Presenter)
        fun showProgress()
        fun hideProgress()
        fun showError(message: String)
        fun setButtonEnabled(isEnabled: Boolean)
        fun showParentDetails(parentData: ChildParentsPojo)
        fun showContent()
        fun observeChildren(pendingCount: List<Any?>?): Signal<*>
    }

    interface Presenter : LifeCycle {
        /**
         * Takes a list index rather than a child object, so callers must pass a position that
         * matches the presenter's own list.
         */
        fun removeChild(position: Int)
    }
}
