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

/**
 * Contract for the teacher session screen. It groups the View, Presenter and Model types so each
 * side is known only through its interface.
 */
interface TeacherSessionContract {

    /**
     * View also takes in the shared listener and dialog interfaces, so the presenter can raise
     * network, status and string requests through one reference.
     */
    interface View: Listener.Click, Dialog.NetworkError, Dialog.Status.Error,
        Dialog.Status.Success, NetworkConnection, Resource.StringResource, InitialString {

        fun setPresenter(presenter: Presenter)
        fun clearList()
        fun showLoadingError()
        fun showProgress()
        fun hideProgress()
        fun navigateBack()
        fun setTitle(title: String)
        fun getSearchText(): String
        fun setLoading(loadMore: Boolean)
        /**
         * Takes a list of any element type and returns Any, so the compiler checks neither the
         * items passed in nor the result.
         */
        fun setTeacherSessions(teacherSessions: List<*>): Any
        fun showContent()
        fun showRetry()
        fun hideRefresh()
        fun clearSearch()
        /**
         * Read-only property on the view, read rather than called.
         */
        val pages: Int
        fun hideDialog()
        fun getSessionSignal(): Signal
        fun getRetrySignal(): Signal
        /**
         * Untyped map, so callers must cast both keys and values themselves.
         */
        fun getParams(): HashMap<*, *>
        fun showListEnd()
        fun showToast(message: String)
        fun showEmpty()
        fun hideKeyboard()
        fun showNoInternet()
        fun getDetail(): UserNotificationDetailPojo?
        fun setSubtitle(subtitle: String)
        fun setRefreshing(refreshing: Boolean)
        fun setSwipeEnabled(enabled: Boolean)
        fun setCount(count: Int)
        fun getClassName(): String
        fun isInClass(): Boolean
        fun showMessage(title: String, message: String)
        fun setSearchEnabled(enabled: Boolean)
        fun setFilterVisible(visible: Boolean)
        fun updateSession(pojo: ClassroomSessionPojo,id: String)
        fun setVisible(visible: Boolean)
        fun setEmptyStateVisible(visible: Boolean)
        fun showEmptyMessage(message: String)
        fun refreshList()
        fun showSnackbar(message: String)
        fun getNotificationDetail(): UserNotificationDetailPojo?
        fun showSessionUpdated(updatedData: ClassroomSessionPojo,id: String)
        override fun showNetworkError()
        fun showDialog(title: String, message: String)
        fun showNoData()
        fun setDeleteEnabled(enabled: Boolean)
        fun setDeleteVisible(visible: Boolean)
        fun getDeleteSignal(): Signal
        fun getClassId(): String?
        fun getRefreshSignal(initialDelay: Long, period: Long, count: Int): Signal
        fun openSession(pojo: ClassroomSessionPojo,type : String)
        fun openRoom(pojo: ClassroomSessionPojo)
        fun showDeleteConfirmation(pojo:ClassroomSessionPojo)
        fun setButtonVisible(visible: Boolean)
        fun setFabVisible(visible: Boolean)
        fun setMenuEnabled(visiable: Boolean)
        fun dismissDialog()
        fun showDeleteSuccess(session: ClassroomSessionPojo, removedSession: String)
        fun showEditSession(pojo: ClassroomSessionPojo)
    }

    interface Presenter: LifeCycle {
        fun onSessionClick(sessionId: String)
        fun onSearch(query: String)
        fun onRefresh()
    }

    /**
     * Empty marker type. Code holding a Model must cast to TeacherSessionModel to reach any
     * request.
     */
    interface Model

}
