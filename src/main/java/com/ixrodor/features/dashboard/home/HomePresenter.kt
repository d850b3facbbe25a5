/*
 * Drives the dashboard home screen by binding the view's click, menu and dialog signals to view
 * actions and loading profile, root-user and notification data. onCreate must run first: it
 * initialises the view, registers click handlers, starts the profile and root-user loads and
 * subscribes to bus count updates, and onViewCreated then sets up the menu. Network and database
 * work runs on the IO scope, and the results reach the view through a separate Main scope.
 * Observed signals and the Rx subscription are gathered in shared composites, which onDestroy
 * disposes together with both scopes. Several steps run in helper classes that take the presenter
 * itself and use its view, models and scopes.
 */
package com.ixrodor.features.dashboard.home

import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.subject.ivy.utils.IvyLogUtils
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectCardPojo
import com.ixrodor.features.login.LoginModel
import com.ixrodor.features.profile.helper.StudentProfilePojo
import com.ixrodor.features.userNotification.UserNotificationModel
import com.ixrodor.utils.EbookViewingUtil
import com.ixrodor.utils.isIndonesiaBuild
import com.ixrodor.utils.isWhiteLabelBuild
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.signal.Signal
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.RxBus
import com.ixrodor.api.DBResult
import com.ixrodor.features.dashboard.home.helper.HomeCardPojo
import com.ixrodor.features.dashboard.home.helper.UserLoungeDetailPojo
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.features.profile.helper.SubjectPojo

class HomePresenter(val view: HomeContract.View) : HomeContract.Presenter {
    val job = Job()
    val homeModel = HomeModel()
    /**
     * Assigned only in onCreate when the view is not syncing and has permission, so loadUserInfo
     * must not run unless that branch has executed.
     */
    lateinit var loginModel: LoginModel
    val notificationModel = UserNotificationModel()

    // Background work runs on IO and is tied to the presenter's job.
    val scope = CoroutineScope(Dispatchers.IO + job)
    /**
     * Collects each observed click or menu signal so that onDestroy can dispose all of them in one
     * call.
     */
    val signals = CompositeSignal()
    private val disposables = CompositeDisposable()
    var studentProfile: StudentProfilePojo? = null
    /**
     * Becomes true only after the background profile load has assigned studentProfile, which can
     * still be null if the model returned none.
     */
    var isLoaded = false
    var subjectCard: SubjectCardPojo? = null
    /**
     * Not tied to job, so cancelling job leaves it running and onDestroy has to cancel it
     * separately.
     */
    val mainScope = CoroutineScope(Dispatchers.Main)

    /**
     * Registering in init lets the view call back into the presenter as soon as it is constructed.
     */
    init {
        view.setPresenter(this)
    }

    /**
     * Reads the unread count on the IO scope, then moves to mainScope so the view is updated from
     * the Main dispatcher.
     */
    override fun setNotificationCount() {
        scope.launch {
            val count = notificationModel.getUnreadCount()
            mainScope.launch { view.showNotificationCount(count) }
        }
    }

    /**
     * Offline this does nothing, unlike loadNotificationCount, which falls back to the cached
     * count.
     */
    override fun refreshMenu() {
        if (view.isConnected()) {
            setNotificationCount()
        }
    }

    /**
     * The menu is set up once here and again on every menu selection, each time using the
     * connectivity at that moment.
     */
    override fun onViewCreated() {
        handleMenu(view.isConnected())
        view.setOnMenuSelected { handleMenu(view.isConnected()) }
    }

    /**
     * Cancelling the job stops work on the IO scope, mainScope is stopped by its own cancel, and
     * disposing the composites detaches the signal observers and the bus subscription.
     */
    override fun onDestroy() {
        job.cancel()
        scope.cancel()
        mainScope.cancel()
        signals.dispose()
        disposables.dispose()
    }

    fun logIvyEvent() {
        IvyLogUtils.getIvyDownloadLog(view.getSubtitle(), false, view.isConnected())
    }

    fun logEbookViewing() {
        EbookViewingUtil.getPreviouslyDownloadedEbooks(view.getSubtitle(), false, view.isConnected())
    }

