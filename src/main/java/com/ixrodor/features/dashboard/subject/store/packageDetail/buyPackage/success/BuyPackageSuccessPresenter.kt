/*
 * Drives the purchase-success screen: it wires the view's back and confirm click signals, then
 * loads a package subscription and hands the outcome to the view. The constructor registers the
 * presenter with the view. onResume subscribes the click signals, then asks the view to read its
 * arguments and initialize. loadSubscription runs the model call in a main-thread scope only when
 * the view reports a connection. onDestroy cancels that scope and clears the collected signals.
 */
package com.ixrodor.features.dashboard.subject.store.packageDetail.buyPackage.success

import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.subject.store.packageDetail.buyPackage.helper.SubjectPackageSubscription
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class BuyPackageSuccessPresenter constructor(private val view: BuyPackageSuccessContract.View) :
    BuyPackageSuccessContract.Presenter {

    /**
     * Holds every subscribed click signal so onDestroy can clear them all at once.
     */
    private val signals = CompositeSignal()

    //coroutine
    private val job = Job()
    /**
     * Results come back on the main dispatcher, so view calls inside the coroutine touch UI
     * safely, and cancelling job stops pending loads.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)
    private val model = BuyPackageSuccessModel()

    init {
        view.setPresenter(this)
    }

    override fun onResume() {
        val clickData = view.setClickListeners()
        // A missing "goBack" or "okay" entry is skipped without error.
        clickData["goBack"]?.let { signal ->
            signal.subscribe { view.popToSubject() }
            signals += signal
        }
        clickData["okay"]?.let { signal ->
            signal.subscribe { view.navigateToPaymentTransaction() }
            signals += signal
        }
        view.readArguments()
        view.initialize()
    }

    override fun loadSubscription(subscription: SubjectPackageSubscription) {
        view.showContent()
        // Offline, no request is made and the view is told to offer a retry instead.
        if (view.isConnected()) {
            scope.launch {
                // run makes the Result the receiver, so the when branches read data or error
                // through smart casts.
                model.subjectPackageSubscription(subscription).run {
                    when (this) {
                        is Result.Success -> {
                            view.showLoading()
                            view.showPackageDetails(data)
                        }
                        is Result.Error -> {
                            view.showLoading()
                            view.showError(error.message)
                        }
                    }
                }
            }

        } else {
            view.onRetry()
        }
    }

    override fun onDestroy() {
        job.cancel()
        scope.cancel()
        signals.clear()
    }
}
