/*
 * Pairs a screen's view with its presenter. The view takes display commands (loading and
 * refreshing flags, content or empty state, a web view built from user details) and hands back the
 * search text and network changes. The presenter is bound through setPresenter and starts loading
 * from its lifecycle callbacks.
 */
package com.ixrodor.features.dashboard.apTutor

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection

interface APTutorContract {
    interface View : Dialog.NetworkError, Dialog.Status.Error,
        NetworkConnection, InitialString, Listener.Click {

        fun refreshList()

        fun setPresenter(presenter: Presenter)
        fun setOnTopicSelected(onTopicSelected: (String) -> Unit)

        fun finishScreen()
        fun setLoading(loading: Boolean)

        fun setRefreshing(refreshing: Boolean)


        fun showContent()
        fun showEmptyState()

        /**
         * All four user details are nullable, so implementations must handle missing values.
         */
        fun initializeWebView( email: String?, firstName: String?, role: String?, school: String? )
        fun getSearchText(): String?
        fun showTitle(logoImg: String?)
        /**
         * The callback receives whether the device is online.
         */
        override fun subscribeToNetworkChange(onNetworkChange: (isOnline: Boolean) -> Unit)
        fun isSearchActive(): Boolean
    }

    interface Presenter : LifeCycle {
        fun loadTutors()
        fun onTutorSelected()
        override fun onViewCreated()
        fun onError(errorMsg: String?)
    }
}
