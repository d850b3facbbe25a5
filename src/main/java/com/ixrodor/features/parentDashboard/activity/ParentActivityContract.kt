/*
 * Declares the presenter and view roles of the parent activity screen as interfaces, so each side
 * reaches the other only through these methods. The view gathers rendering, loading, filter,
 * dialog, menu and network calls. Several of these return Signal objects that the caller can
 * subscribe to for user actions instead of reading a value once. The view is handed its presenter
 * through setPresenter.
 */
package com.ixrodor.features.parentDashboard.activity

import android.content.Context
import android.os.Bundle
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.PageLifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.MenuSetup
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.parentDashboard.activity.helper.pojos.ChildClassPojo
import com.ixrodor.features.parentDashboard.activity.helper.pojos.DetailActivityResultPojo
import com.ixrodor.features.parentDashboard.activity.teacherHelper.pojos.StudentDetailPojo
import com.ixrodor.features.parentDashboard.home.activityPlatfrom.ActivityPlatformClickListeners
import com.ixrodor.features.profile.helper.parent.ChildDetailPojo
import com.ixrodor.utils.signal.Signal

interface ParentActivityContract {
    /**
     * Inherits menu and page-lifecycle calls from shared listener interfaces and adds only the
     * notification-count update.
     */
    interface Presenter: MenuSetup.Presenter, PageLifeCycle {
        fun setNotificationCount()
    }
    interface View: MenuSetup.View, Dialog.Status.Error, Listener.Click, NetworkConnection, InitialString,Dialog.NetworkError {
        fun showChildProfile(child: ChildDetailPojo?)
        fun getCurrentPage():Int
        /**
         * Takes the page number together with that page's list and returns a Signal, so the caller
         * subscribes rather than receiving a plain value.
         */
        fun observeActivities(page: Int, it: List<*>?): Signal<Any>
        fun showRecentActivities(it: List<*>?)
        fun showEmptyActivities()
        fun hideEmptyState()
        fun setRecentCardVisible(visible:Boolean)
        fun scrollToTop()
        fun showClassSubjects(tuple: ChildClassPojo?, it: List<*>?)
        fun getSavedArguments(): Bundle?
        fun setPresenter(presenter: Presenter)
        fun showStudentStats(student: StudentDetailPojo)
        /**
         * Start and end dates travel as Long values alongside an Int argument, and the caller gets
         * back a Signal to subscribe to.
         */
        fun getDateRangeSignal(startDate: Long, endDate: Long, argument: Int): Signal<Any>
        fun setStatsVisible(visible: Boolean)
        fun getReportSignal(reportType: Int): Signal<Any>
        /**
         * Values in the returned map may be null, so callers must handle a key whose filter is
         * unset.
         */
        fun getFilterParams(): HashMap<String, Any?>
        fun showDetailResult(
            result: DetailActivityResultPojo,
            student: StudentDetailPojo
        )

        fun hideBottomSheet()
        fun refreshData()
        fun showLoading()
        fun showEmptyState(message: String)
        fun showStudentSummary(student: StudentDetailPojo)
        fun showStudentDetails(student: StudentDetailPojo)
        fun setCalendarEnabled(enabled: Boolean)
        fun resetFilters()
        fun setSwipeEnabled(enabled: Boolean)
        fun showSubjectName(name:String?)
        fun getSelectedSubject():String
        fun setSelectedClassIndex(index: Int)
        fun setBottomSheetVisible(visibility: Boolean)
        fun showDetailedActivity(result: DetailActivityResultPojo)
        fun showDownloadLink(subject: String, date: String)
        fun setRefreshing(value:Boolean)
        fun isLoading(): Boolean
        fun getClickListeners(): ActivityPlatformClickListeners
        fun showLoader()
        fun showTitleText(string: String)
        /**
         * subjectName, id and type are all nullable, so an implementation must cope with any of
         * them missing; mustShowFilePath is the only non-null parameter.
         */
        fun showConfirmation(subjectName: String?, id: String?, type: String?, mustShowFilePath: Boolean)
        fun setLoadingVisible(visible: Boolean)
        fun dismiss()
        fun showOfflineState()
        fun reloadData()
        fun isDataLoaded(): Boolean
        fun refreshActivitiesIfNeeded()
        fun resetDataState()

        fun formatDateRange(midayDate: String, historyDate: String): String
        fun showSnackbar(text: String, link: String)
        fun showClassDetails(selectedClass: ChildClassPojo?)
        fun showTitle(value: String)
        fun showClasses(cachedClasses: List<ChildClassPojo?>?)
        fun showSelectedClass(tuple: ChildClassPojo?, it: List<*>, studentDetailPojo: StudentDetailPojo?)
        fun showReport(reportType: String?, itemTitle: String?, status: String?, description: String?)
        fun showRange(startDate: String?, endDate: String?)
        fun hideProgress()
        fun clearFilters()
        fun showMessage(title: String, message: String)
        fun hideDialog()
        fun showSubjects(
            subjects: java.util.ArrayList<*>?
        )
        /**
         * The Context is nullable, so callers must handle a view that has no Context at the moment
         * of the call.
         */
        fun getViewContext(): Context?
        fun getRefreshSignal(): Signal<Any>
        /**
         * The String-to-Signal map returned here has the same type as ClickSignalMap, which holds
         * one click Signal per named control.
         */
        override fun setupMenu(): HashMap<String, Signal<Any>>
        override fun hideMenu()
        override fun setMenuVisible(visible: Boolean)
        /**
         * The callback receives the connection state as a Boolean, the same function type that
         * NetworkChangeListener implements.
         */
        override fun subscribeToNetworkChange(callback: (Boolean) -> Unit)
        fun setSelectedItem(count: Int)
        fun showNotice(notice: String, date: String)
        fun clearState()
        fun clearList()
        fun hideLoader()
        /**
         * Unlike the other Signal getters this one is typed Signal<Boolean>, so subscribers
         * receive a Boolean rather than Any.
         */
        fun openActivityDialog(): Signal<Boolean>
        fun showStudentDetail(student: StudentDetailPojo)

    }
    interface Model {
    }
}
