/*
 * Declares the MVP contract for the teacher session screen. View is the screen side, Presenter
 * takes user actions and extends LifeCycle, and Model is an empty marker. Several View methods
 * return Signal<Any> objects, or String-keyed maps of them, which give the caller event sources
 * for date tabs, refresh, the date picker, the classroom and each listed session. The View also
 * has default methods that route the presenter's names onto the view's own members, so an
 * implementer only writes the underlying members.
 */
package com.ixrodor.features.dashboard.classroom.teacherSession

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.base.listener.Resource
import com.ixrodor.features.dashboard.classroom.teacherSession.helper.pojos.ClassroomSessionPojo
import com.ixrodor.features.userNotification.helper.UserNotificationDetailPojo
import com.ixrodor.utils.signal.Signal

interface TeacherSessionContract {

    interface View: Listener.Click, Dialog.NetworkError, Dialog.Status.Error,
        Dialog.Status.Success, NetworkConnection, Resource.StringResource, InitialString {

        fun setPresenter(presenter: Presenter)
        fun setEmptyStateVisible(visible: Boolean)
        /**
         * By default this returns getClassroomNotification(), so both give the same value unless
         * an implementer overrides one of them; notificationDataDetail is a separate property with
         * no default.
         */
        fun getNotificationDetail(): UserNotificationDetailPojo? = getClassroomNotification()
        fun updateWeekDate()
        fun getRole(): String
        fun getChildId(): Int
        fun getTimeZoneId(): String
        fun showSessionList(visible: Boolean)
        fun setRefreshEnabled(value: Boolean)
        override fun getStringResource(res: Int): String
        fun doNothing()
        fun showToast(message: String)
        /**
         * The map may be null, so callers must handle its absence before looking up a tab's
         * Signal.
         */
        fun getDateTabClickListeners(): HashMap<String, Signal<Any>>?
        fun getRefreshSignal(): Signal<Any>
        /**
         * The returned Signal is the only channel through which the picked value comes back to the
         * caller.
         */
        fun showDatePicker(startDate: Long, endDate: Long, type: Int): Signal<Any>
        fun setFeatureUnavailableVisible(visible: Boolean)
        fun refreshClassroom()
        fun getDownloadReportFormat(): String
        fun getClassroomSignal(): Signal<Any>
        fun getSessionsTabSignal(): Signal<Any>
        fun setActionsEnabled(loading: Boolean)
        fun getClassroomNotification(): UserNotificationDetailPojo?
        fun setTeacherSessions(sessions: List<ClassroomSessionPojo>?): HashMap<String, Signal<Any>>
        fun openSessionDetails(classroomSessionPojo: ClassroomSessionPojo, classId: String)
        fun openAttendance(classroomSessionPojo: ClassroomSessionPojo?, classId: String)
        fun openAddSessionDetails( classroomSessionPojo: ClassroomSessionPojo, classId: String )
        fun openDownloadReport(classId: String, className: String)
        val notificationDataDetail: UserNotificationDetailPojo?
        fun openNewSessionFromSettings(classId: String)
        fun showNewSessionButton()
        fun showWebViewPrompt()
        fun setLoadingOverlayVisible(visible: Boolean)
        fun dismissDownloadReportDialog()
        fun stopRefreshing()
        fun openUpcomingSessions()
        /**
         * Both the show and confirm steps accept a null session, so implementations must handle a
         * missing session.
         */
        fun showDeleteSessionDialog(sessionPojo: ClassroomSessionPojo?)
        fun confirmDeleteSession(sessionPojo: ClassroomSessionPojo?)
        fun dismissDeleteSessionDialog()
        fun showDeleteSuccess()
        fun showDeleteLoading()
        /**
         * Read by the caller when a delete is confirmed, to choose between deleting the one
         * session and deleting all of them.
         */
        fun isDeleteAllSelected(): Boolean
        fun setDeleteSessionEnabled(status: Boolean)
        fun createJoinClassroomDialog()
        fun showClassroomDialog()
        fun setJoinButtonLoading(status: Boolean)
        fun selectEditOption(status: Boolean)
        fun selectRangeItem(index: Int)
        fun setReportFormatChecked(isCsvChecked: Boolean)
        fun createDownloadReportDialog()
        fun createDeleteSessionDialog()
        fun createEditSessionDialog()
        fun showEditSessionDialog(sessionPojo: ClassroomSessionPojo?)
        fun dismissEditSessionDialog()
        fun setReportControlsEnabled(status: Boolean)
        fun setReportsAvailableCount(count: String)
        fun setNoReportsState(enable: Boolean)
        fun openEditSession( sessionPojo: ClassroomSessionPojo?, classId: String )
        fun openLink(link: String)
        fun showSubscriptionPlan(planName: String?, planPeriod: String?)
        fun showDownloadCompleteNotification(message: String)
        fun scrollDown()

        // The presenter's names for what the screen does, on the members that do it.
        fun setupView() = initialize()
        fun setupDayTabs() = updateWeekDate()
        /**
         * Only calls the two dialog creators, delete first and then edit; no button is set up
         * here.
         */
        fun setupFab() {
            createDeleteSessionDialog()
            createEditSessionDialog()
        }
        /**
         * Always enables refresh; turning it off has to go through setRefreshEnabled directly.
         */
        fun setupSwipeRefresh() = setRefreshEnabled(true)
        fun showTeacherOptions() = showNewSessionButton()
        fun showNoClassView(visible: Boolean) = setEmptyStateVisible(visible)
        fun handleScroll() = scrollDown()
        fun openLiveSession(url: String) = openLink(url)
        fun showDownloadProgress(visible: Boolean) = setLoadingOverlayVisible(visible)
        /**
         * Forwards start and end into showSubscriptionPlan's planName and planPeriod, so the date
         * range appears wherever that implementation shows its two values.
         */
        fun setDateRange(start: String, end: String) = showSubscriptionPlan(start, end)
        fun updateRangeSelection(index: Int) = selectRangeItem(index)
        fun showInClassSessionMessage() = showWebViewPrompt()
        fun showJoinSessionDialog() = showClassroomDialog()
        /**
         * Runs after a session list arrives. It calls setActionsEnabled(false) and then
         * stopRefreshing(), so the swipe-refresh indicator ends after the actions are updated.
         */
        fun onSessionsUpdated() {
            setActionsEnabled(false)
            stopRefreshing()
        }
        /**
         * These three members have no default and must be supplied by every implementer.
         */
        fun showDayTabs(visible: Boolean)
        fun clearSessions()
        fun getSelectedDayTab(): String?
    }

    interface Presenter: LifeCycle {
        fun onSessionClick(sessionId: String)
        fun onSearch(query: String)
        fun onRefresh()
        fun setSelectedDay(currentDay: String)
        /**
         * A null label is allowed.
         */
        fun setReportLabel(reportLabel: String?)
        fun deleteInClassSession()
    }

    /**
     * Has no members, so the contract puts no requirements on TeacherSessionModel beyond naming
     * the type.
     */
    interface Model

}