    /**
     * The view is initialised before its click data is read. Each key is optional, and a missing
     * key just leaves that action unbound.
     */
    override fun onCreate() {
        view.initialize()
        val clickData = view.getClickData()
        val resendClose = clickData["resendClose"]
        if (resendClose != null) {
            resendClose.observe { view.closeResendEmail() }
            signals.add(resendClose)
        }
        val resendEmail = clickData["resendEmail"]
        if (resendEmail != null) {
            resendEmail.observe { view.resendEmail() }
            signals.add(resendEmail)
        }
        val viewNotices = clickData["viewNotices"]
        if (viewNotices != null) {
            viewNotices.observe { view.openNotices() }
            signals.add(viewNotices)
        }
        val openTaskList = clickData["openTaskList"]
        if (openTaskList != null) {
            openTaskList.observe { view.openTaskList() }
            signals.add(openTaskList)
        }
        val openTimeTable = clickData["openTimeTable"]
        if (openTimeTable != null) {
            openTimeTable.observe { view.openTimeTable() }
            signals.add(openTimeTable)
        }
        val openNotifications = clickData["openNotifications"]
        if (openNotifications != null) {
            openNotifications.observe { view.openNotifications() }
            signals.add(openNotifications)
        }
        val openDownloads = clickData["openDownloads"]
        if (openDownloads != null) {
            openDownloads.observe { view.openDownloads() }
            signals.add(openDownloads)
        }
        val hideTutorial = clickData["hideTutorial"]
        if (hideTutorial != null) {
            // The tutorial click is handled by a separate class that receives the presenter, not
            // by an inline lambda.
            hideTutorial.observe(HideTutorialClick(this))
            signals.add(hideTutorial)
        }
        // Every state the view emits triggers a fresh unread-count load.
        view.observeState().observe { setNotificationCount() }
        // The profile load runs at the same time as the rest of onCreate, so studentProfile may
        // still be null when the steps below run.
        scope.launch {
            studentProfile = homeModel.getStudentProfile()
            isLoaded = true
        }
        // A LoginModel is created even offline, but the root-user call is made only when
        // connected. A result that is neither Success nor Error changes nothing on screen.
        if (!view.isSyncing() && view.hasPermission()) {
            loginModel = LoginModel()
            if (view.isConnected()) {
                scope.launch {
                    val result = loginModel.callRootUser()
                    if (result is Result.Success) {
                        mainScope.launch { view.onRootUserLoaded() }
                    } else if (result is Result.Error) {
                        mainScope.launch { view.showErrorDialog(result.exception.message) }
                    }
                }
            }
        }
        if (isIndonesiaBuild() || isWhiteLabelBuild()) {
            view.hideError()
        }
        logEbookViewing()
        logIvyEvent()
        // Ended with the screen (onDestroy): a count posted after the home has gone reaches no view.
        disposables.add(RxBus.subscribe("NOTIFICATION_COUNT_UPDATE") { loadNotificationCount() })
    }

    /**
     * Example: online, the notification and search menu signals are bound and
     * setMenuVisible(false) is called. Offline, hideMenu runs and then setMenuVisible(true).
     */
    fun handleMenu(isConnected: Boolean) {
        if (isConnected) {
            val menu = view.getMenuItems()
            val openNotificationCallback = menu["notification"]
            if (openNotificationCallback != null) {
                openNotificationCallback.observe { view.openNotifications() }
                signals.add(openNotificationCallback)
            }
            val openSearchCallback = menu["search"]
            if (openSearchCallback != null) {
                openSearchCallback.observe { view.openSearch() }
                signals.add(openSearchCallback)
            }
        } else {
            view.hideMenu()
        }
        view.setMenuVisible(!isConnected)
    }

    /**
     * Chooses both the work and the scope before one launch. Online, the count is fetched on IO
     * and posted to Main. Offline, the cached count is shown directly on Main.
     */
    fun loadNotificationCount() {
        val block: suspend CoroutineScope.() -> Unit
        val launchScope: CoroutineScope
        if (view.isConnected()) {
            block = {
                val count = notificationModel.getUnreadCount()
                mainScope.launch { view.showNotificationCount(count) }
            }
            launchScope = scope
        } else {
            block = { view.showNotificationCount(notificationModel.getCachedUnreadCount()) }
            launchScope = mainScope
        }
        launchScope.launch(block = block)
    }

    private fun onNotificationCountLoaded() {
        view.hideProgress()
            view.showContent()

    }

    /**
     * On success, the confirmed-email and chatroom views appear only when their flags are exactly
     * true, so null counts as false. The fetched profile is then written to local storage, and
     * once that write succeeds the stored profile is read back to fill the user header.
     */
    suspend fun loadUserInfo()  {
        when (val result = loginModel.getStudentProfile()) {
                is Result.Success -> {
                    if (result.data.isEmailConfirmed == true) view.showEmailConfirmed()
                    if (result.data.isSchoolChatroomEnabled == true) view.showSchoolChatroom()
                    // If no query is built, the safe call skips the insert, so neither the success
                    // nor the error callback runs.
                    ChatComponentHelpers.buildQueryForClasses(
                        SubjectPojo::class.java,
                        StudentProfilePojo::class
                    )
                        ?.insert(
                            result.data,
                            object : DBResult<Void> {
                                override fun onSuccess(v: Void?) {
                                    mainScope.launch {
                            val pojo = homeModel.getStudentProfile()
                                // A null stored profile gives empty name and email via
                                // setUserInfo, and isLite defaults to false.
                                setUserInfo(pojo?.fullName, pojo?.emailAddress , pojo?.isLite == true, pojo?.schoolPhotoUrl)
                                       // Email verification is shown only when the flag is
                                       // explicitly false. A null flag hides it.
                                       view.showEmailVerification(pojo?.isEmailConfirmed == false)
                                    }

                                }

                                override fun onError(message: String?) {
                                    mainScope.launch {
                                        view.showError(message)
                                        view.hideProgress()
                                    }

                                }
                            },
                            true
                        )
                }

                is Result.Error -> {
                    mainScope.launch {
                        view.hideProgress()
                        view.showError(result.error.message)
                    }

                }
            }
    }

