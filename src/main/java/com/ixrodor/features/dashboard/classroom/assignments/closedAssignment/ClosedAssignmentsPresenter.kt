/*
 * Pages a list of closed assignments for a view, ten at a time, from a StudentAssignmentsPojo
 * passed in the view's arguments. onResume, which start also calls, wires the search and click
 * signals and then calls loadAssignments, which sorts by deadline and shows the first page.
 * applyFilter re-sorts the list and narrows it by subject, and loadMore appends later pages after
 * a one-second timer. The flags isLoading, isEndReached, isFiltered and isSearching, together with
 * pageNumber, decide whether loadMore runs and which list it reads. Both signed cookies go with
 * every showClosedAssignments call.
 */
package com.ixrodor.features.dashboard.classroom.assignments.closedAssignment

import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.features.dashboard.classroom.assignments.AssignmentsModel
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.SignedCookie
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.StudentAssignmentsDataPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.StudentAssignmentsPojo
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.isNotEmptyString
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.TimerTask

class ClosedAssignmentsPresenter(private val view: ClosedAssignmentsContract.View) : ClosedAssignmentsContract.Presenter {
    private val signals = CompositeSignal()
    private val scope: CoroutineScope = ChatComponentHelpers.createMainScope(Dispatchers.Main, Dispatchers.Main, Job())
    /**
     * Starting true keeps loadMore idle until loadAssignments or applyFilter has shown a first
     * page and cleared it.
     */
    private var isLoading = true
    private var isEndReached = false
    private var isFiltered = false
    private var isSearching = false
    private var pageNumber = 0
    /**
     * Holds every assignment sorted by deadline, newest first; filteredAssignments is the
     * re-sorted, subject-narrowed copy built by applyFilter.
     */
    private var allAssignments = emptyList<StudentAssignmentsDataPojo>()
    private var filteredAssignments = emptyList<StudentAssignmentsDataPojo>()
    private var searchResults = emptyList<StudentAssignmentsDataPojo>()
    /**
     * Only the first page lands here; later pages from loadMore go straight to
     * view.showAssignments and are not added.
     */
    private var displayedAssignments = emptyList<StudentAssignmentsDataPojo>()
    private var primaryCookie = SignedCookie()
    private var secondaryCookie = SignedCookie()

    val pageSize = 10

    init {
        AssignmentsModel()
        view.setPresenter(this)
    }

    override fun loadAssignments() {
        val assignments =
            view.getArguments()
                ?.getSerializableCompat("Closed", StudentAssignmentsPojo::class.java)
        // Missing arguments or missing data give an empty list, so the count shows 0 and
        // isEndReached becomes true.
        allAssignments = assignments?.data?.sortedByDescending { it.deadline }.orEmpty()
        view.showTotalCount(allAssignments.size)
        // When a cookie is absent, a default SignedCookie is kept so the view never receives null.
        primaryCookie = assignments?.signedCookie ?: SignedCookie()
        secondaryCookie = assignments?.signedCookieSubmission ?: SignedCookie()
        // initial page
        pageNumber = 1
        isLoading = false
        isFiltered = false

        // Exactly pageSize items also counts as the end, e.g. 10 items fill one page and leave
        // nothing for loadMore.
        isEndReached = allAssignments.size <= pageSize

        // With 4 assignments, take(4) shows all four; with 25, take(10) shows the first ten and
        // leaves fifteen for loadMore.
        displayedAssignments = allAssignments.take(pageSize.coerceAtMost(allAssignments.size)).toList()
        view.showClosedAssignments(displayedAssignments, primaryCookie, secondaryCookie, false)
    }

    override fun applyFilter(
        filter: Int,
        subject: String?,
    ) {
        // Filter 0 sorts by lowercased title, ascending, with null titles first; 1 sorts by
        // availableAt, newest first; any other value falls back to deadline, newest first.
        val filteredList =
            when (filter) {
                0 -> allAssignments.sortedBy { it.title?.lowercase() }
                1 -> allAssignments.sortedByDescending { it.availableAt }
                else -> allAssignments.sortedByDescending { it.deadline }
            }
        filteredAssignments =
            if (isNotEmptyString(subject)) {
                // serviceType and subject are both lowercased, so the match ignores case.
                filteredList.filter { it.serviceType?.lowercase() == subject?.lowercase() }
            } else {
                filteredList
            }

        // initial page
        pageNumber = 1
        isLoading = false
        // Setting isFiltered makes both loadMore and the search listener read filteredAssignments
        // instead of allAssignments.
        isFiltered = true

        isEndReached = filteredAssignments.size <= pageSize

        displayedAssignments = filteredAssignments.take(pageSize.coerceAtMost(filteredAssignments.size)).toList()
        view.showClosedAssignments(displayedAssignments, primaryCookie, secondaryCookie, true)
    }

