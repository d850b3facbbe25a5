/*
 * Drives a screen that lists a user's live sessions and assignments, switching between the two
 * through the view's refresh signal. applySessionFilter fetches sessions and splits them into
 * external and in-class lists, and applySessions binds the chosen list. loadAssignments fetches
 * assignments, splits them by whether the deadline falls today, and shows one of the two lists
 * sorted by deadline. onResume wires the view's signals and then starts the first session fetch.
 * selectedTab and sessionFilter keep state between signals, so a later load signal repeats the
 * right fetch.
 */
package com.ixrodor.features.dashboard.taskList.todayTask

import android.text.format.DateUtils
import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.classroom.teacherSession.TeacherSessionModel
import com.ixrodor.features.dashboard.taskList.todayTask.helpers.pojos.TaskSessionPojo
import com.ixrodor.features.parentDashboard.home.ParentHomeModel
import com.ixrodor.features.teacherDashboard.home.taskList.helper.Assignment
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.isNotEmptyList
import com.ixrodor.utils.liveSessionUrl
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TodayTaskPresenter(private val view: TodayTaskContract.View) : TodayTaskContract.Presenter {
    private val signals = CompositeSignal()
    /**
     * Launched coroutines resume on the main thread, so view calls made after each suspending
     * model call run there.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job())
    private val model = TodayTaskModel()
    /**
     * Fixed at construction. In both the assignment fetch and the display, it chooses between the
     * today list and the upcoming list.
     */
    private val todayOnly = view.isLoading()
    private val sessionModel = TeacherSessionModel()
    /**
     * Compared with the exact string "Parent" for the session request, and passed to
     * UserUtil.isParentRole everywhere else.
     */
    private val userRole = view.getSessionFilter()
    /**
     * These stay null until the first successful session fetch. The external and in-class lists
     * are rebuilt from this one on each successful fetch.
     */
    private var allSessions: List<TaskSessionPojo>? = null
    private var externalSessions: List<TaskSessionPojo>? = null
    private var inClassSessions: List<TaskSessionPojo>? = null
    private var displayedSessions: List<TaskSessionPojo>? = emptyList()
    private var selectedTab: Int = 0
    private var selectedSession: TaskSessionPojo? = null
    private var assignments: List<Assignment>? = null
    private var todayAssignments: List<Assignment> = emptyList()
    private var upcomingAssignments: List<Assignment> = emptyList()
    /**
     * null selects all sessions, true the external ones and false the in-class ones. It is stored
     * only on a successful fetch, so later reloads reuse the last filter that succeeded.
     */
    private var sessionFilter: Boolean? = null

    init {
        view.setPresenter(this)
    }

    private fun applySessions(filter: Boolean?) {
        val sessions = when (filter) {
            true -> externalSessions
            false -> inClassSessions
            else -> allSessions
        }
        displayedSessions = sessions

        // The second argument is true on every session path and false on every assignment path.
        if (sessions.isNullOrEmpty()) {
            view.updateFilterState(false, true)
        } else {
            view.updateFilterState(true, true)
            // Sorted by start time only for binding; displayedSessions keeps the unsorted list.
            val sortedSessions = sessions.sortedBy { it.startTime }
            view.bindTaskList(sortedSessions, UserUtil.isParentRole(userRole)).subscribe { value -> val pojo = value as TaskSessionPojo
                // In-class sessions open a detail view. Any other type is stored as
                // selectedSession before openSession runs, because openSession reads the room and
                // id from that field.
                if (pojo.sessionType == "INCLASS") {
                    view.showSessionDetail(pojo)
                } else {
                    view.setUpcomingVisible(false)
                    selectedSession = pojo
                    openSession()
                }
            }
        }
    }

    private fun splitAssignmentsByDeadline(assignments: List<Assignment>) {
        // The two filters are complements, so each assignment lands in exactly one list. For
        // example, deadlines of today at 10:00 and tomorrow give one today item and one upcoming
        // item.
        todayAssignments = assignments.filter { assignment ->
            val date = InteractionDateTimeUtil.parseDate(assignment.deadline.orEmpty())
            DateUtils.isToday(date.time)
        }
        upcomingAssignments = assignments.filter { assignment ->
            val date = InteractionDateTimeUtil.parseDate(assignment.deadline.orEmpty())
            !DateUtils.isToday(date.time)
        }
    }

    override fun applySessionFilter(todayOnly: Boolean, fromSwipe: Boolean?, filter: Boolean?) {
        // Only an explicit false turns the refresh indicator on. null and true leave it as it is.
        if (fromSwipe == false) view.setRefreshing(true)

        if (view.isConnected()) {
            scope.launch {
                // The child's id (getPageNumber reads the stored CHILD), sent as userId only when the
                // role equals "Parent" exactly; every other role passes null.
                val pageNumber = if (userRole == "Parent") view.getPageNumber() else null
                when (val result = model.getUpcomingInClassSession(todayOnly, pageNumber)) {
                    is Result.Success -> {
                        sessionFilter = filter
                        // Only the first element of data is read; an empty data list leaves no
                        // sessions.
                        allSessions = result.data.firstOrNull()?.session
                        // Sessions of any other type appear only in allSessions, so they show only
                        // when the filter is null.
                        externalSessions = allSessions?.filter { it.sessionType == "EXTERNAL" }
                        inClassSessions = allSessions?.filter { it.sessionType == "INCLASS" }
                        hideLoading()
                        applySessions(filter)
                    }

                    is Result.Error -> {
                        hideLoading()
                        view.updateFilterState(false, true)
                        view.showErrorDialog(result.error.message)
                    }
                }
            }
        } else {
            // When offline, the list is marked empty and the view is asked to retry; no request is
            // made.
            hideLoading()
            view.updateFilterState(false, true)
            view.onRetry()
        }
    }

    private fun loadAssignments(fromSwipe: Boolean?) {
        if (fromSwipe == false) view.setRefreshing(true)

        if (view.isConnected()) {
            scope.launch {
                // Picks one of four fetches by todayOnly and role. Only the parent fetches send
                // the page number.
                val result = if (todayOnly) {
                    if (UserUtil.isParentRole(userRole)) model.getParentsTaskList(view.getPageNumber()) else model.getTaskList()
                } else {
                    if (UserUtil.isParentRole(userRole)) model.getParentsTaskListUpcoming(view.getPageNumber()) else model.getTaskListUpcoming()
                }
                when (result) {
                    is Result.Success -> {
                        // A null items list becomes empty and null entries are dropped, so the
                        // split always gets a non-null list.
                        assignments = result.data.items.orEmpty().filterNotNull()
                        hideLoading()
                        splitAssignmentsByDeadline(assignments.orEmpty())
                        showAssignments(if (todayOnly) todayAssignments else upcomingAssignments)
                    }

                    is Result.Error -> {
                        hideLoading()
                        view.updateFilterState(false, false)
                        // A 404 still clears the assignment state but shows no dialog.
                        if (result.error.code != 404) view.showErrorDialog(result.error.message)
                    }
                }
            }
        } else {
            hideLoading()
            view.updateFilterState(false, false)
            view.onRetry()
        }
    }

    fun showAssignments(displayedAssignments: List<Assignment>) {
        if (displayedAssignments.isEmpty()) {
            view.updateFilterState(false, false)
        } else {
            view.updateFilterState(true, false)
            // Sorted by the deadline field as stored, not by the date parsed for the today split.
            val sortedAssignments = displayedAssignments.sortedBy { it.deadline }
            view.bindUpcomingTasks(sortedAssignments).subscribe { assignment ->
                view.openAssignment(assignment as Assignment)
            }
        }
    }

    private fun openSession() {
        if (view.isConnected()) {
            // The upcoming view is made visible while authorizing and hidden on both success and
            // error.
            view.setUpcomingVisible(true)
            scope.launch {
                when (val result = sessionModel.authorizeSession(selectedSession?.roomId.toString())) {
                    is Result.Success -> {
                        val data = result.data
                        view.setUpcomingVisible(false)
                        // A URL returned by the server wins. Otherwise one is built from the
                        // session id and the returned token.
                        view.showMessage(data.url ?: liveSessionUrl(selectedSession?.id.toString(), data.token))
                    }

                    is Result.Error -> {
                        view.setUpcomingVisible(false)
                        view.showErrorDialog(result.error.message)
                    }
                }
            }
        } else {
            // When offline, only a retry is requested; the upcoming view's visibility is not
            // changed.
            view.onRetry()
        }
    }

    override fun onResume() {
        view.setEmptyVisible(true)

        val refreshSignal = view.getRefreshSignal()
        // A value that matches the search query after uppercasing selects tab 1 (assignments).
        // Cached assignments are shown if any exist; otherwise they are fetched. Any other value
        // selects tab 0 and redraws the cached sessions without fetching.
        refreshSignal.subscribe { value ->
            if (value.toString().uppercase() == view.getSearchQuery()) {
                view.setEmptyVisible(false)
                selectedTab = 1
                if (assignments.isNotEmptyList()) {
                    splitAssignmentsByDeadline(assignments.orEmpty())
                    showAssignments(if (todayOnly) todayAssignments else upcomingAssignments)
                } else {
                    loadAssignments(false)
                }
            } else {
                view.setEmptyVisible(true)
                selectedTab = 0
                applySessions(sessionFilter)
            }
        }
        signals.signalList.add(refreshSignal)

        val loadSignal = view.getLoadSignal()
        // Only true triggers a reload, for whichever tab is selected. It passes fromSwipe as true,
        // so the refresh indicator is not switched on again.
        loadSignal.subscribe { loading ->
            if (loading == true) {
                if (selectedTab == 1) loadAssignments(true)
                else applySessionFilter(todayOnly, true, sessionFilter)
            }
        }

        view.clearList()

        // Each of the three keys is optional; a missing key simply leaves that action unwired.
        val signalMap: HashMap<String, Signal<Any>> = view.setClickListeners() as HashMap<String, Signal<Any>>

        signalMap["openSession"]?.let { Signal ->
            Signal.subscribe { openSession() }
            signals.signalList.add(Signal)
        }

        signalMap["view"]?.let { Signal ->
            Signal.subscribe { view.showEmptyView() }
            signals.signalList.add(Signal)
        }

        signalMap["filter"]?.let { Signal ->
            Signal.subscribe { view.showFilterBottomSheet() }
            signals.signalList.add(Signal)
        }

        // The first session fetch passes fromSwipe as false, so the refresh indicator is shown.
        applySessionFilter(todayOnly, false, sessionFilter)

        view.configureForLiteStudent()
        view.showProgress()
        // For parents only, the profile is fetched, and content is shown only when the child
        // matching the page number is marked lite. Other roles do nothing here.
        scope.launch {
            if (UserUtil.isParentRole(userRole)) {
                val profile = ParentHomeModel().getParentProfile()
                val currentChild = profile?.childDetails?.find { it.studentUserId == view.getPageNumber() }
                if (currentChild?.isLite == true) {
                    view.showContent()
                }
            }
        }
        view.initialize()
    }

    /**
     * Every fetch outcome calls this, so both the progress view and the swipe indicator are
     * cleared.
     */
    private fun hideLoading() {
        view.hideProgress()
        view.setRefreshing(false)
    }

}

/** The composite's own list, under the name this presenter uses. */
private val CompositeSignal.signalList get() = signals
