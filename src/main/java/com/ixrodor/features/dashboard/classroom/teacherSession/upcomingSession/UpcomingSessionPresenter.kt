/*
 * Drives the upcoming-session screen: onResume wires click signals to view actions and starts the
 * first load, and loadUpcomingSessions fetches sessions on the main-thread scope, groups them by
 * start date and shows the first page of groups. The grouped list stays in sessions and is paged
 * locally by loadMore, which uses page, isLoading and isLastPage to hand further slices to a
 * daemon Timer task. verifySession authorizes a room and opens either the returned url or one
 * built from the session id and token. Errors from either request reach the view as a message
 * only.
 */
package com.ixrodor.features.dashboard.classroom.teacherSession.upcomingSession

import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.classroom.assignments.upcomingAssignment.helper.UpcomingAssignmentRecyclerDataModel
import com.ixrodor.features.dashboard.taskList.todayTask.helpers.pojos.TaskSessionPojo
import com.ixrodor.utils.liveSessionUrl
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.TimerTask

class UpcomingSessionPresenter(private val view: UpcomingSessionContract.View) :
    UpcomingSessionContract.Presenter {

    private val model = UpcomingSessionModel()
    private val compositeSignal = CompositeSignal()
    /**
     * Coroutines launched here run on the main thread, so view calls inside them need no further
     * posting.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job())

    /**
     * Holds every group from the last successful load; loadMore slices this list and never asks
     * the model for more.
     */
    private var sessions: List<UpcomingAssignmentRecyclerDataModel> = emptyList()
    /**
     * Counted in date groups, not in sessions.
     */
    private val pageSize = 10

    /**
     * Pages already shown, so page * pageSize is the index of the first group not yet on screen.
     */
    private var page = 0
    /**
     * Stops a second loadMore from scheduling a page until LoadMoreTask clears it.
     */
    private var isLoading = false
    private val loadMoreTimer = Timer(true)

    // True while every loaded group fits on the first page
    private var isLastPage = true
    var hasFilter = false

    override fun onResume() {
        view.initialize()
        view.setUpFilterSheet()

        // This listener is not added to compositeSignal, unlike the click signals below.
        view.getSignal().registerListener {
            view.resetFilters()
        }
        // A key missing from the map is skipped by the safe call, leaving that control without a
        // listener.
        val clickData = view.getClickData()
        clickData["back"]?.also { signal ->
            signal.registerListener {
                view.navigateBack()
            }
            compositeSignal.signals.add(signal)
        }

        clickData["filter"]?.also { signal ->
            signal.registerListener {
                view.onConfirm()
            }
            compositeSignal.signals.add(signal)
        }

        clickData["applyFilter"]?.also { signal ->
            signal.registerListener {
                view.applyFilters()
            }
            compositeSignal.signals.add(signal)
        }

        clickData["reset"]?.also { signal ->
            signal.registerListener {
                view.resetFilters()
            }
            compositeSignal.signals.add(signal)
        }
        clickData["date"]?.also { signal ->
            signal.registerListener {
                view.openDatePicker()
            }
            compositeSignal.signals.add(signal)
        }
        clickData["bottomBack"]?.also { signal ->
            signal.registerListener {
                view.onCancel()
            }
            compositeSignal.signals.add(signal)
        }
        // No arguments are passed, so the defaults declared in the contract apply to date, page
        // and class.
        loadUpcomingSessions()
    }

    override fun loadUpcomingSessions(date: String?, pageNo: Int?, selectedClass: String?) {
        // When offline, nothing is requested and the view is not told.
        if (view.isNetworkAvailable()) {
            scope.launch {
                // Only the first element of response.data is read; sortedBy puts sessions with a
                // null startTime first, and groupBy keys each group by the text before the first
                // T, the whole string when there is no T, or null.
                when (val response = model.getUpcomingInClassSession(pageNo, selectedClass, date)) {
                    is Result.Success -> {
                        // Sessions are grouped by the date part of their start time
                        this@UpcomingSessionPresenter.sessions =
                            response.data.first().session.sortedBy { it.startTime }
                                .groupBy { it.startTime?.substringBefore("T") }.map {
                                    UpcomingAssignmentRecyclerDataModel(
                                        it.key,
                                        it.value.size,
                                        null,
                                        it.value
                                    )
                                }
                        page = 1
                        isLoading = false
                        // For example, 25 groups give false and 10 groups give true.
                        isLastPage = sessions.size <= pageSize
                        // Takes the first min(size, 10) groups.
                        val list = ArrayList(
                            sessions.take(
                                if (sessions.size > pageSize) {
                                    pageSize
                                } else {
                                    sessions.size
                                }
                            )
                        )
                        // Sums over all groups, not just the page shown: 25 groups of 2 sessions
                        // give 50 while only 10 groups are listed.
                        val totalCount = sessions.sumOf { it.count ?: 0 }
                        view.showUpcomingSessions(totalCount, list, hasFilter)
                    }
                    is Result.Error -> {
                        view.showError(null, response.error.message)
                    }
                }
            }
        }
    }

    /**
     * Unlike the load, no network check is made before the request.
     */
    override fun verifySession(session: TaskSessionPojo) {
        scope.launch {
            when (val response = model.authorizeSession(session.roomId.toString())) {
                is Result.Success -> {
                    with(response.data) {
                        this.let {
                            // The url from the response wins; only when it is null is one built
                            // from the session id and the returned token.
                            view.openSessionUrl(
                                url ?: liveSessionUrl(
                                    session.id.toString(),
                                    token
                                )
                            )
                        }
                    }
                }
                is Result.Error -> {
                    view.showError(null, response.error.message)
                }
            }
        }
    }

    /**
     * Shows the next page of the groups already loaded, after a short pause; nothing while a page
     * is being shown or when every group is on screen.
     */
    fun loadMore() {
        if (isLoading || isLastPage) return
        isLoading = true
        view.showLoading(true)
        // With 25 groups and page 1 this takes groups 10 to 19, then page becomes 2 and isLastPage
        // is 25 <= 20, false; the next call takes groups 20 to 24 and sets it true.
        val next = sessions.drop(page * pageSize).take(pageSize)
        page++
        isLastPage = sessions.size <= page * pageSize
        // The slice is computed now, on the caller's thread; only showing it waits 500 ms.
        loadMoreTimer.schedule(LoadMoreTask(this, next), 500)
    }

    /**
     * run() executes on the timer's thread, so view calls are posted to the main-thread scope.
     * isLoading is cleared on the main thread after the page has been shown.
     */
    private class LoadMoreTask(
        private val presenter: UpcomingSessionPresenter,
        val sessions: List<UpcomingAssignmentRecyclerDataModel>
    ) :
        TimerTask() {
        override fun run() {
            presenter.scope.launch {
                presenter.view.showSessions(sessions)
            }
            presenter.scope.launch {
                presenter.isLoading = false
                presenter.view.showLoading(false)
            }
        }
    }
}

/** Adds a listener to the signal (its addSlot). */
private fun <T> Signal<T>.registerListener(slot: (T) -> Unit) = addSlot(slot)
