/*
 * Declares the contract for the upcoming-assignments screen. The model fetches assignments, the
 * presenter loads them, and the view supplies the role and ids and shows the results. The view's
 * combined listener interfaces give the presenter click signals, dialogs and connectivity checks.
 */
package com.ixrodor.features.dashboard.classroom.assignments.upcomingAssignment

import com.ixrodor.api.Result
import com.ixrodor.base.listener.BottomDialog
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.base.listener.Resource
import com.ixrodor.features.dashboard.classroom.assignments.upcomingAssignment.helper.UpcomingAssignmentRecyclerDataModel
import com.ixrodor.features.teacherDashboard.home.taskList.helper.UpcomingAssignmentPojo
import com.ixrodor.utils.signal.Signal

interface UpcomingAssignmentContract {
    interface Model {
        /**
         * Every filter is nullable. The result holds either the fetched pojo or an error, and the
         * presenter handles both cases.
         */
        suspend fun getStudentUpcomingAssignment(
            IncludeOverdue: Boolean?,
            IncludeSubmitted: Boolean?,
            ClassId: Int?,
            SubjectFilter: String?,
            DateFilter: String?,
            SearchQuery: String?,
            StudentId: Int?
        ): Result<UpcomingAssignmentPojo>

        /**
         * Takes the same filters as the student fetch, but is keyed by a teacher id.
         */
        suspend fun getTeacherUpcomingAssignment(
            IncludeOverdue: Boolean?,
            IncludeSubmitted: Boolean?,
            ClassId: Int?,
            SubjectFilter: String?,
            DateFilter: String?,
            SearchQuery: String?,
            TeacherId: Int?
        ): Result<UpcomingAssignmentPojo>
    }

    interface Presenter : LifeCycle {
        /**
         * The defaults include overdue and submitted assignments and leave every other filter
         * null, so a bare call loads the unfiltered list.
         */
        fun loadUpcomingAssignments(
            IncludeOverdue: Boolean? = true,
            IncludeSubmitted: Boolean? = true,
            ClassId: Int? = null,
            SubjectFilter: String? = null,
            DateFilter: String? = null,
            SearchQuery: String? = null,
            TeacherId: Int? = null,
        )
    }

    interface View : Listener.Click, Dialog.NetworkError, Dialog.Status.Error, BottomDialog, Dialog.Status.Success,
        NetworkConnection, Resource.StringResource, InitialString {
        fun showDateFilter()

        /**
         * The presenter compares this with "Parent" and "Teacher" to pick the fetch. Any other
         * value, null included, falls through to the student fetch.
         */
        val userRole: String?

        fun getStudentId(): Int
        /**
         * Receives assignments already grouped by deadline date, one row per date.
         */
        fun showAssignments(
            data: ArrayList<UpcomingAssignmentRecyclerDataModel>,
            refreshing: Boolean
        )

        fun reload()

        fun applyFilters()
        fun goBack()
        fun getSwipeRefreshSignal(): Signal<Any>
        fun onDismiss()
        fun setUpcomingAssignments(list: ArrayList<UpcomingAssignmentRecyclerDataModel>, hasFilterSelected: Boolean)
        fun openDatePicker()
    }
}
