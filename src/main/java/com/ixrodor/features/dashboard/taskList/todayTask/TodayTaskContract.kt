/*
 * Declares the view and presenter roles of the today task screen. The presenter drives the view
 * through progress, list binding, content and empty states, upcoming-section visibility and filter
 * state. It reads the page number, search query, session filter and loading flag back from the
 * view, which also exposes load and refresh signals.
 */
package com.ixrodor.features.dashboard.taskList.todayTask

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.dashboard.taskList.todayTask.helpers.pojos.TaskSessionPojo
import com.ixrodor.features.teacherDashboard.home.taskList.helper.Assignment
import com.ixrodor.utils.signal.Signal

interface TodayTaskContract {
    interface View : Dialog.NetworkError, Dialog.Status.Error, NetworkConnection,
        Listener.Click, InitialString {
        fun setPresenter(presenter: Presenter)
        fun openAssignment(assignment: Assignment)
        fun showSessionDetail(session: TaskSessionPojo)
        fun clearList()
        fun getLoadSignal(): Signal<Any>
        fun getRefreshSignal(): Signal<Any>
        fun showProgress()
        fun hideProgress()
        fun getPageNumber(): Int
        fun getSearchQuery(): String
        fun getSessionFilter(): String
        fun isLoading(): Boolean
        fun setRefreshing(isRefreshing: Boolean)
        fun showContent()
        fun showEmptyView()
        fun showMessage(message: String)
        fun setEmptyVisible(isVisible: Boolean)
        fun setUpcomingVisible(isVisible: Boolean)
        fun updateFilterState(isSelected: Boolean, isLoading: Boolean)
        fun bindTaskList(data: List<Any>, onItemClick: Boolean): Signal<Any>
        fun bindUpcomingTasks(data: List<Any>): Signal<Any>
        fun configureForLiteChild()
        fun configureForLiteStudent()
        fun openScheduledClasses()
        fun showFilterBottomSheet()
    }

    /**
     * Declares no members, so `TodayTaskModel`'s calls are reachable only through the concrete
     * class.
     */
    interface Model {

    }

    interface Presenter : LifeCycle {
        /**
         * `callApi` defaults to false and `isOnline` to null; `RadioCheckListener` always passes
         * `callApi` true and sets `isOnline` to null, true or false according to the chosen label.
         */
        fun applySessionFilter(
            isLiteMode: Boolean,
            callApi: Boolean? = false,
            isOnline: Boolean? = null,
        )
    }
}
