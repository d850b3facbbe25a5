/*
 * Declares the contract for the add-tutor-credit screen. The View merges shared click, dialog,
 * network, string, payment and form-validation interfaces with calls that show progress, enable
 * submit and display a student profile, tutor credit packages and a subscription. The Presenter
 * adds submitCredit to the LifeCycle callbacks.
 */
package com.ixrodor.features.dashboard.more.addTutorCredit

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.Form
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.base.listener.PaymentSdk
import com.ixrodor.features.dashboard.subject.store.packageDetail.buyPackage.helper.SubjectPackageSubscription
import com.ixrodor.features.dashboard.more.addTutorCredit.helper.TutorCreditsPojo
import com.ixrodor.features.profile.helper.StudentProfilePojo

interface AddTutorCreditContract {
  interface View : Listener.Click, Dialog.NetworkError, Dialog.Status.Error, NetworkConnection, InitialString, PaymentSdk, Form.Validation {
    fun showProgress(isVisible: Boolean)
    fun setSubmitEnabled(isEnabled: Boolean)
    fun setPresenter(presenter: Presenter)
    fun showStudentProfile(data: StudentProfilePojo)
    fun showPackageList(data: List<TutorCreditsPojo>)
    fun showSubscription(data: SubjectPackageSubscription)
    fun navigateBack()
  }

  /**
   * Declares no members.
   */
  interface Model
  interface Presenter : LifeCycle {
    fun submitCredit()
  }
}
