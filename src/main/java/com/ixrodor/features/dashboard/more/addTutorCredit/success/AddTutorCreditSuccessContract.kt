/*
 * Defines the three roles of the tutor-credit success screen. The presenter is a LifeCycle that
 * receives the purchased SubjectPackageSubscription. The view reads its arguments, shows or hides
 * loading, renders an AddTutorCreditsPojo and navigates away. It also takes on click,
 * connectivity, error-dialog and initial-text duties from the shared listener interfaces. Model
 * declares no members.
 */
package com.ixrodor.features.dashboard.more.addTutorCredit.success

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.dashboard.more.addTutorCredit.helper.AddTutorCreditsPojo
import com.ixrodor.features.dashboard.subject.store.packageDetail.buyPackage.helper.SubjectPackageSubscription

class AddTutorCreditSuccessContract {
    interface Model

    interface Presenter : LifeCycle {
        fun processSubscription(subscriptionPojo: SubjectPackageSubscription?)
    }

    interface View : Listener.Click, NetworkConnection, Dialog.NetworkError, Dialog.Status.Error, InitialString {
        fun showLoading()
        fun readArguments()
        fun setPresenter(presenter: AddTutorCreditSuccessContract.Presenter)
        fun hideLoading()
        fun navigateToPaymentTransaction()
        fun navigateBack()
        fun showCreditDetails(addTutorCreditsPojo: AddTutorCreditsPojo)
    }
}
