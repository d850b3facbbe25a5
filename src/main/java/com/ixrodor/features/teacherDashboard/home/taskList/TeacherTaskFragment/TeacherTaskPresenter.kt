/*
 * Loads a teacher's assignments and sessions, splits each set into items dated today and all
 * others, and sends the list for the selected tab to the view, sorted by date. onResume starts
 * both loads and connects the view's signals for tab switching, empty-state retry and clicks,
 * collecting them in compositeSignal. onDestroy cancels the coroutines and disposes those signals.
 * A chosen session whose type is not INCLASS is authorized through verifySession, which then opens
 * its link. The session-type filter in external comes from setErrorState and takes effect on the
 * next session load.
 */
package com.ixrodor.features.teacherDashboard.home.taskList.TeacherTaskFragment

import android.text.format.DateUtils
import com.ixrodor.api.Result
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.features.dashboard.classroom.teacherSession.TeacherSessionModel
import com.ixrodor.features.dashboard.taskList.todayTask.helpers.pojos.TaskSessionPojo
import com.ixrodor.features.teacherDashboard.home.taskList.helper.Assignment
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.liveSessionUrl
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class TeacherTaskPresenter(view: TeacherTaskContract.View) : TeacherTaskContract.Presenter {

    /**
     * Parent of every coroutine launched on scope, so cancelling it in onDestroy stops pending
     * loads and authorizations.
     */
    private val job = Job()
    private val scope = ChatComponentHelpers.createMainScope(Dispatchers.Main, Dispatchers.Main, job)
    private val model = TeacherTaskModel()
    private val view: TeacherTaskContract.View
    /**
     * Session-type filter: null keeps every session, true keeps only "EXTERNAL" and false keeps
     * only "INCLASS".
     */
    private var external: Boolean? = null
    /**
     * Read once at construction and passed as forceRefresh on every session load, so a later
     * change in isLiteTeacher() does not change it.
     */
    private val initialInClass: Boolean
    private val compositeSignal = CompositeSignal()
    /**
     * verifySession reads this, so it must be assigned first; showSessions assigns it just before
     * calling verifySession.
     */
    private lateinit var currentSession: TaskSessionPojo
    private val sessionModel = TeacherSessionModel()
    private var todayAssignments: List<Assignment> = listOf()
    private var otherAssignments: List<Assignment> = listOf()
    private var todaySessions: List<TaskSessionPojo> = listOf()
    private var otherSessions: List<TaskSessionPojo> = listOf()
    /**
     * 1 means the assignments tab and 0 the sessions tab; it is set by the tab signal and read
     * after each load to decide which list to redraw.
     */
    private var selectedTab = 0

    init {
        this.view = view
        initialInClass = view.isLiteTeacher()
        view.getRole()
        this.view.setPresenter(this)
    }

    private suspend fun loadTeacherTaskList() {
        // On success, replaces both assignment lists; on error, keeps the old lists and only
        // reports the message.
        when (val response = model.getTaskList()) {
            is Result.Success -> {
                // Null items become an empty list, which leaves both the today and other lists
                // empty.
                val data = response.data.items ?: listOf()
                // This filter and the next are complements, so each item goes to exactly one list
                // according to its parsed deadline.
                todayAssignments = data.filter {
                    DateUtils.isToday(InteractionDateTimeUtil.parseDate(it.deadline.orEmpty()).time)
                }
                otherAssignments = data.filter {
                    !DateUtils.isToday(InteractionDateTimeUtil.parseDate(it.deadline.orEmpty()).time)
                }
                // Redraws only when the assignments tab is showing; the sessions tab is redrawn by
                // setLoadingState.
                if (selectedTab == 1) {
                    showAssignments(if (view.isLiteTeacher()) todayAssignments else otherAssignments)
                }
            }
            is Result.Error -> {
                view.showError(response.error.message, null)
            }
        }
    }

    /**
     * Does nothing while offline; otherwise it fetches sessions and redraws the current tab.
     */
    override fun setLoadingState(forceRefresh: Boolean) {
        if (view.isConnected()) {
            view.setSwipeEnabled(true)
            scope.launch {
                when (val response = model.getInClassTaskList(forceRefresh)) {
                    is Result.Success -> {
                        val type = when (external) {
                            null -> null
                            true -> "EXTERNAL"
                            else -> "INCLASS"
                        }
                        // Only the first entry of the response is read; an empty response list
                        // yields no sessions.
                        val data = response.data.firstOrNull()?.session.orEmpty().filter {
                            // For example, with external true and sessions of types INCLASS and
                            // EXTERNAL, only the EXTERNAL session is kept.
                            type == null || it.sessionType == type
                        }
                        todaySessions =
                            data.filter {
                                DateUtils.isToday(
                                    InteractionDateTimeUtil.parseDate(
                                        it.startTime ?: ""
                                    ).time
                                )
                            }
                        otherSessions =
                            data.filter {
                                !DateUtils.isToday(
                                    InteractionDateTimeUtil.parseDate(
                                        it.startTime ?: ""
                                    ).time
                                )
                            }
                        // Tab 1 shows assignments and any other tab shows sessions;
                        // view.isLiteTeacher() picks the today list over the other list.
                        if (selectedTab == 1) showAssignments(if (view.isLiteTeacher()) todayAssignments else otherAssignments) else showSessions(
                            if (view.isLiteTeacher()) todaySessions else otherSessions
                        )
                    }
                    is Result.Error -> {
                        view.showError(response.error.message, null)
                    }
                }
            }
        }
    }

    /**
     * An empty list disables the all button but keeps the today button enabled; otherwise sessions
     * are sorted by startTime before they go to the view.
     */
    fun showSessions(data: List<TaskSessionPojo>) {
        if (data.isEmpty()) {
            //when no incoming data
            view.setButtonsEnabled(allEnabled = false, todayEnabled = true)
        } else {
            view.setButtonsEnabled(allEnabled = true, todayEnabled = true)
            view.getFilterSignal(data.sortedBy { it.startTime }).observe {
                // INCLASS sessions are shown in place; any other type must be authorized before
                // its link opens.
                when (it.sessionType) {
                    "INCLASS" -> view.showSession(it)
                    else -> {
                        currentSession = it
                        verifySession()
                    }
                }
            }
        }
        view.setRefreshing(true)
        view.stopRefreshing()
        view.setProgressVisible(false)
    }

    /**
     * Today's button is disabled in both branches here, while the all button depends on whether
     * data is empty.
     */
    fun showAssignments(data: List<Assignment>) {
        if (data.isEmpty()) {
            //when no incoming data
            view.setButtonsEnabled(allEnabled = false, todayEnabled = false)
        } else {
            //when incoming data is not empty
            view.setButtonsEnabled(allEnabled = true, todayEnabled = false)
            view.getTaskSignal(data.sortedBy { it.deadline }).observe {
                view.showAssignment(it)
            }
        }
        view.setRefreshing(false)
        view.stopRefreshing()
        view.setProgressVisible(false)
    }

    /**
     * Authorizes currentSession by its roomId and opens the returned link; offline, it asks the
     * view to retry and no request is made.
     */
    fun verifySession() {
        if (view.isConnected()) {
            view.setSwipeEnabled(true)
            //show spinner
            scope.launch {
                val sessionId = currentSession.roomId.toString()
                when (val response = sessionModel.authorizeSession(sessionId)) {
                    is Result.Success -> {
                        val data = response.data
                        // Swipe is disabled on both outcomes once the request finishes.
                        view.setSwipeEnabled(false)
                        val sessionUrl =
                            data.url ?: liveSessionUrl(currentSession.id.toString(), data.token)
                        //hide spinner
                        view.openLink(sessionUrl)
                    }
                    is Result.Error -> {
                        view.setSwipeEnabled(false)
                        //hide spinner
                        view.showError(response.error.message, null)
                    }
                }
            }
        } else {
            view.onRetry()
        }
    }

    /**
     * Starts the assignment load in a coroutine, starts the session load through setLoadingState,
     * then connects the view's signals.
     */
    override fun onResume() {
        if (view.isConnected()) {
            view.setSwipeEnabled(true)
            scope.launch {
                loadTeacherTaskList()
            }
        }
        setLoadingState(initialInClass)
        view.getPullToRefreshSignal().apply {
            observe {
                // The tab text is uppercased before comparing, so it matches only when
                // getAssignmentsTitle() equals that uppercased text; every other tab selects
                // sessions.
                val result = it.uppercase()
                if (result == view.getAssignmentsTitle()) {
                    selectedTab = 1
                    showAssignments(if (view.isLiteTeacher()) todayAssignments else otherAssignments)
                } else {
                    selectedTab = 0
                    showSessions(if (view.isLiteTeacher()) todaySessions else otherSessions)
                }
            }
            // Collected so onDestroy can dispose this subscription along with the others.
            compositeSignal.signals.add(this)
        }
        view.getEmptyStateSignal().apply {
            observe {
                // Only true reloads; false or null is ignored.
                if (it == true) {
                    if (view.isConnected()) {
                        view.setSwipeEnabled(true)
                        scope.launch {
                            loadTeacherTaskList()
                        }
                    }
                    // Runs even when offline, but setLoadingState itself does nothing without a
                    // connection.
                    setLoadingState(initialInClass)
                }
            }
            compositeSignal.signals.add(this)
        }
        view.createFilterDialog()
        val signalMap = view.getClickData()
        // Each click key is checked on its own, so a key missing from the map simply registers no
        // handler.
        when {
            signalMap.containsKey("openSession") -> {
                signalMap["openSession"]?.apply {
                    observe { verifySession() }
                    compositeSignal.signals.add(this)
                }
            }
        }
        when {
            signalMap.containsKey("view") -> {
                signalMap["view"]?.apply {
                    observe { view.openSchedule() }
                    compositeSignal.signals.add(this)
                }
            }
        }
        when {
            signalMap.containsKey("filter") -> {
                signalMap["filter"]?.apply {
                    observe { view.showFilterDialog() }
                    compositeSignal.signals.add(this)
                }
            }
        }
        view.showError()
        view.initialize()
        view.setFilterOptionListener()
    }

    override fun onDestroy() {
        // Cancels the shared job and the scope built on it, so no coroutine can call the view
        // after destruction.
        job.cancel()
        scope.cancel()
        compositeSignal.dispose()
    }

    override fun setErrorState(order: Boolean?) {
        // Stored only; the filter applies on the next setLoadingState call.
        external = order
    }
}
