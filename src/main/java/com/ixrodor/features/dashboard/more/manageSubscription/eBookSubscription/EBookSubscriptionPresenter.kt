/*
 * Loads e-book subscriptions and routes the outcome to the view's empty, list or error state.
 * Construction registers the presenter with the view; onResume then labels the view and, when
 * online, launches the model call in a scope built from Dispatchers.Main and a Job, so onDestroy
 * can cancel a pending load and clear signal subscriptions.
 */
package com.ixrodor.features.dashboard.more.manageSubscription.eBookSubscription

import com.ixrodor.api.Result
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class EBookSubscriptionPresenter(private val view: EBookSubscriptionContract.View) : EBookSubscriptionContract.Presenter {
    private val compositeSignal = CompositeSignal()
    private val model = EBookSubscriptionModel()

    private val job = Job()
    private val scope = ChatComponentHelpers.createMainScope(Dispatchers.Main, Dispatchers.Main, job)
    init {
        view.setPresenter(this)
    }

    override fun onDestroy() {
        job.cancel()
        scope.cancel()
        compositeSignal.clear()
    }

    override fun onResume() {
        view.initialize()
        if (view.isConnected()) {
            scope.launch {
                when (val result = model.getEbookSubscriptions()) {
                    is Result.Success -> {
                        // The loading bar is hidden before branching, so both outcomes reveal the
                        // table.
                        view.setLoading(false)
                        val body = result.data
                        // A list with zero items shows the empty message instead of an empty
                        // table.
                        if (body.isEmpty()) view.showEmptyState()
                        else view.showSubscriptions(body)
                    }
                    is Result.Error -> {
                        view.setLoading(false)
                        view.showError(result.error.message)
                    }
                }
            }
        } else {
            // Offline, no request is made; the table is revealed and the retry snackbar is shown.
            view.setLoading(false)
            view.onRetry()
        }
    }
}
