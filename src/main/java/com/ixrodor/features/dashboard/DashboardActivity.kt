/*
 * Runs the student dashboard. onCreate inflates the binding, wires the navigation host, clears or
 * resumes stored downloads and starts background work such as ebook-history sync, a library
 * prefetch, update checks and bus subscriptions. The bottom menu is built later, by a callback on
 * the stored profile lookup that is expected to call setUpNavigation. The chat, classroom and more
 * items appear when the chat-ready signal or network checks fire. The binding, navController,
 * coroutine scope and disposable set are made in onCreate; onDestroy closes the socket, removes
 * the signal slot, cancels the scope and disposes the subscriptions.
 */
package com.ixrodor.features.dashboard

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.get
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.ixrodor.chatroom.local.ChatroomDatabaseModule
import com.google.android.material.snackbar.Snackbar
import com.ixrodor.chatroom.utils.ChatConstants
import com.ixrodor.chatroom.utils.Event
import com.ixrodor.utils.signal.Signal
import com.ixrodor.components.ClassJoinedDialog
import com.ixrodor.components.JoinClassDialog
import com.ixrodor.components.baseLayout.BaseActivity
import com.ixrodor.databinding.ActivityDashboardBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.chatroom.feature.chatroom.ChatroomViewModel
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.EbookOfflineSyncUtil
import com.ixrodor.features.login.helper.ClassDetailPojo
import com.ixrodor.ivy.api.DatabaseHelper
import com.ixrodor.ivy.helper.IvyDownloadUtil
import com.ixrodor.ivy.utils.getSerializableCompat
import com.ixrodor.ivy.utils.isNotNull
import com.ixrodor.ivy.utils.NetworkUtil
import com.ixrodor.nepal.R
import com.ixrodor.utils.ApolloSocketUtil
import com.ixrodor.utils.AppPermissionUtil
import com.ixrodor.utils.InAppUpdateUtil
import com.ixrodor.utils.IvyMathJaxDownloadHelper
import com.ixrodor.utils.IvyMathJaxDownloader
import com.ixrodor.utils.LibraryHelper
import com.ixrodor.utils.logError
import com.ixrodor.utils.MstLogger
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.ResourceUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.B2CUserCallback
import com.ixrodor.features.profile.helper.StudentProfilePojo
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.ebookDownloadConfigs
import com.ixrodor.utils.isIndonesiaBuild
import com.ixrodor.utils.isNotEmpty
import com.ixrodor.utils.isPartnerBuild
import com.ixrodor.utils.logMessage
import com.ixrodor.utils.removeAllDownloadedEbooks
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import unnamed.RxBus
import unnamed.SocialLoginUtil
import java.security.KeyStore
import java.util.HashMap

class DashboardActivity : BaseActivity(), KoinComponent {
    /**
     * Set in onCreate; every use goes through safe calls, so code that runs before inflation
     * touches nothing.
     */
    var binding: ActivityDashboardBinding? = null
    /**
     * Assigned in onCreate from the nav host fragment, so setUpNavigation and updateUINavigation
     * must not run before onCreate has reached that point.
     */
    lateinit var navController: NavController
    /**
     * Inflated in onCreate but not given to the controller there; updateUINavigation sets it as
     * the controller's graph.
     */
    private lateinit var navGraph: NavGraph
    var joinClassDialog: JoinClassDialog? = null
    /**
     * The four chat icons are loaded once in onCreate; updateChatIcon picks one by the item's
     * checked state and the unread count.
     */
    private var chatSelectedIcon: Drawable? = null
    private var chatUnselectedIcon: Drawable? = null
    private var chatSelectedDotIcon: Drawable? = null
    private var chatUnselectedDotIcon: Drawable? = null
    var pendingPair: Pair<Signal<Any?>, Snackbar?>? = null

    var pendingFlag = false

    /**
     * Starts as a no-op and is replaced by the post function that the ebook helper composable
     * hands back.
     */
    var ebookCallback: (Pair<String, () -> Unit>) -> Unit = {}
    /**
     * Main-thread scope with its own Job; onDestroy cancels it, so work launched here stops with
     * the activity.
     */
    val scope = CoroutineScope(Job() + Dispatchers.Main)
    private val chatViewModel by viewModels<ChatroomViewModel>()
    /**
     * Holds the bus subscriptions; onDestroy disposes them all together.
     */
    val disposables = CompositeDisposable()

