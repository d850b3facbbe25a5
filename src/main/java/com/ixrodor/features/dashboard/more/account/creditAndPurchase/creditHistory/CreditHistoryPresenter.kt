/*
 * Loads credit history for the view. Construction links the presenter to the view and runs
 * onResume, which checks connectivity, then fetches on a main-thread coroutine and sends the
 * success data or the error message back to the view.
 */
package com.ixrodor.features.dashboard.more.account.creditAndPurchase.creditHistory

import com.ixrodor.api.Result
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CreditHistoryPresenter(private val view: CreditHistoryContract.View) :
    CreditHistoryContract.Presenter {

    private val model = CreditHistoryModel()
    private val compositeSignal = CompositeSignal()
    /**
     * Launched work runs on the main dispatcher, so the view calls made after the suspending fetch
     * touch the UI from the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job())

    init {
        with(view) {
            setPresenter(this@CreditHistoryPresenter)
            this@CreditHistoryPresenter.onResume()
        }
    }

    override fun onResume() {
        view.initialize()
        view.showLoading(true)
        if (view.isConnected()) {
            scope.launch {
                val apiState = model.fetchCreditHistory()
                when (apiState) {
                    is Result.Success -> {
                        val response = apiState.data
                        view.showEmptyState(response.isEmpty())
                        view.showLoading(false)
                        view.publishCredits(response)
                        view.showCredits(response)
                    }
                    is Result.Error -> {
                        view.showLoading(false)
                        view.showError(apiState.error.message)
                    }
                }
            }
        } else {
            // Offline, no request is made: loading is hidden and the view shows its network error
            // snackbar.
            view.showLoading(false)
            view.onRetry()
        }
    }
}
