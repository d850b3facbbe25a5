/*
 * Drives the purchase history screen. On construction the presenter registers itself with the view
 * and runs onResume at once. onResume shows a spinner, checks connectivity and fetches the list
 * from the model in a coroutine. Each fetch ends in exactly one view state: the list, an empty
 * state or an error message. Without a connection the view is asked to offer a retry instead.
 */
package com.ixrodor.features.dashboard.more.account.creditAndPurchase.purchaseHistory

import com.ixrodor.features.dashboard.more.account.creditAndPurchase.purchaseHistory.helper.PurchaseHistoryPojo
import com.ixrodor.api.Result
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PurchaseHistoryPresenter(private val view: PurchaseHistoryContract.View):
    PurchaseHistoryContract.Presenter {
    private val model = PurchaseHistoryModel()
    private val signals = CompositeSignal()
    /**
     * The Main dispatcher keeps the view calls made after the suspending fetch on the UI thread.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Main)

    init {
        view.setPresenter(this)
        // Loading starts inside the constructor, so the view must be able to take these callbacks
        // before it builds the presenter.
        onResume()
    }

    /**
     * Loads the purchase history when connected, otherwise asks the view to offer a retry.
     */
    override fun onResume() {
        view.showLoading(true)
        view.initialize()
        if (view.isConnected()) {
            scope.launch {

                when (val result = model.getPurchaseHistory()) {
                    is Result.Success -> {
                        val list: List<PurchaseHistoryPojo> = result.data
                        view.showLoading(false)
                        // An empty but successful result gets its own screen state rather than an
                        // empty list.
                        if (list.isEmpty())
                            view.showEmptyState()
                        else
                            view.showPurchaseHistory(list)
                    }
                    is Result.Error -> {
                        view.showLoading(false)
                        view.showError(result.error.message)
                    }
                }
            }
        } else {
            view.showLoading(false)
            view.onRetry()
        }
    }

}