    /**
     * Only ever makes the chat item visible; launching on Main lets callers on other threads
     * change the menu.
     */
    fun toggleChatInBottomNav() {
        CoroutineScope(Dispatchers.Main).launch {
            binding?.bottomNavBar?.menu?.findItem(R.id.chatroomFragment)?.isVisible = true
        }
    }

    /**
     * Like toggleChatInBottomNav, but reveals only the classroom item.
     */
    fun toggleClassroomInBottomNav() {
        CoroutineScope(Dispatchers.Main).launch {
            binding?.bottomNavBar?.menu?.findItem(R.id.classroomFragment)?.isVisible = true
        }
    }

    /**
     * Reapplies localized titles to the bottom menu; the grade-selection item reuses the home
     * label, and items with unlisted ids keep their title because of the continue.
     */
    override fun onSessionLocked() {
        binding?.bottomNavBar?.menu?.let { menu ->
            val menuSize = menu.size()
            for (i: Int in 0 until menuSize) {
                menu[i].title = when (menu[i].itemId) {
                    R.id.homeFragment -> this.getStringForLocale(R.string.home)
                    R.id.chatroomFragment -> this.getStringForLocale(R.string.chatroom)
                    R.id.subjectFragment -> this.getStringForLocale(R.string.subject)
                    R.id.classroomFragment -> this.getStringForLocale(R.string.classroom)
                    R.id.gradeSelectionFragment -> this.getStringForLocale(R.string.home)
                    R.id.moreFragment -> this.getStringForLocale(R.string.more)
                    else -> continue
                }
            }
        }
    }

    /**
     * Passes the current connectivity to the sync util and maps its four outcomes to actions on a
     * main-thread scope; onError casts its payload to Int, so the util must report errors as an
     * Int code.
     */
    fun checkAndUpdateEbookHistory() {
        val mainScope = CoroutineScope(Dispatchers.Main)
        EbookOfflineSyncUtil.syncEbook(
            NetworkUtil.isNetworkAvailable(this),
            onSyncStarted = {
                mainScope.launch {
                    EbookSyncingSnackBarCoroutine(this@DashboardActivity).run()
                }
            },
            onAllSynced = { EbookSyncCompleteAction(mainScope, this@DashboardActivity)() },
            onError = { EbookSyncFailedAction(mainScope, this@DashboardActivity)(it as Int) },
            onNetworkError = { NetworkErrorAction(mainScope, this@DashboardActivity)() }
        )
    }

