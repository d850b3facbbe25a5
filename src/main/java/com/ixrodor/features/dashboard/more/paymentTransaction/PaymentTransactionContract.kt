/*
 * Declares the view–presenter contract for the payment transaction screen. The View adds list,
 * loading, back-navigation and empty-state callbacks to the shared click, dialog, network and
 * string listeners. Presenter only inherits LifeCycle, and Model declares no members.
 */
package com.ixrodor.features.dashboard.more.paymentTransaction

import com.ixrodor.features.dashboard.more.paymentTransaction.helper.pojos.PaymentTransactionItemPojo
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection

interface PaymentTransactionContract {
    interface View : Listener.Click, Dialog.NetworkError, Dialog.Status.Error,
        NetworkConnection, InitialString {
        fun showPaymentTransactions(list: ArrayList<PaymentTransactionItemPojo>)
        fun showLoading(isLoading: Boolean)
        fun navigateBack()
        fun showEmptyState()
        fun setPresenter(presenter: Presenter)
    }

    interface Presenter : LifeCycle

    interface Model
}
