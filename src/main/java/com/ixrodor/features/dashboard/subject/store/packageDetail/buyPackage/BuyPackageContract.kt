/*
 * Declares the screen contract between a buy-package view and its presenter. The View combines the
 * shared dialog, click, string, network and payment-SDK listeners, and adds calls to show the
 * package, tick payment choices, navigate and report a subscription. The Presenter gets the
 * LifeCycle calls plus loadPackage and initPayment. Model is an empty marker that BuyPackageModel
 * implements.
 */
package com.ixrodor.features.dashboard.subject.store.packageDetail.buyPackage

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.base.listener.PaymentSdk
import com.ixrodor.features.dashboard.subject.store.helper.pojos.PackagePojo
import com.ixrodor.features.dashboard.subject.store.helper.pojos.TermsPojo
import com.ixrodor.features.dashboard.subject.store.packageDetail.buyPackage.helper.SubjectPackageSubscription

interface BuyPackageContract {
    interface Model

    interface View : Dialog.ProgressDialog.Toggle, Listener.Click, Dialog.NetworkError,
        Dialog.Status.Error, InitialString, NetworkConnection, PaymentSdk {
        fun showSubscription(subjectPackageSubscription: SubjectPackageSubscription)
        fun setEsewaSelected(selected: Boolean)
        fun setMelderelSelected(selected: Boolean)
        fun navigateBack()
        fun showPackageDetails(pojo: PackagePojo?, termsPojo: TermsPojo?)
        fun setPaymentMethodViews()
        fun setPresenter(presenter: Presenter)
        fun hideProgress()
    }

    /**
     * Implemented by BuyPackagePresenter; the fragment calls onResume before loadPackage and calls
     * onDestroy from its own onDestroy.
     */
    interface Presenter : LifeCycle {
        fun loadPackage(pojo: PackagePojo?, termsPojo: TermsPojo?)
        fun initPayment()
    }
}
