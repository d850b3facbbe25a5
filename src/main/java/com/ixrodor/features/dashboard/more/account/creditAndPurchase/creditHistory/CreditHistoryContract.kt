/*
 * Declares the view and presenter roles of the credit history screen; the presenter drives the
 * view only through these calls.
 */
package com.ixrodor.features.dashboard.more.account.creditAndPurchase.creditHistory

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.dashboard.more.account.creditAndPurchase.creditHistory.helper.CreditHistoryPojo

interface CreditHistoryContract {

    interface View : Dialog.NetworkError, Dialog.Status.Error, NetworkConnection, InitialString {
        fun setPresenter(presenter: Presenter)
        fun showLoading(isLoading: Boolean)
        fun showEmptyState(isLoading: Boolean)
        /**
         * Emits the list to observers, while showCredits below renders it; the presenter calls
         * both with the same fetched list.
         */
        fun publishCredits(model: List<CreditHistoryPojo>)

        fun showCredits(model: List<CreditHistoryPojo>)
    }

    interface Model

    interface Presenter : LifeCycle
}