    /**
     * Forwards every activity result to the social-login callback manager, so login flows started
     * from this screen receive their results.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        SocialLoginUtil.callbackManager.onActivityResult(
            requestCode,
            resultCode,
            data
        )
    }

    // signalB's slot for this dashboard; onDestroy removes it, so the process-wide signal keeps no
    // destroyed dashboard.
    private val chatReadySlot: (Boolean) -> Unit = { isReady ->
        if (isReady) {
            toggleChatInBottomNav()
            toggleClassroomInBottomNav()
            addMoreMenuItem(this)
        }
    }

    /**
     * Setup order matters: navController must be assigned before the profile callback and the
     * destination listener can use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = layoutInflater
        val binding = ActivityDashboardBinding.inflate(inflater)
        this.binding = binding
        setContentView(binding.root)
        val ivyRemovedDownloadsPref: String = PreferenceUtil.getString(
            this,
            "REMOVE_IVY_DOWNLOADS"
        )
        // Old ivy downloads are cleared once; the preference marks that it was done
        if (ivyRemovedDownloadsPref.isEmpty()) {
            // The marker is written only when the index was non-empty, so with an empty index the
            // check runs again on the next launch.
            if (!IvyDownloadUtil.isDownloadIndexEmpty()) {
                DatabaseHelper.init()
                IvyDownloadUtil.clearDownloads()
                PreferenceUtil.putString(
                    this,
                    "REMOVE_IVY_DOWNLOADS", "REMOVE_IVY_DOWNLOADS"
                )
            }
        }
        chatSelectedIcon =
            ResourceUtil.getDrawable(this, R.drawable.ic_chat_selected)
        chatUnselectedIcon =
            ResourceUtil.getDrawable(this, R.drawable.ic_chat_unselected)
        chatSelectedDotIcon =
            ResourceUtil.getDrawable(this, R.drawable.ic_chat_selected_dot)
        chatUnselectedDotIcon =
            ResourceUtil.getDrawable(this, R.drawable.ic_chat_unselected_dot)

        // The chat database is initialised before the slot is registered, so a ready signal can't
        // show chat items before chat storage exists.
        ChatroomDatabaseModule.initialize(this)
        ChatConstants.signalB.observeForever(chatReadySlot)

        MstLogger.log("Student", PreferenceUtil.getString(this, "EMAIL"))
        val isB2C = UserUtil.isB2C
        if (isB2C.isNotNull()) {
            // The Crashlytics user id is the string form of UserUtil.isB2C.
            MstLogger.getCrashlytics()?.setUserId(isB2C!!.toString())
        }
        AppPermissionUtil.initializeNotificationPermission(this, this)
        // A null tint list lets the icons, including the unread-dot variants, keep their own
        // colours.
        binding.bottomNavBar.itemIconTintList = null
        // The cast assumes that the dashboard_nav_host_fragment container holds a NavHostFragment.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.dashboard_nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        navGraph =
            navHostFragment.navController.navInflater.inflate(R.navigation.nav_graph)
        // The bottom menu is built (and linked to navigation) once the stored profile tells the account
        // type; with no stored profile (or no database) the user is taken as not B2C.
        B2CUserCallback(DashboardSetUpBottomMenuCallback(navGraph, this)).let { callback ->
            com.ixrodor.api.DatabaseHelper.getQuery(StudentProfilePojo::class)?.findFirstAsync(callback) ?: callback.onSuccess(null)
        }
        UserUtil.isVerified = IvyMathJaxDownloader.isInstalled(this)
        handleFeatures(binding.bottomNavBar.menu, ActivityName.STUDENT)
        // Downloads left in the index from an earlier session are resumed.
        if (!IvyDownloadUtil.isDownloadIndexEmpty())
            IvyDownloadUtil.getService().downloadManager.resumeDownloads()
        InAppUpdateUtil.initialize(this)
        InAppUpdateUtil.checkAndUpdateApp(this)
        // Only Indonesia and partner builds read the "map" extra. Example: {CLASS: null, CONTENT:
        // "x"} shows an error dialog reading "x", while {CONTENT: "x"} with no CLASS key shows
        // nothing, because the CONTENT check sits inside the CLASS branch.
        if (isIndonesiaBuild() || isPartnerBuild()) {
            val hashMap = intent.getBundleExtra("bundle")
                ?.getSerializableCompat("map", HashMap::class.java as Class<java.io.Serializable>) as HashMap<String, Any?>?
            if (hashMap != null && hashMap.containsKey("CLASS")) {
                val classDetail = hashMap["CLASS"] as ClassDetailPojo?
                if (classDetail.isNotEmpty()) {
                    // The dialog's action navigates to the classroom tab.
                    ClassJoinedDialog(classDetail) {
                        navController.navigate(R.id.classroomFragment)
                    }.show(supportFragmentManager, "DIALOG")
                } else if (hashMap.containsKey("CONTENT") &&
                    (hashMap["CONTENT"] as String?).isNotEmpty()
                ) {
                    UserInterfaceUtil.showErrorDialog(
                        this,
                        hashMap["CONTENT"].toString()
                    )
                }
            }
        }

        DatabaseHelper.initialize()

        // Downloaded ebooks are removed when the ebook key is missing from the keystore
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        // An AndroidKeyStore instance must be loaded, here with no parameters, before
        // containsAlias can be called.
        keyStore.load(null)
        if (!keyStore.containsAlias("EBOOK_KEY18")) {
            // Ebooks are removed only when download configs exist and are non-empty.
            ebookDownloadConfigs?.let {
                if (it.isNotEmpty()) {
                    removeAllDownloadedEbooks(this)
                }
            }
        }
        binding.cvEbookDownloaderHelper.setContent {
            // ebookCallback posts to the helper's web view once it is made; until then it does nothing.
            EbookDownloaderHelperCV { post -> ebookCallback = post }
        }
        if (NetworkUtil.isNetworkAvailable(this))
            // Fetches subject cards on the IO dispatcher. The listener ignores every result, and
            // its isActive always answers true, so the call runs only for its side effects.
            LibraryHelper.getSubjectCardsFromSubjects(
                null,
                CoroutineScope(Dispatchers.IO),
                object : LibraryHelper.Companion.SubjectCardsListener {
                    override fun isActive(): Boolean {
                        return true
                    }

                    override fun onSubjectCardsReceived(response: Pair<List<Any>, List<Any>>) {}

                    override fun onSkipped() {}
                    override fun onError(errorMessage: String?) {}
                },
                true,
                null,
                false
            )
        // Each time the network comes back (status true), ebook history is synced again.
        NetworkUtil.subscribeToNetworkChange(this) { status ->
            if (status) checkAndUpdateEbookHistory()
        }
        if (!IvyDownloadUtil.isDownloadIndexEmpty())
            IvyDownloadUtil.getService().downloadManager.resumeDownloads()
        // The bar is shown, with bottom margin reserved, only on destinations that have an item in
        // the bottom menu; all other destinations hide it.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            updateBottomMargin(
                this.binding?.bottomNavBar?.menu?.findItem(destination.id) != null
            )
        }
        if (NetworkUtil.isNetworkAvailable(this)) {
            scope.launch {
                toggleChatInBottomNav()
            }
        }

        // Check for in-app updates and initialize
        InAppUpdateUtil.initialize(this)
        InAppUpdateUtil.checkAndUpdateApp(this)
        IvyMathJaxDownloadHelper.handleDeprecatedIvy(
            this,
            supportFragmentManager
        )

        // This subscription only logs; adding it to disposables lets onDestroy end it.
        val disposable = RxBus.subscribe("VIEW_DOWNLOADS") {
            "VIEW_DOWNLOADS EVENT RECEIVED".logMessage()
        }
        disposables.add(disposable)
        if (intent.data != null) "DATA IS NOT NULL :: ${intent.data}".logMessage()
    }

    /**
     * Links the bottom bar to the dashboard graph (its start destination set by the caller).
     */
    fun setUpNavigation() {
        updateUINavigation(navGraph, true)
    }

