package com.ixrodor.features.dashboard.subject.store.packageDetail.buyPackage.success

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.dashboard.subject.store.packageDetail.buyPackage.helper.BuyPackageSuccessPojo
import com.ixrodor.features.dashboard.subject.store.packageDetail.buyPackage.helper.SubjectPackageSubscription

/**
 * Contract tying the purchase-success screen's view, presenter and model together.
 */
interface BuyPackageSuccessContract {

    /**
     * The view also supplies click signals, a connectivity check, network and error dialogs, and
     * the initial-text hook through the inherited interfaces.
     */
    interface View : Listener.Click, NetworkConnection, Dialog.NetworkError, Dialog.Status.Error, InitialString {

        /** Set [BuyPackageSuccessContract.Presenter] */
        fun setPresenter(presenter: BuyPackageSuccessContract.Presenter)

        /** To read data from other fragment*/
        fun readArguments()

        /** To show package detail*/
        fun showPackageDetails(buyPackageSuccessPojo: BuyPackageSuccessPojo)

        /** To show loading*/
        fun showLoading()

        /** To show the content of this fragment*/
        fun showContent()

        /** To navigate to payment transaction fragment*/
        fun navigateToPaymentTransaction()

        /** To pop to subject fragment*/
        fun popToSubject()
    }

    /**
     * Lifecycle calls come from the fragment's view callbacks.
     */
    interface Presenter : LifeCycle {

        /** To load subscription details*/
        fun loadSubscription(subscription: SubjectPackageSubscription)
    }

    /**
     * Has no members, so callers use the concrete model's methods.
     */
    interface Model
}
