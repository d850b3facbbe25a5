/*
 * Drives the parent home screen. It wires the view's named click signals to actions, downloads the
 * parent profile, notices and user notifications, and stores the profile and notifications in the
 * local database through DatabaseHelper. It then calls getUser to pick the child to show. All
 * coroutines run in a main-dispatcher scope built on one Job, and each subscribed signal is
 * collected in one CompositeSignal, so onDestroy can stop both together. The pull-to-refresh,
 * child-picker and getUser flows share the fields childDetailPojoSubscription, childDetailPojo and
 * childPojo, and getUser is the common step after a profile write or a child switch.
 */
package com.ixrodor.features.parentDashboard.home

import com.ixrodor.api.DBResult
import com.ixrodor.api.DatabaseHelper
import com.ixrodor.api.Result
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.features.dashboard.home.HomeModel
import com.ixrodor.features.dashboard.home.helper.HomeCardPojo
import com.ixrodor.features.dashboard.more.notices.NoticesModel
import com.ixrodor.features.login.LoginModel
import com.ixrodor.features.parentDashboard.linkChildAccount.helper.pojos.LinkChildSuccessPojo
import com.ixrodor.features.profile.helper.parent.ChildDetailPojo
import com.ixrodor.features.profile.helper.parent.FeaturePojo
import com.ixrodor.features.profile.helper.parent.ParentProfilePojo
import com.ixrodor.features.profile.helper.parent.ParentProfileSubjectPojo
import com.ixrodor.features.profile.helper.parent.ProfileChatroomPojo
import com.ixrodor.features.profile.helper.parent.ProfileClassroomPojo
import com.ixrodor.features.profile.helper.parent.ProfileSubscriptionPojo
import com.ixrodor.features.profile.helper.parent.ProfileTestpaperPojo
import com.ixrodor.features.userNotification.UserNotificationModel
import com.ixrodor.features.userNotification.helper.UserNotificationPojo
import com.ixrodor.utils.ClassroomHelper
import com.ixrodor.utils.HomepagePopupUtil
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.isNotEmpty
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Bound to a single view; the init block registers this presenter with the view as soon as it is
 * constructed.
 */
