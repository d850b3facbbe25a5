/*
 * Defines the contract for the upcoming-session screen as three nested interfaces. View joins
 * click, dialog, bottom-sheet, network and string-resource listeners with screen actions for
 * filters, loading state, session lists, a date picker, opening a session URL and going back.
 * Presenter extends LifeCycle with loading and verifying sessions, and Model declares nothing.
 */
package com.ixrodor.features.dashboard.classroom.teacherSession.upcomingSession

import com.ixrodor.base.listener.BottomDialog
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.base.listener.Resource
import com.ixrodor.utils.signal.Signal
import com.ixrodor.features.dashboard.classroom.assignments.upcomingAssignment.helper.UpcomingAssignmentRecyclerDataModel
import com.ixrodor.features.dashboard.taskList.todayTask.helpers.pojos.TaskSessionPojo

interface UpcomingSessionContract {
    interface View : Listener.Click, Dialog.NetworkError, Dialog.Status.Error, BottomDialog,
        Dialog.Status.Success, NetworkConnection, Resource.StringResource, InitialString {

        fun resetFilters()

        fun applyFilters()

        fun showLoading(isLoading: Boolean)

        fun openSessionUrl(url: String)

        fun navigateBack()

        fun openDatePicker()
        /**
         * Takes the total count separately from the list, plus a flag telling the view whether any
         * filter is applied.
         */
        fun showUpcomingSessions( totalSessions: Int, sessions: ArrayList<UpcomingAssignmentRecyclerDataModel>, hasFilter: Boolean )
        fun showSessions(newSessions: List<UpcomingAssignmentRecyclerDataModel>)
        fun setUpFilterSheet()
        fun getSignal(): Signal<Any>
    }

    interface Presenter : LifeCycle {
        // Loads upcoming sessions; any filter left out is passed as null.
        fun callWithDefaults(
            classId: Int? = null,
            sessionType: String? = null,
            sessionDate: String? = null
        ) {
            loadUpcomingSessions(sessionType, classId, sessionDate)
        }
        fun loadUpcomingSessions(date: String? = null, pageNo: Int? = null, selectedClass: String? = null)
        fun verifySession(session: TaskSessionPojo)
    }

    /**
     * Has no members; UpcomingSessionModel implements it and adds its own suspend API calls.
     */
    interface Model
}
