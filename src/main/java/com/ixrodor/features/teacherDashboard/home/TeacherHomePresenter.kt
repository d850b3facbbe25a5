/*
 * Drives the teacher home screen. On resume it fetches and stores the teacher profile, connects
 * view click signals to navigation calls, builds four home cards of two items each from the view's
 * resource maps and trims them by feature flags. It also fetches notifications to update the badge
 * and the unread notices. Coroutines run in a main-dispatcher scope built from one Job, and most
 * observed signals are kept in a CompositeSignal, so onDestroy can cancel the work and dispose
 * those subscriptions together. Swipe-to-refresh repeats the notification, profile, homepage-menu
 * and logging calls.
 */
package com.ixrodor.features.teacherDashboard.home

import com.ixrodor.api.DBResult
import com.ixrodor.api.DatabaseHelper
import com.ixrodor.api.Result
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.features.dashboard.home.HomeModel
import com.ixrodor.features.dashboard.subject.ivy.utils.IvyLogUtils
import com.ixrodor.features.login.LoginModel
import com.ixrodor.features.profile.helper.teacher.TeacherProfilePojo
import com.ixrodor.features.profile.helper.teacher.TeacherSubjectPojo
import com.ixrodor.features.teacherDashboard.home.helper.pojos.TeacherHomeCardItemPojo
import com.ixrodor.features.teacherDashboard.home.helper.pojos.TeacherHomeCardPojo
import com.ixrodor.features.userNotification.UserNotificationModel
import com.ixrodor.features.userNotification.helper.UserNotificationPojo
import com.ixrodor.utils.EbookViewingUtil
import com.ixrodor.utils.HomepagePopupUtil
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.signal.Signal
import io.realm.kotlin.types.RealmObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class TeacherHomePresenter(val view : TeacherHomeContract.View) : TeacherHomeContract.Presenter{

    /**
     * Holds the signals observed by this presenter so onDestroy can dispose them in one call.
     */
    private val signals = CompositeSignal()
    private val job = Job()
    /**
     * Both dispatcher arguments are Main, so launched work runs on the main thread; the scope is
     * built from job, and onDestroy cancels both.
     */
    private val scope =
        ChatComponentHelpers.createMainScope(Dispatchers.Main, Dispatchers.Main, job)
    private val teacherHomeModel = TeacherHomeModel()
    private val homeModel = HomeModel()
    private val userNotificationModel = UserNotificationModel()
    /**
     * Starts as an empty list and is replaced by each successful fetch in loadNotificationCount;
     * loadNoticeCount counts from it.
     */
    private var notifications: List<UserNotificationPojo>? = listOf<UserNotificationPojo>()
    private var teacherProfile : TeacherProfilePojo? = null
    /**
     * Assigned a new LoginModel right before each use, in loadUserInfo and before callRootUser, so
     * it is never read unassigned.
     */
    private lateinit var loginModel : LoginModel

    init {
        view.setPresenter(this)
    }

    /**
     * Reads the unseen notification count on the main scope and puts it on the badge; refreshMenu
     * and clearMenu reuse this.
     */
    override fun loadMenu() {
        scope.launch {
            setNotificationCount()
        }
    }

    override fun refreshMenu() {
        // Offline, the badge keeps its current value.
        if(view.isConnected())
            loadMenu()
    }

    override fun onMenuClicked() {
        // Applies the current connectivity once, then again on every network change the view
        // reports; each call to onMenuClicked registers one more network subscription.
        handleMenu(view.isConnected())
        view.subscribeToNetworkChange {
            handleMenu(it)
        }
    }

    /**
     * Online, the view builds the menu and returns its click signals keyed by name, and a missing
     * key is skipped. Offline, the menu is hidden. Either way the visibility is then set to the
     * negation of isConnected: true offline, false online.
     */
    private fun handleMenu(isConnected : Boolean)
    {
        if(isConnected){
            view.setupMenu().let {map ->
                (map["notification"] as Signal<Any>?)?.let {
                    it.observe {
                        view.openNotifications()
                    }
                    signals.signals.add(it)
                }
                (map["search"] as Signal<Any>?)?.let {
                    it.observe {
                        view.openStudentSearch()
                    }
                    signals.signals.add(it)
                }
            }
        }
        else
            view.hideMenu()
        view.setMenuVisible(!isConnected)
    }

    /**
     * Cancels pending profile, notification and popup coroutines, then disposes every signal
     * collected in signals.
     */
    override fun onDestroy() {
        job.cancel()
        scope.cancel()
        signals.dispose()
    }

    /**
     * Clears nothing itself; it only reloads the badge count.
     */
    override fun clearMenu() {
        loadMenu()
    }

    /**
     * Fetches the profile and writes it to the local database together with its subject class,
     * with update = true. Only after the write succeeds does it read the stored profile back
     * through getUser. The fetch-error and write-error paths show the message and stop refreshing.
     */
    private fun loadUserInfo() {
        //get user details from teacher profile and make new query and post it to db
        loginModel = LoginModel()
        // When offline, no profile is fetched and only refreshing is stopped.
        if(view.isConnected()){
            scope.launch {
                val response = loginModel.getTeacherProfile()

                if(response is Result.Success<*>){
                    val query = ChatComponentHelpers.buildQueryForClasses(
                        TeacherSubjectPojo::class.java,TeacherProfilePojo::class,
                    )
                    // If no query can be built, the profile is not stored, and neither callback
                    // runs.
                    query?.let {
                        it.insert(response.data as RealmObject, object : DBResult<Void>{
                            override fun onSuccess(t: Void?) {
                                // The shared user state (the teacher's user id among it) follows the
                                // stored profile, as the dashboard sets it from one stored earlier.
                                UserUtil.configureTeacherProfileInfo {}
                                // Reads the profile back from the local store, so the welcome text
                                // reflects what was just written.
                                scope.launch { getUser() }
                                view.stopRefreshing()
                            }

                            override fun onError(exception: String?) {
                                view.showError(exception.orEmpty())
                                view.stopRefreshing()
                            }
                        }, update = true)
                    }
                }
                else if(response is Result.Error){
                    view.stopRefreshing()
                    view.showError(response.error.message)
                }
            }
        }
        else view.stopRefreshing()
    }

    private fun getUser() {
        scope.launch {
            // Loads the stored profile through teacherHomeModel; a null profile gives an empty
            // welcome name.
            teacherProfile = teacherHomeModel.getTeacherProfile()
            view.showWelcomeMessage(teacherProfile?.fullName ?: "")
            view.showError(teacherProfile?.schoolPhotoUrl.toString())
        }
    }

    /**
     * Runs the full screen setup on every resume: profile refresh, click wiring, card building,
     * notification count, lounge details, root-user sync and the ebook lookup. Each resume
     * observes the view's signals again and adds them to signals.
     */
    override fun onResume() {
        loadUserInfo()
        view.initialize()
        // Each of the four click signals is optional; only those present in the map are observed
        // and kept for disposal.
        view.getClickData().let { map ->
            var signal: Signal<Any>? = map["openTaskList"] as Signal<Any>?
            if (signal != null) {
                signal.observe {
                    view.openTaskList()
                }
                signals.signals.add(signal)
            }
            signal = map["openTimeTable"] as Signal<Any>?
            if (signal != null) {
                signal.observe {
                    view.openSessionTimetable()
                }
                signals.signals.add(signal)
            }
            signal = map["viewNotices"] as Signal<Any>?
            if (signal != null) {
                signal.observe {
                    view.openNotices()
                }
                signals.signals.add(signal)
            }
            signal = map["openDownloads"] as Signal<Any>?
            if (signal != null) {
                signal.observe {
                    view.openDownloads()
                }
                signals.signals.add(signal)
            }
        }
        view.handleDeprecatedIvy()

        val cardData = view.getItemMap()
        val pojoList: ArrayList<TeacherHomeCardPojo> = ArrayList()
        // each card holds two consecutive items, so item ids advance by two per card
        var i = 0
        // Traced: card index 0 gets items 0 and 1, index 1 gets 2 and 3, index 2 gets 4 and 5, and
        // index 3 gets 6 and 7. The card ids are 0, 2, 4 and 6. Each card list must hold at least
        // four entries and each item list eight, or indexing throws.
        for (index in 0 until 4) {
            // Only the fourth card gets "WARNING"; the other three get "SUCCESS".
            val cardPojo = TeacherHomeCardPojo(
                i,
                (cardData["title"] as List<String>)[index],
                (cardData["textColor"] as List<String>)[index],
                Integer.parseInt((cardData["icon"] as List<String>)[index]),
                (cardData["containerColor"] as List<String>)[index],
                (cardData["containerBorder"] as List<String>)[index],
                arrayListOf<TeacherHomeCardItemPojo>().apply {
                    val data = view.getCardItemMap()
                    var j = i
                    while (j <= i + 1) {
                        // A null title or description becomes the string "null" through toString.
                        // The last argument is true only when the enabled entry is exactly false;
                        // true or null give false.
                        add(
                            TeacherHomeCardItemPojo(
                                j,
                                (data["title"] as List<Any?>)[j].toString(),
                                (data["description"] as List<Any?>)[j].toString(),
                                (data["enabled"] as List<Any?>)[j] == false
                            )
                        )
                        ++j
                    }
                },
                if (index != 3) "SUCCESS" else "WARNING"
            )
            pojoList.add(cardPojo)
            i += 2
        }

        // Removes item 6 (chatroom) from the last card. This must run before the card removal
        // below: once card 1 is gone, only three cards remain and get(3) would throw.
        if(view.isChatroomDisabled())
            pojoList.get(3).items.removeAt(0)

        if(view.isAssignmentDisabled())
            // Drops the second card, whose items 2 and 3 open assignments.
            pojoList.removeAt(1)

        if(view.isTestpaperDisabled()){
            // Item 0 leaves the first card only when isLite is exactly false; for true or null it
            // stays.
            if(UserUtil.isLite == false)
                pojoList.get(0).items.removeAt(0)
        }
        // A tap on any card item arrives as this signal's value and is routed by its id.
        view.showHomeCards(pojoList).observe {
            createDashboardItem(it as TeacherHomeCardItemPojo)
        }.let { signals.signals.add(it) }
        // The refresh signal carries a Boolean; handleSwipe acts only on true.
        view.getRefreshSignal().observe {
            handleSwipe(it)
        }.let { signals.signals.add(it) }
        // Shows whatever profile is already stored; loadUserInfo calls getUser again once its
        // write succeeds.
        getUser()
        if(view.isConnected())
            scope.launch { loadNotificationCount() }
        else
            view.stopRefreshing()

        // Turns the refreshing indicator on when hasNetworkAccess is false and off when it is
        // true.
        view.setRefreshing(!view.hasNetworkAccess())
        logPageView()

        // The first callback is left empty; the second shows the lounge details, and the third
        // shows the error text.
        HomepagePopupUtil.getUserLoungeDetail(
            {
            },
            {
                view.showLoungeDetails(it)
            },
            {
                view.showError(it)
            }, scope, view.isConnected())
        // Calls callRootUser only when the view has no data but has pending items and is online;
        // on success the view data is cleared.
        if (!view.isDataAvailable() && view.hasPendingItems()) {
            loginModel = LoginModel()
          if(view.isConnected())
            scope.launch {
                val response = loginModel.callRootUser()

                if (response is Result.Success<*>) view.clearData()
                else if (response is Result.Error) view.showError(response.error.message)
            }
        }
        EbookViewingUtil.getPreviouslyDownloadedEbooks(
            view.getAndroidId(),
            false,
            view.isConnected()
        )
    }

    /**
     * Routes a tapped card item by its id, matching the ids 0 to 7 built in onResume; any other id
     * does nothing.
     */
    private fun createDashboardItem(item: TeacherHomeCardItemPojo) {
        when(item.id){
            0->{
                // Only an explicit true opens the teachers resources; null falls through to the else branch.
                if(UserUtil.isLite == true)
                    view.openTeachersResources()
                else
                    view.openTestpaperDialog()
            }
            1->{
                if(UserUtil.isLite == true)
                    view.openTeachersResources()
                else{
                    // showReviewResources may return null, and then nothing opens. When its signal
                    // fires, each click listener present first dismisses the dialog; every
                    // listener except close then opens its own target.
                    view.showReviewResources()?.observe {
                        view.getClickListeners()?.let { map ->
                            (map["close"] as Signal?)?.let { signal ->
                                signal.observe {
                                    view.dismissReviewResources()
                                }
                                signals.signals.add(signal)
                            }
                            (map["openResources"] as Signal?)?.let { signal ->
                                signal.observe {
                                    view.dismissReviewResources()
                                    view.openTeachersResources()
                                }
                                signals.signals.add(signal)
                            }
                            (map["uploadResource"] as Signal?)?.let { signal ->
                                signal.observe {
                                    view.dismissReviewResources()
                                    view.openTeachingResources()
                                }
                                signals.signals.add(signal)
                            }
                            (map["shareContentResources"] as Signal?)?.let { signal ->
                                signal.observe {
                                    view.dismissReviewResources()
                                    view.openClassroomContent()
                                }
                                signals.signals.add(signal)
                            }
                        }
                    }
                }
            }
            2->{
                view.openAssignments()
            }
            3->{
                view.openAssignmentDialog()
            }
            4->{
                // Only an explicit false opens the schedule; null takes the else branch, like
                // true.
                if (UserUtil.isLite == false)
                    view.openSchedule()
                else
                    view.openTestpaperDialog()
            }
            5->{
                view.openClassroomResources()
            }
            6->{
                view.openChatroom()
            }
            7->{
                view.openAnnouncements()
            }
        }
    }

    /**
     * A false value is ignored. On true, notifications reload when online (offline only stops
     * refreshing), the profile is fetched again, the homepage menu items go to the view, and the
     * page view is logged.
     */
    private fun handleSwipe(it : Boolean) {
        if(it){
            if(view.isConnected())
                scope.launch {
                    loadNotificationCount()
                }
            else
                view.stopRefreshing()
            loadUserInfo()
            HomepagePopupUtil.loadHomepage(
                {

                },
                {menuItems->
                    view.showMenuItems(menuItems)
                },
                { message ->
                    view.showError(message)
                },scope, view.isConnected())

            logPageView()
        }
    }

    /**
     * Counts through HomeModel's companion, not through the homeModel field.
     */
    private suspend fun setNotificationCount() {
        val count =HomeModel.countUnseenNotifications()
        view.setNotificationBadge(count)
    }

    /**
     * Keeps the fetched list in notifications before the write, so loadNoticeCount counts from
     * this fetch. After a successful write, the badge is recounted only while a session is active,
     * and notices are counted only while connected.
     */
    private suspend fun loadNotificationCount(){
        val response = userNotificationModel.getUserNotifications()
        if(response is Result.Success){
            notifications = response.data as List<UserNotificationPojo>?
            val query = DatabaseHelper.getQuery(UserNotificationPojo::class)
            query?.let {
                it.insertAll(response.data as List<UserNotificationPojo>, object : DBResult<Void>{
                    override fun onSuccess(t: Void?) {
                        if(UserUtil.isSessionActive){
                            scope.launch {
                                setNotificationCount()
                            }
                        }
                        if(view.isConnected()){
                            scope.launch {
                                loadNoticeCount()
                            }
                        }
                    }

                    override fun onError(exception: String?) {
                        view.showError(exception.orEmpty())
                        view.stopRefreshing()
                    }
                }, update = true)
            }
        }
        else if(response is Result.Error){
            view.stopRefreshing()
            view.showError(response.error.message)
        }
    }

    private fun loadNoticeCount() {
        // Example: announcements seen false, true and null give an unread count of 1, since only
        // an explicit false counts. The type matches ANNOUNCEMENT in any letter case, and a null
        // list gives 0.
        val count =
            notifications?.filter { pojo -> pojo.type?.uppercase() == "ANNOUNCEMENT" }
        val unread = count?.count {pojo->
            pojo.seen == false
        } ?: 0
        view.stopRefreshing()
        // The unread notices show only when at least one announcement is unread. Refreshing
        // stops either way.
        if(unread>0){
            scope.launch {
                view.showUnreadNotices(unread)
            }
        }
    }

    /**
     * Runs on resume and after each true swipe, passing the device id, false and the current
     * connectivity to the ivy download log.
     */
    private fun logPageView() {
        IvyLogUtils.getIvyDownloadLog(
            view.getAndroidId(),
            false,
            view.isConnected()
        )
    }
}