    /**
     * Clearing the menu only reloads the notification count.
     */
    override fun clearMenu() {
        setNotificationCount()
    }

    // Steps kept in their own classes (OnCreateLoader, OnCreateDashboardSetup, ResendEmail*,
    // UserLounge*Handler, SetUserInfoBlock, DashboardItemHandler); these members join them here.
    fun createDashboardItemsCallback(): (HomeCardPojo) -> Unit = DashboardItemHandler(this)

    suspend fun onCreateDashboardSetup() = OnCreateDashboardSetup(this)()

    /**
     * Null name or email is replaced with an empty string before it reaches SetUserInfoBlock.
     */
    fun setUserInfo(name: String?, email: String?, isLite: Boolean, photoUrl: String?) =
        SetUserInfoBlock(this, name.orEmpty(), email.orEmpty(), isLite, photoUrl)()

    fun userLoungeNetworkErrorCallback(): () -> Unit = UserLoungeRetryHandler(this)

    fun userLoungeSuccessCallback(): (UserLoungeDetailPojo) -> Unit = UserLoungeDetailHandler(this)

    fun userLoungeErrorCallback(): (String?) -> Unit = UserLoungeErrorHandler(this)

    /**
     * Each homepage callback hands its view update to mainScope, so the callback can be invoked
     * from any thread.
     */
    fun loadHomepageNetworkErrorCallback(): () -> Unit = { mainScope.launch { view.hideLoading() } }

    fun loadHomepageSuccessCallback(): (Map<String, Boolean>) -> Unit = { mainScope.launch { view.setRefreshing(false) } }

    fun loadHomepageErrorCallback(): (String?) -> Unit = { message -> mainScope.launch { view.showErrorDialog(message) } }

    suspend fun resendEmailVerification() = ResendEmailVerification(this)()

    fun resendEmailSuccess() = ResendEmailSuccess(this)()

    fun resendEmailError(result: Result<Any?>) = ResendEmailError(this, result)()

    suspend fun loadNoticeCount() = NotificationCountLoader(this)()

    /**
     * The fallback reuses loadNotificationCount, which picks the network or the cached count
     * according to current connectivity.
     */
    fun loadNoticeCountFallback() = loadNotificationCount()

    companion object {
        @JvmStatic
        fun handleSocialiseClickListeners(presenter: HomePresenter, listeners: HashMap<String, Signal<Any>>) {
            val close = listeners["close"]
            val signals = presenter.signals
            if (close != null) {
                close.observe { presenter.view.dismissSocialiseDialog() }
                signals.add(close)
            }
            val openTeacherSession = listeners["openTeacherSession"]
            if (openTeacherSession != null) {
                // The dialog is dismissed before the teacher session opens.
                openTeacherSession.observe {
                    presenter.view.dismissSocialiseDialog()
                    presenter.view.openTeacherSession()
                }
                signals.add(openTeacherSession)
            }
            // The chatroom and guide signals are observed without being tracked by the composite.
            val openChatroom = listeners["openChatroom"]
            if (openChatroom != null) {
                openChatroom.observe { presenter.view.openChatroom() }
            }
            val downloadGuide = listeners["downloadGuide"]
            if (downloadGuide != null) {
                downloadGuide.observe { presenter.view.downloadGuide() }
            }
        }

        @JvmStatic
        fun handleTestYourselfClickListeners(presenter: HomePresenter, listeners: HashMap<String, Signal<Any>>) {
            val close = listeners["close"]
            val signals = presenter.signals
            if (close != null) {
                close.observe { presenter.view.dismissTestYourselfDialog() }
                signals.add(close)
            }
            val openTestHowGood = listeners["openTestHowGood"]
            if (openTestHowGood != null) {
                openTestHowGood.observe {
                    presenter.view.dismissTestYourselfDialog()
                    presenter.view.openTestHowGood()
                }
                signals.add(openTestHowGood)
            }
            val openMockPaper = listeners["openMockPaper"]
            if (openMockPaper != null) {
                openMockPaper.observe {
                    presenter.view.dismissTestYourselfDialog()
                    presenter.view.openMockPaper()
                }
                signals.add(openMockPaper)
            }
        }
    }
}
