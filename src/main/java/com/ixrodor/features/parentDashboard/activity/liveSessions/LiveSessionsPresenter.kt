/*
 * Shows the live sessions of a child's class. It fetches sessions for the selected class and
 * student through the model, splits them into external, in-class and all lists, and displays the
 * list that matches a three-way filter. onResume resets the view, wires the click signals and
 * reads the student from the arguments. handleClasses stores the class list, starts a fetch with
 * the last filter and builds the class picker. Fetches run on a main-dispatcher scope, and each
 * successful result overwrites the shared session lists and signedCookie that setLiveSessions
 * reads.
 */
package com.ixrodor.features.parentDashboard.activity.liveSessions

import com.ixrodor.api.Result
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.features.parentDashboard.activity.helper.pojos.ChildClassPojo
import com.ixrodor.features.parentDashboard.activity.liveSessions.helper.LiveSessionPojo
import com.ixrodor.features.parentDashboard.activity.liveSessions.helper.Session
import com.ixrodor.features.parentDashboard.activity.teacherHelper.pojos.StudentDetailPojo
import com.ixrodor.features.teacherDashboard.announcement.helper.pojos.AnnouncementSignedCookie
import com.ixrodor.utils.isNotEmpty
import com.ixrodor.utils.isNotNull
import com.ixrodor.utils.isNull
import com.ixrodor.utils.extensions.getParcelableCompat
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LiveSessionsPresenter(private val view: LiveSessionsContract.View) :
    LiveSessionsContract.Presenter {

    /**
     * Lateinit and assigned only in handleClasses, so the changeSubject handler must not fire
     * before handleClasses has run.
     */
    lateinit var classes: List<ChildClassPojo?>
    var selectedClass: ChildClassPojo? = null
    /**
     * Filter of the last displayed result, or null for all sessions. handleClasses passes it again
     * so that switching class keeps the current filter.
     */
    var lastFilter: Boolean? = null

    private var model: LiveSessionModel = LiveSessionModel()
    private var signals = CompositeSignal()

    private val scope =
        ChatComponentHelpers.createMainScope(Dispatchers.Main, Dispatchers.Main, Job())

    private var student: StudentDetailPojo? = null

    /**
     * Set when a class is tapped in the picker, but applied only when changeSubject is clicked.
     */
    private var tappedClass: ChildClassPojo? = null

    private var externalSessions = emptyList<Session>()
    private var inClassSessions = emptyList<Session>()
    private var allSessions = emptyList<Session>()

    /**
     * Comes from the latest in-class response and is read each time a session card is tapped.
     */
    private var signedCookie: AnnouncementSignedCookie? = null

    init {
        view.setPresenter(this)
    }

    companion object {
        // true shows external sessions, false in-class sessions, null all of them
        fun setLiveSessions(
            p: LiveSessionsPresenter,
            filter: Boolean?
        ) {
            val filteredSessions =
                when (filter) {
                    true -> {
                        p.externalSessions
                    }
                    false -> {
                        p.inClassSessions
                    }
                    else -> {
                        p.allSessions
                    }
                }

            p.view.apply {
                setLiveStatus(false)
                // Cards are sorted newest start first, so start times 10, 30 and 20 show as 30,
                // 20, 10. Each card's signal joins its session with whatever signedCookie holds
                // when it is tapped.
                if (isNotEmpty(filteredSessions)) {
                    buildCardList(
                        filteredSessions.sortedByDescending { it.startTime }
                    ).connect {
                        joinSession(
                            it as Session,
                            p.signedCookie
                        )
                    }
                    setRefreshing(false)
                } else {
                    setRefreshing(true)
                }
            }
        }
    }

    fun getLiveInClassSessions(filter: Boolean?) {
        // With no selected class this sends the string "null", because toString on a null value
        // gives that text.
        val classId = selectedClass?.classId.toString()
        // Without a student argument, the view's title serves as the user id, or an empty string
        // if the title is null.
        val studentUserId = if (isNull(student)) view.getTitle().orEmpty() else student?.userId.toString()
        // When offline nothing is fetched and the view is left as it is.
        if (view.isConnected()) {
            scope.launch {
                when (val response = model.getInClassSessions(classId, studentUserId)) {
                    is Result.Success -> {
                        if (isNotEmpty(response.data)) {
                            // Only the first element of the response is used. An empty response
                            // clears the earlier session lists.
                            val data = (response.data as List<LiveSessionPojo>).first()
                            // A null session field gives three empty lists. The filters compare
                            // exact strings, so sessions of any other type appear only in
                            // allSessions.
                            allSessions = data.session ?: listOf()
                            externalSessions =
                                data.session?.filter { it.sessionType == "EXTERNAL" }
                                    ?: listOf()
                            inClassSessions =
                                data.session?.filter { it.sessionType == "INCLASS" } ?: listOf()
                            signedCookie = data.signedCookie
                            setLiveSessions(this@LiveSessionsPresenter, filter)
                            lastFilter = filter
                        } else {
                            allSessions = listOf()
                            externalSessions = listOf()
                            inClassSessions = listOf()
                            setLiveSessions(this@LiveSessionsPresenter, filter)
                            lastFilter = filter
                        }
                    }

                    is Result.Error -> {
                        // On error the earlier session lists, cookie and lastFilter are kept.
                        view.showError(response.error.message)
                        view.showContent()
                    }
                }
            }
        }
    }

    /**
     * Fills only externalSessions and always shows them with filter true. The in-class and all
     * lists keep their older contents, and no connectivity check is made.
     */
    private fun getLiveSessions(classId: String, studentUserId: String, sessionFilter: String) {
        scope.launch {
            when (val response = model.getLiveSessions(classId, studentUserId, sessionFilter)) {
                is Result.Success -> {
                    val data = response.data
                    externalSessions = data.data?.session ?: listOf()
                    setLiveSessions(this@LiveSessionsPresenter, true)
                    lastFilter = true
                }

                is Result.Error -> {
                    view.showError(response.error.message)
                    view.showContent()
                }
            }
        }
    }

    fun handleClasses(selected: ChildClassPojo?, classes: List<ChildClassPojo?>) {
        this.classes = classes
        if (isNotEmpty(classes)) {
            selectedClass = selected
            // The fetch starts before the picker is built, and its result is shown later from the
            // scope.
            getLiveInClassSessions(lastFilter)
            view.showSessionError(selected?.className, selected?.subjectName)
            // Matches by classId; gives -1 when the selected class is not in the list.
            val selectedPosition = classes.indexOfFirst { it?.classId == selected?.classId }
            view.buildSessionList(selectedPosition, classes)?.connect {
                tappedClass = it as ChildClassPojo?
            }
            // Each call asks the view for its click signals, connects fresh handlers to them and
            // adds them to signals.
            setClickListeners()
        }
    }

    private fun setClickListeners() {
        val clicks = view.setClickListeners()
        clicks["back"]?.let {
            it.connect { view.showContent() }
            signals.signals.add(it)
        }

        clicks["filter"]?.let {
            it.connect {
                view.showContent()
            }
            signals.signals.add(it)
        }

        clicks["selectClasses"]?.let {
            it.connect {
                view.showEmptyState()
            }
            signals.signals.add(it)
        }

        clicks["closeBottomDialog"]?.let {
            it.connect {
                view.hideLoader()
            }
            signals.signals.add(it)
        }

        clicks["openPopup"]?.let {
            it.connect {
                view.showLoader()
            }
            signals.signals.add(it)
        }

        clicks["closeDetail"]?.let {
            it.connect {
                view.showNetworkError()
            }
            signals.signals.add(it)
        }

        clicks["changeSubject"]?.let {
            it.connect {
                // A pending tap wins over the current class. tappedClass is never cleared, so a
                // later click selects the same tapped class again.
                val selected = tappedClass ?: selectedClass

                view.setLiveStatus(true)
                view.setRefreshing(false)
                selectedClass = selected
                view.hideLoader()
                // Starts a new fetch with lastFilter and rebuilds the picker and click handlers
                // for the new selection.
                handleClasses(selectedClass, classes)
                view.showSessionError(selected?.className, selected?.subjectName)

                view.hideLoader()
            }
        }
    }

    override fun onResume() {
        view.clearSessions()
        view.initialize()
        setClickListeners()
        view.showRetryButton()
        // Reads the student stored under "STUDENT"; student stays null when the bundle or entry is
        // missing, and the title is then used as the user id.
        student = view.getArgumentsBundle()?.getParcelableCompat("STUDENT", StudentDetailPojo::class.java)
        // The student dialog is shown only when a student was passed in.
        if (isNotNull(student))
            view.showSessionDialog(
                student?.studentName,
                student?.nickName,
                student?.photoUrl,
                false
            )
    }
}