    // The fragment starts its presenter with start() (LifeCycle gives it an empty body): the screen loads in onResume.
    override fun start() = onResume()

    override fun onResume() {
        view.initialize()
        view.onDismiss()

        val filters = view.getFilters()
        val searchSignal = filters?.get("search") as? Signal<*>
        searchSignal?.let { recSearchSignal ->
            recSearchSignal.addListener {
                val keyword = it.toString()

                // A search runs inside the current filter when one is applied; otherwise it
                // searches the full list.
                val base = if (isFiltered) filteredAssignments else allAssignments

                // While a keyword is present, loadMore returns early, so the search results stay
                // the whole visible list.
                isSearching = keyword.isNotEmpty()

                searchResults =
                    if (keyword.isEmpty()) {
                        base
                    } else {
                        base.filter {
                            // Both sides are uppercased, so "math" matches a title containing
                            // "Mathematics" as a substring.
                            it.title.toString().uppercase().contains(keyword.uppercase())
                        }
                    }

                view.showClosedAssignments(
                    searchResults,
                    primaryCookie,
                    secondaryCookie,
                    true
                )
            }
            // Kept in the composite alongside the click signals below.
            signals.signalList.add(searchSignal)
        }

        val clicks = view.getClickData()
        (clicks["back"] as? Signal<*>)?.let {
            it.addListener { view.hideLoader() }
            signals.signalList.add(it)
        }
        (clicks["filter"] as? Signal<*>)?.let {
            it.addListener { view.onConfirm() }
            signals.signalList.add(it)
        }
        (clicks["applyFilter"] as? Signal<*>)?.let {
            it.addListener { view.hideEmptyState() }
            signals.signalList.add(it)
        }
        (clicks["reset"] as? Signal<*>)?.let {
            it.addListener { view.showRetry() }
            signals.signalList.add(it)
        }
        (clicks["bottomBack"] as? Signal<*>)?.let {
            it.addListener { view.onCancel() }
            signals.signalList.add(it)
        }

        view.getSignal().addListener {
            // The signal must emit a Boolean; true shows the retry state and stops loading, and
            // false does nothing.
            if (it as Boolean) {
                view.showRetry()
                view.setLoading(false)
            }
        }

        // Runs last, after the listeners are in place, and resets isFiltered, so every resume
        // returns to the unfiltered first page.
        loadAssignments()
    }

    override fun loadMore() {
        // A second call during the one-second wait, or after the last page, returns at once.
        if (isLoading || isEndReached) return

        // Search results are shown whole and are not paged; otherwise pages come from the
        // filtered list, then all.
        val assignmentList = when {
            isSearching -> return
            isFiltered -> filteredAssignments
            else -> allAssignments
        }

        // The view's empty state is set to true during the wait and set back to false when the
        // items are delivered.
        view.setEmptyState(true)
        isLoading = true
        pageNumber++

        val nextPageItems = mutableListOf<StudentAssignmentsDataPojo>()
        // With 25 items, page 2 starts at index 10 and takes items 10 to 19; page 3 starts at 20
        // and takes only 5, which ends paging.
        val startIndex = (pageNumber - 1) * pageSize

        for (i in startIndex until assignmentList.size) {
            if (nextPageItems.size >= pageSize) break
            nextPageItems.add(assignmentList[i])
        }

        // A short page means the list ran out. With exactly 20 items, page 2 is full, so one more
        // call finds no items and only then sets the end.
        if (nextPageItems.size < pageSize) {
            isEndReached = true
        }
        // After a 1000 ms delay the items are delivered. The timer runs on its own thread, so view
        // calls and clearing isLoading are launched on the main scope; the timer is cancelled once
        // it fires.
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                timer.cancel()
                scope.launch { view.showAssignments(nextPageItems) }
                scope.launch { isLoading = false }
                scope.launch { view.setEmptyState(false) }
            }
        }, 1000)
    }
}

/** The composite's own list, under the name this presenter uses. */
private val CompositeSignal.signalList get() = signals
