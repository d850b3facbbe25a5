/*
 * Defines the home screen's Model, View and Presenter as one contract. The Presenter gets its View
 * through setPresenter and drives it through the View's many show, open and dismiss calls. The
 * Model supplies data through suspend calls, so it is called from coroutines. The View answers
 * queries such as isRefreshing and hands back Signal objects for the presenter to watch.
 */
package com.ixrodor.features.dashboard.home

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.IsB2C
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.MenuSetup
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.dashboard.home.getAnswers.GetAnswerClickListener
import com.ixrodor.features.dashboard.home.helper.HomeCardPojo
import com.ixrodor.features.dashboard.home.helper.UserLoungeDetailPojo
import com.ixrodor.features.dashboard.home.socialise.SocialiseClickListener
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectCardPojo
import com.ixrodor.utils.signal.Signal
import com.ixrodor.features.profile.helper.StudentProfilePojo

/**
 * Contract between the home [View] and its [Presenter].
 *
 */
interface HomeContract {
    /**
     * Every suspend call returns Any, so callers must check or cast the result before use.
     */
    interface Model {
        suspend fun getHomepage(): Any
        /**
         * Not suspend and nullable, so callers read it directly and must handle a null profile.
         */
        fun getStudentProfile(): StudentProfilePojo?
        suspend fun getUserLoungeDetail(): Any
        suspend fun resendEmailVerification(): Any
        /**
         * Takes the homepage layout as a list of string-keyed maps; the value types are not fixed
         * by the contract.
         */
        suspend fun updateHomepage(list: List<Map<String, Any>>): Any
        suspend fun getNotificationSettings(): Any
    }

