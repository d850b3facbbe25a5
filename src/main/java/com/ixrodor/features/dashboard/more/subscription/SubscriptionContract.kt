/*
 * Defines how the subscription screen and its presenter talk. Presenter adds no members beyond
 * LifeCycle and IsB2C. View takes click signals, dialogs and network handling from its base
 * interfaces, plus the navigation and menu calls the presenter drives.
 */
package com.ixrodor.features.dashboard.more.subscription

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.IsB2C
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection

interface SubscriptionContract {

    interface Presenter : LifeCycle, IsB2C

    interface View :
        Listener.Click,
        Dialog.Status.Error,
        Dialog.NetworkError,
        NetworkConnection,
        InitialString {

        fun updateMenuItems()

        fun navigateBack()

        fun openManageSubscriptions()

        fun openCreditAndPurchase()

        fun openPaymentTransaction()

        fun openRedeemCoupon()

        fun setPresenter(presenter: SubscriptionContract.Presenter)

        fun hideCreditItem()
    }
}
