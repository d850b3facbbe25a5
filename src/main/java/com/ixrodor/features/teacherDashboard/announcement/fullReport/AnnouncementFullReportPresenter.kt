/*
 * Connects the announcement report screen's view to its model. onResume subscribes to the click
 * and swipe-refresh signals and prepares the view. loadAnnouncementReport fetches the report on a
 * main-dispatcher scope and updates the view for success or failure. onDestroy disposes the
 * collected signals and cancels the scope.
 */
package com.ixrodor.features.teacherDashboard.announcement.fullReport

import com.ixrodor.api.Result
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class AnnouncementFullReportPresenter(private val view: AnnouncementFullReportContract.View) :
    AnnouncementFullReportContract.Presenter {
    private val model = AnnouncementFullReportModel()
    /**
     * Holds every signal subscribed in onResume so that onDestroy can dispose them all in one
     * call.
     */
    private val compositeSignal = CompositeSignal()

    private val job = Job()
    private val scope: CoroutineScope =
        ChatComponentHelpers.createMainScope(Dispatchers.Main, Dispatchers.Main, job)

    override fun onResume() {
        //view.clickData has all the stored click events
        view.setClickListeners().forEach {
            // Only the "back" and "filter" keys get handlers; any other key is neither subscribed
            // nor added to compositeSignal.
            when (it.key) {
                "back" -> {
                    (it.value as Signal<Any>).subscribe {
                        view.showErrorScreen()
                    }
                    compositeSignal.add(it.value as Signal<Any>)
                }

                "filter" -> {
                    (it.value as Signal<Any>).subscribe {
                        view.onFilterClicked()
                    }
                    compositeSignal.add(it.value as Signal<Any>)
                }
            }
        }

        view.getSwipeRefreshSignal().also { compositeSignal.add(it) }.subscribe {
            // A reload started by swipe passes isRefresh = true, so the full loading indicator is
            // skipped. A false emission does nothing.
            if (it as Boolean) {
                loadAnnouncementReport(view.getAnnouncementId(), true)
            }
        }

        //Setup toolbar or other custom functions
        view.initialize()
        view.setupViews()
    }

    fun loadAnnouncementReport(messageId: Int, isRefresh: Boolean) {
        // When offline, no request is made and view.onRetry is called instead; the loading state
        // is left as it was.
        if (view.isConnected()) {
            if (!isRefresh) {
                view.setLoading(true)
            }
            scope.launch {
                val result = model.getAnnouncementDetail(messageId)
                // Any result other than Result.Success takes the error path.
                if (result is Result.Success) {
                    view.showReport(result.data)
                    view.showContent()
                    view.hideEmptyView()
                    view.refreshList()
                    view.setLoading(false)
                } else {
                    view.showError(view.getErrorMessage(), view.getErrorButtonText())
                    // Loading is cleared on failure too, so the indicator shown for a non-refresh
                    // load does not stay visible after an error.
                    view.setLoading(false)
                    view.hideEmptyView()
                    view.showErrorScreen()
                }
            }
        } else {
            view.onRetry()
        }
    }


    /**
     * Disposes the signal subscriptions, then cancels any report request still running. Later
     * launches on this cancelled scope do not run.
     */
    override fun onDestroy() {
        compositeSignal.dispose()
        scope.cancel()
        job.complete()
    }

}
