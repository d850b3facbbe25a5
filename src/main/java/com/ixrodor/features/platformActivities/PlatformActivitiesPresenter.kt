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

    /**
     * Null until a creditSelection click has picked a type.
     */
    override fun getActivityTypes(): ActivityTypesPojo? {
        return selectedActivityType
    }

    init {
        // The scope is built on job, so cancelling job in onDestroy also cancels any request still
        // running.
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
        if (view.isConnected()) {
            scope.launch {
                // A null user id skips the request and leaves result null, which matches neither
                // branch below, so the view gets no callback.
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
                when (result) {
                    is Result.Success -> {
                        view.showActivityDetail(result.data)
                    }
                    is Result.Error -> {
                        view.showErrorDialog(result.error.message)
                    }
                }
            }
        } else {
            // When offline no request is made; the view is asked to offer a retry instead.
            view.onRetry()
        }
    }

    override fun onDestroy() {
        // Cancel first so no pending result reaches the view, then drop the listeners gathered in
        // onResume.
        job.cancel()
        signals.dispose()
    }

    override fun onResume() {
        view.initialize()
        view.setFilterVisible(false)

        val clicks = view.getClickData()

        (clicks["back"] as Signal?)?.let { signal ->
            signal.addListener {
                view.hideRefresh()
            }
            // Each registered signal is collected here so onDestroy can clear them together.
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
                // The payload is an index into activityTypes, the list last loaded by
                // fetchActivityTypes, so positions match the order passed to
                // showPlatformActivities.
                selectedActivityType = activityTypes.get(it as Int)
            }
            signals.add(signal)
        }

        // When offline the types are not fetched and activityTypes keeps its last value, which is
        // empty on first load.
        if (view.isConnected()) {
            // Get the Activity Types
            scope.launch {
                val result = model.fetchActivityTypes(UserUtil.userId.toString())
                when (result) {
                    is Result.Success -> {
                        // Kept so creditSelection can map a selected position back to its item.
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
