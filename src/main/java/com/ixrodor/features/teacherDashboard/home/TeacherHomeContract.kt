/*
 * Defines the home dashboard's view, model and presenter contract. The View gathers click, dialog,
 * network, string and menu listener roles and adds navigation calls (the open methods), data and
 * feature checks, refresh control and badge updates. The Presenter adds only lifecycle and menu
 * loading on top of its parents, and the Model declares nothing. A presenter reaches its view
 * through setPresenter wiring, and the view hands back signals from showReviewResources,
 * showHomeCards, setupMenu and getRefreshSignal for the caller to observe.
 */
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
    interface View : Listener.Click, Dialog.NetworkError, Dialog.Status.Error,
        NetworkConnection, InitialString, MenuSetup.View {
        fun dismissReviewResources()
        fun isDataAvailable(): Boolean
        fun getItemMap(): LinkedHashMap<*, *>
        fun showError(error: String)
        fun openStudentSearch()
        fun setRefreshing(refreshing: Boolean)
        fun openChatroom()
        fun openAnnouncements()
        fun getCardItemMap(): LinkedHashMap<*, *>
        /**
         * The return type is nullable, so a caller must handle the case where no signal is
         * returned.
         */
        fun showReviewResources(): Signal<*>?
        fun showLoungeDetails(userLoungeDetailPojo: UserLoungeDetailPojo)
        fun getClickListeners(): TeacherReviewResourcesClickListeners?
        fun handleDeprecatedIvy()
        fun openClassroomResources()
        fun openNotices()
        fun showWelcomeMessage(message: String)
        fun clearData()
        fun hasNetworkAccess(): Boolean
        /**
         * Boolean values travel through this signal; whoever holds it must subscribe to react to
         * refresh requests.
         */
        fun getRefreshSignal(): Signal<Boolean>
        fun getAndroidId(): String?
        fun stopRefreshing()
        /**
         * Gives the view its presenter so view events can be routed back to it.
         */
        fun setPresenter(presenter: Presenter)
        fun isChatroomDisabled(): Boolean
        fun isTestpaperDisabled(): Boolean
        fun hasPendingItems(): Boolean
        fun openTeachersResources()
        fun openTestpaperDialog()
        fun openTeachingResources()
        fun openSchedule()
        fun isAssignmentDisabled(): Boolean
        fun openDownloads()
        fun showUnreadNotices(count: Int)
        fun openNotifications()
        fun openTaskList()
        fun openAssignmentDialog()

        /**
         * Returns menu entries keyed by string, each paired with its own Boolean signal.
         */
        override fun setupMenu(): HashMap<String, Signal<Boolean>>

        override fun hideMenu()

        override fun setMenuVisible(isVisible: Boolean)

        override fun showError(title: String?, msg: String?)

        fun openSessionTimetable()

        override fun subscribeToNetworkChange(function: (Boolean) -> Unit)

        fun setNotificationBadge(count: Int)

        fun openAssignments()

        fun openClassroomContent()

        /**
         * Renders the given cards and returns a signal whose emissions carry untyped values, so
         * receivers must cast them.
         */
        fun showHomeCards(list: ArrayList<TeacherHomeCardPojo>): Signal<Any>

        fun showMenuItems(option: Map<String, Boolean>)
    }

    /**
     * Declares no members; implementations supply their own data methods.
     */
    interface Model

    /**
     * Redeclares the three menu methods from MenuSetup.Presenter without adding new ones.
     */
    interface Presenter : LifeCycle, MenuSetup.Presenter {
        override fun loadMenu()

        override fun refreshMenu()

        override fun onMenuClicked()
    }
}
