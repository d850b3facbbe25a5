/*
 * Shows a paged list of platform activities and a list of activity types in a view, loading both
 * through PlatformActivitiesModel in coroutines on the main dispatcher. fetchPlatformActivities
 * remembers a closure that repeats the request with the same filters. onReachEndPage uses that
 * closure, with the page counters, to ask for the next page once the last loaded row is visible
 * and no page is pending. onResume attaches listeners to the view's click signals, collects them
 * in one CompositeSignal and fetches the activity types that the selection listener indexes into.
 * onDestroy cancels the job and disposes the collected signals.
 */
package com.ixrodor.features.platformActivities

import com.ixrodor.api.Result
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.features.parentDashboard.activity.recentActivities.adapter.ActivityTypesPojo
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PlatformActivitiesPresenter(val view: PlatformActivitiesContract.View) :
    PlatformActivitiesContract.Presenter {

    private val signals = CompositeSignal()

    private val job = Job()
    private val scope: CoroutineScope

    private val model: PlatformActivitiesModel = PlatformActivitiesModel()

    private var activityTypes = emptyList<ActivityTypesPojo>()
    private var selectedActivityType: ActivityTypesPojo? = null

    // The last request (its page number and how to ask for another page with the same filters),
    // the rows loaded since its first page, and whether a page is on its way or the end was reached.
    private var lastPage = 1
    private var nextPage: ((Int) -> Unit)? = null
    private var loadedCount = 0
    private var isPageLoading = false
    private var reachedEnd = false

    override fun getActivityTypes(): ActivityTypesPojo? {
        return selectedActivityType
    }

    init {
        // The scope is built with this job, which onDestroy cancels.
        scope = ChatComponentHelpers.createMainScope(Dispatchers.Main, Dispatchers.Main, job)

        view.setPresenter(this)
    }

    override fun fetchPlatformActivities(
        activityId: Int, pageNumber: Int, activityType: String?, stDate: String?,
        edDate: String?, showLoading: Boolean
    ) {
        if (showLoading) {
            view.setRefreshing(true)
        }
        lastPage = pageNumber
        // Later pages reuse these filters through this closure and pass showLoading false, so
        // scrolling does not show the refresh indicator.
        nextPage = { page -> fetchPlatformActivities(activityId, page, activityType, stDate, edDate, false) }
        // A page of 1 or lower starts a new list, so the row count and end flag reset, for example
        // when a filter is applied and page 1 is fetched again.
        if (pageNumber <= 1) {
            loadedCount = 0
            reachedEnd = false
        }
        if (view.isConnected()) {
            // Set before launching so that onReachEndPage ignores scroll events while this page is
            // in flight.
            isPageLoading = true
            scope.launch {
                val result = UserUtil.userId?.let {
                    model.fetchPlatformActivities(
                        it.toInt(),
                        activityType,
                        activityId,
                        stDate,
                        edDate,
                        pageNumber
                    )
                }
                // Cleared on every outcome. When UserUtil.userId is null the result is null,
                // neither branch below runs, and the view gets no update.
                isPageLoading = false
                when (result) {
                    is Result.Success -> {
                        loadedCount += result.data.detailActivities.size
                        // Only an empty page ends paging. Pages of 10, 10 and 3 rows still lead to
                        // a fourth request, and its empty reply stops further loads.
                        reachedEnd = result.data.detailActivities.isEmpty()
                        view.showActivityDetail(result.data)
                    }
                    is Result.Error -> {
                        view.showErrorDialog(result.error.message)
                    }
                }
            }
        } else {
            // Offline, nothing is requested and the paging flags stay as they were.
            view.onRetry()
        }
    }

    override fun onReachEndPage(lastVisiblePosition: Int) {
        // Loads only when the last loaded row is visible. With 20 rows loaded, position 19 or
        // higher triggers the next page and position 18 returns.
        if (isPageLoading || reachedEnd || lastVisiblePosition < loadedCount - 1) return
        // nextPage stays null until the first fetch, so scrolling before then does nothing.
        nextPage?.invoke(lastPage + 1)
    }

    override fun onDestroy() {
        job.cancel()
        signals.dispose()
    }

    override fun onResume() {
        view.initialize()
        view.setFilterVisible(false)

        // A key missing from the map skips its listener. Each attached signal is added to signals
        // so that onDestroy can dispose it.
        val clicks = view.getClickData()

        (clicks["back"] as Signal?)?.let { signal ->
            signal.addListener {
                view.hideRefresh()
            }
            signals.add(signal)
        }

        (clicks["showHide"] as Signal?)?.let { signal ->
            signal.addListener {
                view.showEmptyState()
            }
            signals.add(signal)
        }

        (clicks["filter"] as Signal?)?.let { signal ->
            signal.addListener {
                view.showProgress()
            }
            signals.add(signal)
        }

        (clicks["goBackFromFilter"] as Signal?)?.let { signal ->
            signal.addListener {
                view.hideProgress()
            }
            signals.add(signal)
        }

        (clicks["startDate"] as Signal?)?.let { signal ->
            signal.addListener {
                view.showMessage("Start Date")
            }
            signals.add(signal)
        }

        (clicks["endDate"] as Signal?)?.let { signal ->
            signal.addListener {
                view.showMessage("End Date")
            }
            signals.add(signal)
        }

        (clicks["applyFilter"] as Signal?)?.let { signal ->
            signal.addListener {
                view.showRetry()
            }
            signals.add(signal)
        }

        (clicks["resetFilter"] as Signal?)?.let { signal ->
            signal.addListener {
                view.hideLoader()
            }
            signals.add(signal)
        }

        (clicks["creditSelection"] as Signal?)?.let { signal ->
            signal.addListener {
                // The payload is used as an index into activityTypes, which stays empty until the
                // fetch below succeeds. An index outside the list throws.
                selectedActivityType = activityTypes.get(it as Int)
            }
            signals.add(signal)
        }

        if (view.isConnected()) {
            // Get the Activity Types
            scope.launch {
                val result = model.fetchActivityTypes(UserUtil.userId.toString())
                when (result) {
                    is Result.Success -> {
                        // Kept so that the creditSelection listener can look up the type the user
                        // picks.
                        activityTypes = result.data
                        view.showPlatformActivities(result.data)
                    }
                    is Result.Error -> {
                        view.showErrorDialog(result.error.message)
                    }
                }
            }
        }
    }
}