    /**
     * Besides its own calls, the View takes on every member of the listed listener and dialog
     * interfaces.
     */
    interface View : Listener.Click, Dialog.NetworkError, Dialog.Status.Error,
        NetworkConnection, Dialog.ProgressDialog.Toggle, Dialog.Status.Success,
        MenuSetup.View, InitialString {
        fun showTutorial()

        fun hideTutorial()

        fun showDetails()

        fun showOffline()

        fun showError()

        fun hideError()

        fun reload()

        fun hasPermission(): Boolean

        fun showBanner()

        fun showSubjects()

        /**
         * Takes the current visibility and returns a Signal for the presenter to observe banner
         * changes.
         */
        fun observeBanner(isVisible: Boolean): Signal<Boolean>

        fun isEnabled(): Boolean

        /**
         * The Boolean chooses the filter set for a sub-admin; the result maps a filter name to its
         * values.
         */
        fun getFilters(isSubAdmin: Boolean): Map<String, List<String>>

        /**
         * Keys are Int positions, each paired with a name and a mutable list of Any values that
         * the view may change.
         */
        fun updateFilters(filters: Map<Int, Pair<String, MutableList<Any>>>)

        fun showMessage(message: String)

        fun getUserName(): String

        /**
         * Overloaded with show(subject); the compiler picks the version from the argument's type.
         */
        fun show(detail: UserLoungeDetailPojo)

        fun openLink(link: String, thumbnail: String, isLandscape: Boolean)

        fun showLoader()

        fun setRefreshing(isRefreshing: Boolean)

        fun isExpanded(): Boolean

        fun isSyncing(): Boolean

        fun refreshMenu()

        fun showEmptyState()

        fun showMenuSheet(isShown: Boolean)

        fun dismissDialog()

        fun isVisibleToUser(): Boolean

        fun scrollToTop()

        fun getSubtitle(): String

        fun observeState(): Signal<Boolean>

        fun observeErrors(): Signal<Boolean>

        fun showRetry()

        fun hideRetry()

        fun hideHeader()

        /**
         * Receives the card list and returns a Signal of single HomeCardPojo items, one per card
         * event.
         */
        fun observeList(items: ArrayList<HomeCardPojo>): Signal<HomeCardPojo>

        fun setLoadingMore(isMore: Boolean)

        fun showAnnouncements()

        /**
         * The three callbacks are supplied by the caller; the two result callbacks take Any? and
         * must cope with null.
         */
        fun showChooser(onAction: () -> Unit, onFirstResult: (Any?) -> Unit, onSecondResult: (Any?) -> Unit)

        val clickListener: SocialiseClickListener

        val answerClickListener: GetAnswerClickListener

        /**
         * A star-projected map: callers can read entries only as Any? and cannot put new entries
         * through this type.
         */
        val selectedItems: HashMap<*, *>

        fun show(subject: SubjectCardPojo)

        /**
         * Links the View to its Presenter; the presenter's calls on the view depend on this link.
         */
        fun setPresenter(presenter: Presenter)

        fun observeFeed(): Signal<Boolean>

        fun isLoggedIn(): Boolean

        fun isActive(): Boolean

        fun showSettings()

        fun showProfile()

        fun showCompleted()

        fun refreshCards()
        fun showLoadingMore()

        fun clearSelection()

        fun selectTab(index: Int)

        // Called by HomePresenter and its helpers (OnCreateDashboardSetup, SwipeRefreshListener,
        // ResendEmail*, UserLounge*Handler, DashboardItemHandler).
        fun isRefreshing(): Boolean

        fun showNotificationCount(count: Int)

        fun setOnMenuSelected(onSelected: () -> Unit)

        /**
         * Returns Signals keyed by menu item name, one for each item the presenter can observe.
         */
        fun getMenuItems(): HashMap<String, Signal<Any>>

        /**
         * Marked override, so hideMenu is declared in one of the View's supertypes and is only
         * restated here.
         */
        override fun hideMenu()

        override fun setMenuVisible(isVisible: Boolean)

        fun setBottomCardVisible(isVisible: Boolean)

        override fun getClickData(): HashMap<String, Signal<Any>>

        fun closeResendEmail()

        fun resendEmail()

        fun openNotices()

        fun openTaskList()

        fun openTimeTable()

        fun openNotifications()

        fun openDownloads()

        fun openSearch()

        fun onRootUserLoaded()

        override fun showErrorDialog(message: String?)

        fun hideProgress()

        fun showContent()

        /**
         * Overloads the no-argument showError() above; this one takes a nullable message.
         */
        fun showError(message: String?)

        fun showSuccess(message: String?)

        /**
         * Restates onToggle from one of the View's supertypes; isShown tells the view whether to
         * show or hide.
         */
        override fun onToggle(isShown: Boolean)

        fun showEmailConfirmed()

        fun showSchoolChatroom()

        fun showEmailVerification(isShown: Boolean)

        fun showUserLoungeDetail(detail: UserLoungeDetailPojo)

        fun hideLoading()

        fun showErrorPage()

        fun setSelectedItem(count: Int)

        /**
         * Like getSocialiseClickListeners and getTestYourselfClickListeners, it returns
         * string-keyed Signals for one dialog's clicks.
         */
        fun getAnswerClickListeners(): HashMap<String, Signal<Any>>

        fun dismissGetAnswerDialog()

        fun openGetAnswers()

        fun getSocialiseClickListeners(): HashMap<String, Signal<Any>>

        fun dismissSocialiseDialog()

        fun openTeacherSession()

        fun openChatroom()

        fun downloadGuide()

        fun getTestYourselfClickListeners(): HashMap<String, Signal<Any>>

        fun dismissTestYourselfDialog()

        fun openTestHowGood()

        fun openMockPaper()
    }

    /**
     * Besides LifeCycle, IsB2C and MenuSetup.Presenter, the three calls that HomePresenter
     * overrides.
     */
    interface Presenter : LifeCycle, IsB2C, MenuSetup.Presenter {
        /**
         * Takes no count; the number comes from the presenter and reaches the screen through
         * View.showNotificationCount.
         */
        fun setNotificationCount()

        override fun refreshMenu()

        override fun onViewCreated()
    }
}
