/*
 * Loads the subscription list and tells the view what to show. Construction registers the
 * presenter with the view. onResume sets the headers, checks connectivity and launches the fetch
 * on the main-thread scope. onDestroy cancels that scope so that no result reaches a destroyed
 * view.
 */
package com.ixrodor.features.dashboard.more.manageSubscription.ivySubscription

import com.ixrodor.api.Result
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class IvySubscriptionPresenter(
    val view: IvySubscriptionContract.View,
) : IvySubscriptionContract.Presenter {
    private val model = IvySubscriptionModel()
    private val signals = CompositeSignal()
    private val job = Job()
    private val scope = ChatComponentHelpers.createMainScope(
        Dispatchers.Main,
        Dispatchers.Main,
        job
    )

    init {
        view.setPresenter(this)
    }

    override fun onDestroy() {
        job.cancel()
        scope.cancel()
        signals.dispose()
    }

    /**
     * When offline, no request is made and the view shows the network snackbar. When online, a
     * Success with an empty list shows the empty state and any other list is shown as is. An Error
     * shows its message.
     */
    override fun onResume() {
        view.setHeaders()
        if (view.isConnected()) {
            scope.launch {
                when (val result = model.fetchIvySubscriptions()) {
                    is Result.Success -> {
                        view.showLoading(false)
                        if (result.data.isEmpty()) {
                            view.showEmptyState()
                        } else {
                            view.showSubscriptions(result.data)
                        }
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
