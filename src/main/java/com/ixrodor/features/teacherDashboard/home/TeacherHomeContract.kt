package com.ixrodor.features.teacherDashboard.home

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.MenuSetup
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.dashboard.home.helper.UserLoungeDetailPojo
import com.ixrodor.features.teacherDashboard.home.reviewResources.TeacherReviewResourcesClickListeners
import com.ixrodor.features.teacherDashboard.home.helper.pojos.TeacherHomeCardPojo
import com.ixrodor.utils.signal.Signal

interface TeacherHomeContract {
    /**
     * Besides its own methods, the view takes on the click, network-error, status-error,
     * connectivity, initial-string and menu-setup contracts.
     */
    interface View : Listener.Click, Dialog.NetworkError, Dialog.Status.Error,
        NetworkConnection, InitialString, MenuSetup.View {
        fun hideLoader()
        fun isDataAvailable(): Boolean
        /**
         * Raw map types: callers must cast keys and values themselves.
         */
        fun getItemMap(): LinkedHashMap<*, *>
        fun showError(error: String)
        fun dismissDialog()
        fun setRefreshing(refreshing: Boolean)
        fun showEmptyState()
        fun refreshContent()
        fun getMenuItems2(): LinkedHashMap<*, *>
        fun getClickSignal(): Signal<*>?
        fun showLoungeDetails(userLoungeDetailPojo: UserLoungeDetailPojo)
        fun getClickListeners(): TeacherReviewResourcesClickListeners?
        fun hideProgress()
        fun onRetry5()
        fun openProfile()
        fun showToast(message: String)
        fun clearData()
        fun hasNetworkAccess(): Boolean
        fun getStatusSignal(): Signal<Boolean>
        fun getUserName(): String?
        fun dismissSheet()
        fun setPresenter(presenter: Presenter)
        fun isSettingsEnabled(): Boolean
        fun isFirstLaunch(): Boolean
        fun hasPendingItems(): Boolean
        fun navigateBack()
        fun enableSwipeRefresh()
        fun showPermissionRationale()
        fun clearSelection()
        fun isEditing(): Boolean
        fun resetScroll()
        fun selectTab(position: Int)
        fun showMessage()
        fun showSuccess()
        fun openDownloads()

        override fun setupMenu(): HashMap<String, Signal<Boolean>>

        override fun hideMenu()

        override fun setMenuVisible(isVisible: Boolean)

        override fun showError(title: String?, msg: String?)

        fun navigateFromHome()

        override fun subscribeToNetworkChange(function: (Boolean) -> Unit)

        fun setSelectedItem(selectedId: Int)

        fun openAssignments()

        fun openClassroomContent()

        fun setFilterSignal(list: ArrayList<TeacherHomeCardPojo>): Signal<Any>

        fun showMenuItems(option: Map<String, Boolean>)
    }

    /**
     * Declares nothing, so calls added in TeacherHomeModel are reachable only through that
     * concrete type.
     */
    interface Model

    /**
     * Adds nothing of its own; it combines the lifecycle and menu-setup presenter contracts.
     */
    interface Presenter : LifeCycle, MenuSetup.Presenter {
        override fun loadMenu()

        override fun refreshMenu()

        override fun onMenuClicked()
    }
}