    /**
     * The graph is set before setupWithNavController, so the bar's selection follows the graph's
     * current destination once it is attached.
     */
    fun updateUINavigation(graph: NavGraph, shouldInclude: Boolean) {
        navController.graph = graph
        binding?.bottomNavBar?.setupWithNavController(navController)
        updateBottomMargin(shouldInclude)
    }

    // Upload limits are fetched once the account type is known.
    fun getAllRequiredData() {
        // Runs on the activity scope, so the upload-limit fetch is cancelled if the activity is
        // destroyed first.
        scope.launch { DashboardOnCreateUploadLimits(this@DashboardActivity)() }
    }

    // Socket status, unread counts and chat push messages reach the dashboard through the bus.
    fun getAllChatData() {
        // Each subscription goes into disposables, so all three end in onDestroy.
        disposables.add(RxBus.subscribe("SOCKET_CONNECTION_STATUS", SocketEventConsumer(this, UserUtil.isEmailConfirmed)))
        disposables.add(RxBus.subscribe("UNREAD_COUNT", ChatEventConsumer(this, 1)))
        disposables.add(RxBus.subscribe("PUSH_MESSAGE_RECEIVED", ChatEventConsumer(this, 0)))
    }

    fun parse(event: Event) {
        // Sends the event through the same consumer setup as the push-message subscription.
        ChatEventConsumer(this, 0).accept(event)
    }

    fun subscribeChatEvent(event: Event) {
        // Runs the same coroutine as onChatEvent.
        ChatRoomEventCoroutine(event, this).run()
    }

    fun onChatEvent(event: Event) {
        ChatRoomEventCoroutine(event, this).run()
    }

    fun onChatAvailable() {
        toggleChatInBottomNav()
    }

