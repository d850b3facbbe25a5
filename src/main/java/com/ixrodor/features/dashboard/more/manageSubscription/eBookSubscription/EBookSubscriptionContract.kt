/*
 * Defines the roles for the e-book subscription screen: the view shows loading, empty, list and
 * error states and checks connectivity, while the presenter only inherits LifeCycle calls and the
 * model declares no members.
 */
package com.ixrodor.features.dashboard.more.manageSubscription.eBookSubscription

import com.ixrodor.features.dashboard.more.manageSubscription.eBookSubscription.helper.EBookSubscriptionPojo
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.NetworkConnection

interface EBookSubscriptionContract {
    interface View: InitialString, NetworkConnection, Dialog.NetworkError, Dialog.Status.Error {
        fun setPresenter(presenter: Presenter)
        fun showEmptyState()
        fun setLoading(loading : Boolean)
        fun showSubscriptions(list : List<EBookSubscriptionPojo>)
    }
    interface Presenter: LifeCycle {

    }
    interface Model {

    }
}
