/*
 * Declares the view, presenter and model roles for the purchase history screen; the view takes its
 * presenter through setPresenter.
 */
package com.ixrodor.features.dashboard.more.account.creditAndPurchase.purchaseHistory

import com.ixrodor.features.dashboard.more.account.creditAndPurchase.purchaseHistory.helper.PurchaseHistoryPojo
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.NetworkConnection

interface PurchaseHistoryContract {
    /**
     * Besides its own display methods, the view also takes on the network-error, status-error,
     * connection-check and initial-string callbacks it inherits.
     */
    interface View : Dialog.NetworkError, Dialog.Status.Error, NetworkConnection, InitialString {
        fun setPresenter(presenter: Presenter)
        fun showLoading(loading: Boolean)
        fun showPurchaseHistory(purchases: List<PurchaseHistoryPojo>)
        fun showEmptyState()
    }

    /**
     * Adds nothing beyond the LifeCycle callbacks.
     */
    interface Presenter : LifeCycle

    interface Model
}
