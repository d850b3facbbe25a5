/*
 * Drives the tutor-credit success screen: onResume wires the view's goBack and okay click signals,
 * then has the view initialize and read its arguments. processSubscription shows loading and, when
 * connected, calls the model on the main-thread scope. It then shows either the credit details or
 * an error followed by payment-transaction navigation. onDestroy releases the signals and the job.
 */
package com.ixrodor.features.dashboard.more.addTutorCredit.success

import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.subject.store.packageDetail.buyPackage.helper.SubjectPackageSubscription
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class AddTutorCreditSuccessPresenter(val view : AddTutorCreditSuccessContract.View) :
    AddTutorCreditSuccessContract.Presenter {

    private val signals = CompositeSignal()
    private val job = Job()
    /**
     * The Main dispatcher lets the launched block touch the view directly, and the shared job lets
     * onDestroy cancel a pending request.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)

    private val model: AddTutorCreditSuccessModel

    init {
        model = AddTutorCreditSuccessModel()
        view.setPresenter(this)
    }

    override fun processSubscription(dao: SubjectPackageSubscription?) {
        view.showLoading()
        if (view.isConnected()) {
            scope.launch {
                when (val result = model.addTutorCredit(dao)) {
                    is Result.Success -> {
                        view.hideLoading()
                        view.showCreditDetails(result.data)
                    }
                    is Result.Error -> {
                        view.hideLoading()
                        view.showError(result.error.message)
                        view.navigateToPaymentTransaction()
                    }
                }
            }
        } else {
            // Offline, no request is sent and the view is asked to retry instead.
            view.onRetry()
        }
    }

    override fun onDestroy() {
        job.cancel()
        scope.cancel()
        signals.clear()
    }

    override fun onResume() {
        view.getClickData().apply {
            (this["goBack"] as Signal<*>?)?.apply {
                subscribe { view.navigateBack() }
                // Kept in signals so onDestroy can clear it along with the other subscription.
                signals.add(this)
            }
            (this["okay"] as Signal<*>?)?.apply {
                subscribe { view.navigateToPaymentTransaction() }
                signals.add(this)
            }
        }

        view.initialize()
        view.readArguments()
    }
}