class ParentHomePresenter constructor(
    private val view: ParentHomeContract.View
) : ParentHomeContract.Presenter {

    /**
     * Replaced by a new LoginModel on each refresh and before the root-user call; in the code here
     * it is always assigned before it is read.
     */
    private lateinit var loginModel: LoginModel
    private val parentHomeModel: ParentHomeModel = ParentHomeModel()
    private val homeModel: HomeModel = HomeModel()
    private val userNotificationModel: UserNotificationModel = UserNotificationModel()
    /**
     * Like loginModel, recreated on every refresh before getNotices is called.
     */
    private lateinit var noticeModel: NoticesModel

    /**
     * Last profile fetched by getUser; it stays null until that coroutine finishes.
     */
    private var parentProfile: ParentProfilePojo? = null
    private var childDetailPojo: ChildDetailPojo? = null
    /**
     * Children from parentProfile.childDetails; the picker falls back to an empty list while this
     * is null.
     */
    private var childDetailPojoSubscription: List<ChildDetailPojo>? = null
    /**
     * Child chosen in the picker; the "continue" handler reads it.
     */
    private var childPojo: ChildDetailPojo? = null
    /**
     * Clearing the menu only re-reads the unseen notification count.
     */
    override fun clearMenu() {
        setNotificationCount()
    }

    /**
     * Each signal this presenter subscribes to is added here, so one dispose call in onDestroy
     * releases them all.
     */
    private val signals = CompositeSignal()

    /**
     * Parent job of every coroutine launched through scope; cancelling it stops pending network
     * and database work.
     */
    private val job = Job()
    private val scope = ChatComponentHelpers.createMainScope(
        Dispatchers.Main,
        Dispatchers.Main,
        job
    )

    init {
        view.setPresenter(this)
    }

    override fun onViewCreated() {
        handleMenu(view.isConnected())
        // handleMenu runs again on each connectivity change, so the menu follows the current
        // network state.
        view.subscribeToNetworkChange { isConnected ->
            handleMenu(isConnected)
        }
    }

    override fun start() {
        view.initialize()
        val listeners = view.setClickListeners()
        // Missing keys in the listener map are skipped, so the view decides which of these actions
        // exist.
        listeners["openTaskList"]?.let { signal ->
            signal.subscribe {
                view.updateUi()
            }
            signals.add(signal)
        }
        listeners["viewNotices"]?.let { signal ->
            signal.subscribe {
                view.showAnnouncements()
            }
            signals.add(signal)
        }
        listeners["resendEmail"]?.let { signal ->
            signal.subscribe {
                if (view.isConnected()) {
                    // The empty state is turned on for the duration of the request and turned off
                    // on both success and error.
                    scope.launch {
                        view.setEmptyState(true)
                        when (val result = homeModel.resendEmailVerification()) {
                            is Result.Success<*> -> {
                                view.setEmptyState(false)
                                view.showSuccess("", view.getStudentName())
                            }

                            is Result.Error -> {
                                view.setEmptyState(false)
                                view.showMessageDialog(result.error.message)
                            }
                        }
                    }
                } else {
                    view.onRetry()
                }
            }
            signals.add(signal)
        }

        listeners["resendClose"]?.let { signal ->
            signal.subscribe {
                view.setLoadingState(false)
            }
            signals.add(signal)
        }

        // Pull-to-refresh reloads the profile, notices and homepage popup
        view.getLoadingSignal().also { signals.add(it) }.subscribe {
            // The signal carries a Boolean, and only true starts a reload.
            if (it) {
                loadNotificationCount()
                loginModel = LoginModel()
                if (view.isConnected()) {
                    scope.launch {
                        when (val result = loginModel.getParentProfile()) {
                            is Result.Success -> {
                                // Saves the profile with its related child, feature, chatroom,
                                // subject, testpaper, subscription and classroom types. If
                                // getQuery returns null, nothing is saved and neither callback
                                // runs.
                                DatabaseHelper
                                    .getQuery(
                                        ParentProfilePojo::class, setOf(
                                            ChildDetailPojo::class,
                                            FeaturePojo::class,
                                            ProfileChatroomPojo::class,
                                            ParentProfileSubjectPojo::class,
                                            ProfileTestpaperPojo::class,
                                            ProfileSubscriptionPojo::class,
                                            ProfileClassroomPojo::class
                                        )
                                    )
                                    ?.insertOrUpdate(listOf(result.data), result = object : DBResult<Void?> {
                                        // getUser launches its own coroutine, so showError runs
                                        // before the profile is re-read.
                                        override fun onSuccess(result: Void?) {
                                            scope.launch {
                                                getUser()
                                            }
                                            view.showError()
                                        }

                                        override fun onError(error: String?) {
                                            view.showMessageDialog(error)
                                            view.showError()
                                        }
                                    })
                            }

                            is Result.Error -> {
                                view.showError()
                                view.showMessageDialog(result.error.message)
                            }
                        }
                    }
                } else {
                    view.showError()
                    view.onRetry()
                }
                // Notices load in a separate coroutine that runs alongside the profile request.
                // When offline, this branch, the profile branch and loadNotificationCount each
                // call showError and onRetry.
                noticeModel = NoticesModel()
                if (view.isConnected()) {
                    scope.launch {
                        when (val result = noticeModel.getNotices(view.getToken())) {
                            is Result.Success -> {
                                view.showError()
                                val data = result.data
                                // selectTab gets the number of notice items, and only when there
                                // is at least one.
                                if (!data.items.isEmpty()) {
                                    view.selectTab(data.items.size)
                                }
                            }

                            is Result.Error -> {
                                view.showError()
                                view.showMessageDialog(result.error.message)
                            }
                        }
                    }
                } else {
                    view.showError()
                    view.onRetry()
                }
                // The popup loader receives the connectivity value read at this moment, not a live
                // one.
                HomepagePopupUtil.loadHomepage(
                    onNetworkError = { view.onRetry() },
                    onSuccess = { pojo ->
                        view.showChildDetails(pojo)
                    },
                    onError = { title ->
                        view.showMessageDialog(title)
                    },
                    scope = scope,
                    isNetworkAvailable = view.isConnected()
                )
            }
        }

        // First load: the profile and child selection, then the notification count. Both run
        // asynchronously.
        getUser()
        loadNotificationCount()
        // The map must hold the keys title, description, textColor, icon, containerColor and
        // containerBorder, each with at least three entries. A missing key throws at the !!, and a
        // shorter list throws an index error. Each icon value must parse with toInt.
        val data = view.getPopupData()
        val items = ArrayList<HomeCardPojo>()
        // The card ids 0, 1 and 2 are the cases matched in the click handler below.
        for (i in 0 until 3) {
            val title = data["title"]!![i]
            val desc = data["description"]!![i]
            val color = data["textColor"]!![i]
            val icon = data["icon"]!![i]
            val containerColor = data["containerColor"]!![i]
            val containerBorder = data["containerBorder"]!![i]
            items.add(
                HomeCardPojo(
                    id = i,
                    title = title,
                    description = desc,
                    color = color,
                    icon = icon.toInt(),
                    containerColor = containerColor,
                    containerBorder = containerBorder
                )
            )
        }
        // With children, the third card (id 2) is removed. For example, the three built cards
        // become ids 0 and 1, so the showProgress case can't be reached.
        if (view.hasChildren()) {
            items.removeAt(2)
        }
        view.setChildrenList(items).subscribe { card ->
            when (card.id) {
                0 -> {
                    // Open the child picker with the currently selected child preselected
                    view.getFeatureSignal(
                        childDetailPojoSubscription?.indexOfLast { subscription ->
                            subscription.studentUserId == view.getToken().toInt()
                        } ?: 0,
                        childDetailPojoSubscription ?: arrayListOf()
                    ).also { signals.add(it) }.subscribe {
                        // Subscriptions made inside this callback are created again each time the
                        // picker signal fires.
                        view.getAnnouncementSignal().subscribe { selected ->
                            childPojo = selected
                        }
                        val pickerListeners = view.getOnClickListeners()
                        pickerListeners["close"]?.let { signal ->
                            signal.subscribe {
                                view.hideShimmer()
                            }
                            signals.add(signal)
                        }
                        pickerListeners["continue"]?.let { signal ->
                            signal.subscribe {
                                // Acts only when a child has been selected. The token becomes that
                                // child's id, so the following getUser matches it.
                                if (childPojo.isNotEmpty()) {
                                    view.updateChild(childPojo?.studentUserId.toString())
                                    getUser()
                                    view.showNoChildDialog()
                                    // Flag to reset classroom data
                                    ClassroomHelper.isUpdated = true
                                }
                                view.hideShimmer()
                            }
                            signals.add(signal)
                        }
                        pickerListeners["addChild"]?.let { signal ->
                            signal.subscribe {
                                // After a child is linked, the screen returns home, the picker
                                // closes, and the profile is reloaded once linkChildAccount emits.
                                view.getLinkChildSignal().subscribe { linkedChild: LinkChildSuccessPojo ->
                                    view.navigateToHome()
                                    view.hideShimmer()
                                    view.linkChildAccount(linkedChild).subscribe {
                                        getUser()
                                    }
                                }
                            }
                            signals.add(signal)
                        }
                    }
                }

                // The remaining cards only toggle the progress indicator.
                1 -> view.hideProgress()
                2 -> view.showProgress()
            }
        }

        // The root-user call runs only with no popup on screen, a verified parent and a
        // connection. Otherwise nothing is requested.
        if (!view.isPopupShowing() && view.isParentVerified()) {
            loginModel = LoginModel()
            if (view.isConnected()) {
                scope.launch {
                    when (val result = loginModel.callRootUser()) {
                        is Result.Success -> {
                            view.refreshData()
                        }

                        is Result.Error -> {
                            view.showMessageDialog(result.error.message)
                        }
                    }
                }
            }
        }
    }

    /**
     * Cancels in-flight coroutines before disposing signals, so no pending result reaches a view
     * that is being torn down.
     */
    override fun onDestroy() {
        job.cancel()
        scope.cancel()
        signals.dispose()
    }

    /**
     * When connected, subscribes to the "notification" menu item; when offline, hides the menu.
     * setMenuVisible receives the negation, so it gets true only when offline.
     */
    private fun handleMenu(isConnected: Boolean) {
        if (isConnected) {
            view.setupMenu()["notification"]?.let { signal ->
                signal.subscribe {
                    view.hideContent()
                }
                signals.add(signal)
            }
        } else {
            view.hideMenu()
        }
        view.setMenuVisible(!isConnected)
    }

    /**
     * Counts unseen notifications in a coroutine and shows the count as the selected item.
     */
    override fun setNotificationCount() {
        scope.launch {
            val count = HomeModel.countUnseenNotifications()
            view.setSelectedItem(count.toInt())
        }
    }

    /**
     * Does the same recount as setNotificationCount, so the badge is current when the screen
     * returns.
     */
    override fun onResume() {
        scope.launch {
            val count = HomeModel.countUnseenNotifications()
            view.setSelectedItem(count.toInt())
        }
    }

    /**
     * Downloads notifications, replaces every stored row with them (deleteAll = true), then
     * recounts unseen notifications.
     */
    private fun loadNotificationCount() {
        if (view.isConnected()) {
            scope.launch {
                when (val result = userNotificationModel.getUserNotifications()) {
                    is Result.Success -> {
                        DatabaseHelper
                            .getQuery(UserNotificationPojo::class)
                            ?.insertAll(result.data, object : DBResult<Void?> {
                                override fun onSuccess(result: Void?) {
                                    // The recount runs only while a session is active; showError
                                    // is called either way.
                                    if (UserUtil.isSessionActive) {
                                        scope.launch {
                                            val count = HomeModel.countUnseenNotifications()
                                            view.setSelectedItem(count.toInt())
                                        }
                                    }
                                    view.showError()
                                }

                                override fun onError(error: String?) {
                                    view.showMessageDialog(error)
                                    view.showError()
                                }
                            }, deleteAll = true)
                    }

                    is Result.Error -> {
                        view.showError()
                        view.showMessageDialog(result.error.message)
                    }
                }
            }
        } else {
            view.showError()
            view.onRetry()
        }
    }

    /**
     * Fetches the profile and sets the loading state to true only when isEmailConfirmed is false.
     * A null profile or flag gives false.
     */
    private fun getUser() {
        scope.launch {
            parentProfile = parentHomeModel.getParentProfile()
            view.setLoadingState(parentProfile?.isEmailConfirmed?.not() ?: false)
            childDetailPojoSubscription = parentProfile?.childDetails
            // Child selection runs only when there is at least one child.
            if ((childDetailPojoSubscription?.size ?: 0) > 0) {
                // An empty token means no child is selected yet, so the last child is taken and
                // its id is stored. For example, ids [3, 7] give child 7 and updateChild("7").
                if (view.getToken() == "") {
                    childDetailPojo = childDetailPojoSubscription?.last()
                    view.updateChild(childDetailPojo?.studentUserId.toString())
                } else {
                    // Takes the last child matching the stored token. If none matches,
                    // childDetailPojo becomes null, and the toString calls below pass the text
                    // "null".
                    childDetailPojo =
                        childDetailPojoSubscription?.lastOrNull { it.studentUserId == view.getToken().toInt() }
                }
                view.showDialog(
                    parentProfile?.fullName.toString(),
                    childDetailPojo?.studentName.toString()
                )
                view.showSnackbar(childDetailPojo?.schoolPhotoUrl.toString())
            }
        }

    }
}
