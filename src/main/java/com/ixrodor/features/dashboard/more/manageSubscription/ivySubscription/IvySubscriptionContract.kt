/*
 * Defines the MVP contract for the subscription screen: the fragment implements View to show
 * headers, loading, empty, list and error states, and the presenter drives it through LifeCycle.
 */
package com.ixrodor.features.dashboard.more.manageSubscription.ivySubscription

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.NetworkConnection

interface IvySubscriptionContract {
    interface Model
    interface View : Dialog.NetworkError, Dialog.Status.Error, NetworkConnection {
        fun setHeaders()
        fun showEmptyState()
        fun showLoading(isLoading: Boolean)
        fun setPresenter(presenter: Presenter)
        fun showSubscriptions(list: List<*>?)
    }

    interface Presenter : LifeCycle
}
