/*
 * Loads upcoming assignments for the current role, groups them by deadline date and passes the
 * rows to the view. onResume wires the view's named click signals to view actions, collects them
 * in one composite, and then starts a load with the default filters. Loads run in a coroutine
 * scope tied to a single job, so onDestroy cancels any load still running and disposes the
 * collected signals.
 */
package com.ixrodor.features.dashboard.classroom.assignments.upcomingAssignment

import com.ixrodor.api.Result
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.features.dashboard.classroom.assignments.upcomingAssignment.helper.UpcomingAssignmentRecyclerDataModel
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.plusAssign
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class UpcomingAssignmentPresenter(private val view: UpcomingAssignmentContract.View) :
    UpcomingAssignmentContract.Presenter {

    /**
     * The model is built here rather than passed in, so each presenter owns its own instance.
     */
    private val model: UpcomingAssignmentContract.Model = UpcomingAssignmentsModel()
    /**
     * Holds the click subscriptions made in onResume so onDestroy can dispose them together.
     */
    private val signals = CompositeSignal()
    /**
     * Forwarded unchanged to showAssignments. The presenter only reads this flag and never sets
     * it.
     */
    var refreshing = false

    /**
     * Parent job of the scope below. Cancelling it in onDestroy cancels every coroutine launched
     * from that scope.
     */
    private val job = Job()
    private val scope = ChatComponentHelpers.createMainScope(Dispatchers.Main, Dispatchers.Main, job)

    override fun loadUpcomingAssignments(
        IncludeOverdue: Boolean?,
        IncludeSubmitted: Boolean?,
        ClassId: Int?,
        SubjectFilter: String?,
        DateFilter: String?,
        SearchQuery: String?,
        TeacherId: Int?,
    ) {
        // When offline the call returns silently and shows no error.
        if (!view.isConnected()) return

        scope.launch {
            // A "Parent" role fetches by the view's student id and a "Teacher" role by TeacherId.
            // Any other role uses the student fetch with TeacherId passed as StudentId. From
            // onResume that value is null.
            val result = when (view.userRole) {
                "Parent" -> {
                    model.getStudentUpcomingAssignment(
                        IncludeOverdue = IncludeOverdue,
                        IncludeSubmitted = IncludeSubmitted,
                        ClassId = ClassId,
                        SubjectFilter = SubjectFilter,
                        DateFilter = DateFilter,
                        SearchQuery = SearchQuery,
                        StudentId = view.getStudentId()
                    )
                }
                "Teacher" -> {
                    model.getTeacherUpcomingAssignment(
                        IncludeOverdue = IncludeOverdue,
                        IncludeSubmitted = IncludeSubmitted,
                        ClassId = ClassId,
                        SubjectFilter = SubjectFilter,
                        DateFilter = DateFilter,
                        SearchQuery = SearchQuery,
                        TeacherId = TeacherId
                    )
                }
                else -> {
                    model.getStudentUpcomingAssignment(
                        IncludeOverdue = IncludeOverdue,
                        IncludeSubmitted = IncludeSubmitted,
                        ClassId = ClassId,
                        SubjectFilter = SubjectFilter,
                        DateFilter = DateFilter,
                        SearchQuery = SearchQuery,
                        StudentId = TeacherId
                    )
                }
            }

            // For example, deadlines "X T10:00" and "X T14:00" share the key "X " and become one
            // row with count 2. A null deadline gives a null key, and a deadline without "T" is
            // kept whole. Rows follow the order in which each key first appears, and an empty or
            // null items list yields an empty list.
            when (result) {
                is Result.Success -> {
                    // Group assignments by the date part of their deadline
                    val assignmentList = result.data.items.orEmpty().filterNotNull()
                        .groupBy { assignment -> assignment.deadline?.substringBefore("T") }
                        .map { entry ->
                            UpcomingAssignmentRecyclerDataModel(
                                date = entry.key,
                                count = entry.value.size,
                                listOfAssignments = entry.value
                            )
                        } as ArrayList<UpcomingAssignmentRecyclerDataModel>

                    view.showAssignments(
                        data = assignmentList,
                        refreshing = refreshing
                    )
                }

                is Result.Error -> {
                    // Only the error's message reaches the view.
                    view.showError(result.error.message)
                }
            }
        }
    }

    override fun onResume() {
        // The view is initialised and any open bottom dialog is dismissed before the signals are
        // wired.
        view.initialize()
        view.onDismiss()
        // A swipe refresh asks the view to reload.
        view.getSwipeRefreshSignal().subscribe { view.reload() }
        // Each key is optional, and a key the view doesn't provide is simply skipped.
        view.getClickData()["back"]?.let {
            it.subscribe { view.goBack() }
            signals += it
        }
        view.getClickData()["filter"]?.let {
            it.subscribe { view.onConfirm() }
            signals += it
        }
        view.getClickData()["applyFilter"]?.let {
            it.subscribe { view.applyFilters() }
            signals += it
        }
        view.getClickData()["reset"]?.let {
            it.subscribe { view.reload() }
            signals += it
        }
        view.getClickData()["date"]?.let {
            it.subscribe { view.showDateFilter() }
            signals += it
        }
        view.getClickData()["bottomBack"]?.let {
            it.subscribe { view.onCancel() }
            signals += it
        }
        // Uses the defaults, so overdue and submitted assignments are included with no filters.
        loadUpcomingAssignments()
    }

    override fun onDestroy() {
        // A load still running when the view goes delivers nothing to it.
        job.cancel()
        // Disposes only the click signals gathered above.
        signals.dispose()
    }
}