    /**
     * A null argument is replaced with Unit before it reaches the reconnect action.
     */
    fun onDismissConnectFailed(): (Any?) -> Unit = { ChatRoomReconnectAction(this)(it ?: Unit) }

    /**
     * Ignores its argument and always rejoins with 0.
     */
    fun onReconnect(): (Any?) -> Unit = { SocketRejoinAction(this)(0) }

    private fun checkAndUpdateQuiz() {
        // Where the ivy realm can't be opened (Realm has no native library for Linux on Arm) the error is
        // logged, as DatabaseHelper.initialize does, and no stored answer is sent.
        scope.launch {
            try { QuizCheckCoroutine(this@DashboardActivity).run() } catch (e: LinkageError) { logError(e.message, "DashboardActivity") }
        }
    }

    /**
     * Example: before the bar is laid out its height is 0, so the margin falls back to 56dp, which
     * is 112 px at density 2.0. With shouldInclude false the margin is 0. A null height, when the
     * binding or bar is missing, also uses the default.
     */
    fun updateBottomMargin(shouldInclude: Boolean) {
        ViewUtil.toggleView(binding?.bottomNavBar, shouldInclude)
        binding?.clMain?.let { clMain ->
            val params = clMain.layoutParams as ViewGroup.MarginLayoutParams
            val defaultBottomNavHeight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 56f, resources.displayMetrics
            ).toInt()
            val bottomNavHeight =
                if (binding?.bottomNavBar?.height == 0) defaultBottomNavHeight
                else binding?.bottomNavBar?.height
            params.bottomMargin =
                if (shouldInclude) bottomNavHeight ?: defaultBottomNavHeight else 0
            clMain.layoutParams = params
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Code 1000 is the WebSocket normal-closure status.
        ApolloSocketUtil.socket?.close(1000, "")
        // Removing the slot keeps the process-wide signal from calling into a destroyed dashboard.
        ChatConstants.signalB.removeSlot(chatReadySlot)
        scope.cancel()
        disposables.dispose()
    }

    override fun onResume() {
        super.onResume()
        if (NetworkUtil.isNetworkAvailable(this)) {
            // Quiz answers and ebook history sync only when the network is available at resume
            // time.
            checkAndUpdateQuiz()
            checkAndUpdateEbookHistory()
        }
        // This check runs whether or not the network is up, so a sync still in progress is handed
        // to the resume action.
        if (EbookOfflineSyncUtil.isAnySyncInProgress())
            CoroutineScope(Dispatchers.Main).launch {
                "EBOOK HISTORY SYNC IS PENDING".logMessage()
                DashboardOnResumeSync(this@DashboardActivity)()
            }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing after super drops the saved fragment and view state, so a recreated dashboard
        // has nothing to restore.
        outState.clear()
    }

    companion object {
        /**
         * Replaces the grade-selection item with the more item; order 50 puts it after items with
         * smaller order values.
         */
        fun addMoreMenuItem(activity: DashboardActivity) {
            activity.binding?.bottomNavBar?.menu?.let { menu ->
                // The chat-ready signal comes again on each return to a screen that hid the chat: the item is added once.
                if (menu.findItem(R.id.moreFragment) != null) return@let
                menu.removeItem(R.id.gradeSelectionFragment)
                menu.add(
                    Menu.NONE, R.id.moreFragment, 50,
                    activity.getStringForLocale(R.string.more)
                )?.apply {
                    setIcon(R.drawable.ic_more_selector)
                }
            }
        }

        /**
         * Example: a checked item with 3 unread gets the selected-dot icon, and an unchecked one
         * with 0 gets the plain unselected icon; zero or negative counts show no dot.
         */
        fun updateChatIcon(activity: DashboardActivity, unreadCount: Int) {
            activity.binding?.bottomNavBar?.menu?.findItem(R.id.chatroomFragment)?.apply {
                icon = if (isChecked) {
                    if (unreadCount > 0)
                        activity.chatSelectedDotIcon
                    else
                        activity.chatSelectedIcon
                } else {
                    if (unreadCount > 0)
                        activity.chatUnselectedDotIcon
                    else
                        activity.chatUnselectedIcon
                }
            }
        }
    }
}
