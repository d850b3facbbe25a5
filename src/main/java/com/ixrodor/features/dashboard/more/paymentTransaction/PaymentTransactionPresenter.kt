/*
 * Drives the payment transaction screen. On each resume it initializes the view and wires the back
 * click. When connected, it loads transactions on a main-thread coroutine and shows the list, an
 * empty state or an error. Offline, it hides loading and asks the view to offer a retry. Click
 * subscriptions and the coroutine job live until onDestroy, which cancels the scope and disposes
 * the signals.
 */
package com.ixrodor.features.dashboard.more.paymentTransaction

import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.more.paymentTransaction.helper.pojos.PaymentTransactionPojo
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class PaymentTransactionPresenter(private val view: PaymentTransactionContract.View) :
    PaymentTransactionContract.Presenter {

    private val signals = CompositeSignal()

    private val model = PaymentTransactionModel()
    private var paymentData: PaymentTransactionPojo? = null

    /**
     * coroutine setup
     */
    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    init {
        view.setPresenter(this)
    }

    override fun onDestroy() {
        job.cancel()
        scope.cancel()

        signals.dispose()
    }

    override fun onResume() {
        view.initialize()
        view.getClickData()["back"]?.let {
            it.subscribe { view.navigateBack() }
            // Kept in the composite so onDestroy can dispose it along with the others.
            signals.list.add(it)
        }

        if(view.isConnected()) {
            scope.launch {
                // Page 0, size 0 and ascending false are sent exactly as written; the coroutine
                // runs on Dispatchers.Main, so both branches update the view on the UI thread.
                when(val response = model.getTransactions(0, 0, false)) {
                    is Result.Success -> {
                        view.showLoading(false)
                        paymentData = response.data

                        /**
                         * check if there are any transactions
                         */
                        if(paymentData?.items.isNullOrEmpty().not()) {
                            // The non-null assertion holds because the check just above ruled out
                            // a null or empty list.
                            view.showPaymentTransactions(paymentData?.items!!)
                        } else {
                            /**
                             * show empty state
                             */
                            view.showEmptyState()
                        }
                    }
                    is Result.Error -> {
                        view.showLoading(false)
                        view.showError(response.exception.message)
                    }
                }
            }
        } else {
            view.showLoading(false)
            view.onRetry()
        }
    }

}
