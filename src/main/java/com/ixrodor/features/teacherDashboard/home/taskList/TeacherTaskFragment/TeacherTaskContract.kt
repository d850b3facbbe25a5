/*
 * Declares the contract between the teacher task screen's view, presenter and model. The view
 * exposes signals for empty state, pull-to-refresh, clicks, and task and filter selections. A
 * presenter can subscribe to these and drive the view through display commands such as progress,
 * refresh, error, filter dialog, and session or assignment display. The presenter adds only
 * loading and error setters to the LifeCycle callbacks. The model interface is an empty marker
 * implemented by TeacherTaskModel.
 */
package com.ixrodor.features.teacherDashboard.home.taskList.TeacherTaskFragment

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.dashboard.taskList.todayTask.helpers.pojos.TaskSessionPojo
import com.ixrodor.features.teacherDashboard.home.taskList.helper.Assignment
import com.ixrodor.utils.signal.Signal

interface TeacherTaskContract {

    interface Model

    interface View : Dialog.NetworkError, Dialog.Status.Error, NetworkConnection, Listener.Click, InitialString {

        fun getEmptyStateSignal(): Signal<Any>
        fun getPullToRefreshSignal(): Signal<String>
        fun setPresenter(_presenter: Presenter)

        fun showError()
        fun openSchedule()
        fun stopRefreshing()
        fun setProgressVisible(isLoading: Boolean)
        fun isLiteTeacher(): Boolean
        fun showFilterDialog()
        fun setFilterOptionListener()
        fun setSwipeEnabled(isEnabled: Boolean)
        fun setRefreshing(isRefreshing: Boolean)

        fun getRole(): String
        fun getAssignmentsTitle(): String
        fun createFilterDialog()
        fun showSession(sessionPojo: TaskSessionPojo)
        fun showAssignment(assignment: Assignment)
        fun openLink(link: String)
        fun setButtonsEnabled(allEnabled: Boolean, todayEnabled: Boolean)

        /**
         * Unlike the task list contract, map values here may be null, so each entry must be
         * checked before subscribing.
         */
        override fun getClickData(): HashMap<String, Signal<Any>?>

        fun getTaskSignal(taskList: List<Any>): Signal<Assignment>

        fun getFilterSignal(taskList: List<Any>): Signal<TaskSessionPojo>
    }

    interface Presenter : LifeCycle {

        fun setLoadingState(isLoading: Boolean)
        fun setErrorState(isError: Boolean?)

    }

}
