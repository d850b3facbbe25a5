/*
 * Defines the MVP roles for the linked social accounts screen: an empty Model marker, a View, and
 * a Presenter with lifecycle hooks from LifeCycle. The View shows the loader, account lists, empty
 * and error states, and exposes three Boolean signals for link, unlink and refresh. The presenter
 * reaches the View through setPresenter and is told of a chosen social login through
 * onSocialAccountSelected.
 */
package com.ixrodor.features.dashboard.more.linkSocialAccount

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.dashboard.more.linkSocialAccount.helper.LinkedSocialAccountPojo
import com.ixrodor.features.login.helper.SocialLoginPojo
import com.ixrodor.utils.signal.Signal

interface LinkSocialAccountContract {

    interface Model

    interface View: Listener.Click, Dialog.NetworkError, Dialog.Status.Error, NetworkConnection,InitialString {
        fun getLinkSignal(): Signal<Boolean>
        fun getUnlinkSignal(): Signal<Boolean>
        fun getRefreshSignal(): Signal<Boolean>
        fun setPresenter(presenter: Presenter)
        fun showLoader()
        fun hideLoader()
        fun setLoading(pojo: Boolean)
        /**
         * Both show methods take a nullable pojo, so implementations must handle null.
         */
        fun showLinkedAccounts(pojo: LinkedSocialAccountPojo?)
        fun showUnlinkedAccount(pojo: LinkedSocialAccountPojo?)
        fun showErrorState()
        fun showEmptyState()
        fun clearAccounts()
        fun onLinkSuccess()
    }

    interface Presenter: LifeCycle {
        fun onSocialAccountSelected(pojo: SocialLoginPojo)
    }
}
