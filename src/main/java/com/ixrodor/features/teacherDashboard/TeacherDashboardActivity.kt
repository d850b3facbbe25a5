package com.ixrodor.features.teacherDashboard

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.forEach
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import com.ixrodor.chatroom.ChatApplication
import com.ixrodor.chatroom.ChatHelper
import com.ixrodor.chatroom.api.Result
import com.ixrodor.chatroom.feature.chatroom.websocket.SocketManager
import com.ixrodor.chatroom.local.ChatroomDatabaseModule
import com.ixrodor.chatroom.utils.ChatConstants
import com.ixrodor.utils.hasElements
import com.ixrodor.utils.isNotNullOrEmpty
import com.ixrodor.chatroom.utils.PreferenceUtil as ChatPreferenceUtil
import com.ixrodor.components.baseLayout.BaseActivity
import com.ixrodor.databinding.ActivtiyTeacherDashboardBinding
import com.ixrodor.extensions.getStringCompat
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.chatroom.helper.ChatroomViewModel
import com.ixrodor.features.dashboard.ActivityName
import com.ixrodor.features.dashboard.classroom.assignments.helper.delegates.UploadLimitDelegates
import com.ixrodor.features.dashboard.handleFeatures
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.EbookOfflineSyncUtil
import com.ixrodor.features.teacherDashboard.home.TeacherHomeModel
import com.ixrodor.ivy.api.DatabaseHelper
import com.ixrodor.ivy.helper.DownloadResult
import com.ixrodor.ivy.helper.IvyDownloadUtil
import com.ixrodor.nepal.R
import com.ixrodor.services.PushNotificationService
import com.ixrodor.utils.ApolloSocketUtil
import com.ixrodor.utils.AppPermissionUtil
import com.ixrodor.utils.DashboardFeatureHelper
import com.ixrodor.utils.InAppUpdateUtil
import com.ixrodor.utils.IvyMathJaxDownloadHelper
import com.ixrodor.utils.IvyMathJaxDownloader
import com.ixrodor.utils.LibraryHelper
import com.ixrodor.utils.MstLogger
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.ResourceUtil
import unnamed.RxBus
import com.ixrodor.utils.SnackBarUtil
import com.ixrodor.utils.SocketRestrictionUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.logDebug
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.SocketEvent
import com.ixrodor.utils.signal.Signal
import com.google.android.material.snackbar.Snackbar
import kotlin.random.Random

class TeacherDashboardActivity : BaseActivity() {
    /**
     * Cancelled in onDestroy. With a plain Job, a child that fails with an uncaught exception
     * cancels the whole scope.
     */
    val scope = CoroutineScope(Job() + Dispatchers.Main)
    var ebookCallback: (Pair<String, () -> Unit>) -> Unit = {}
    private val viewModel: ChatroomViewModel by viewModels()
    private val disposables: CompositeDisposable = CompositeDisposable()
    private val chatDisposables: CompositeDisposable = CompositeDisposable()

    private var chatIconSelected : Drawable? = null
    private var chatIconUnselected : Drawable? = null

    private var chatIconSelectedDot : Drawable? = null
    private var chatIconUnselectedDot : Drawable? = null

    var navController: NavController? = null
    val coordinatorLayout: CoordinatorLayout?
        get() = binding?.clMain

    var binding: ActivtiyTeacherDashboardBinding? = null

    var ebookVersionPair: Pair<Signal<Any?>, Snackbar?>? = null

    var chatSubscribed = false

    /**
     * Re-applies localised titles to the bottom menu. Home and grade selection share the home
     * title, and unknown items keep their titles.
     */
    override fun onSessionLocked() {
        val navMenu = binding?.bottomNavBar?.menu ?: return
        navMenu.forEach {
            val menuTitle = when(it.itemId) {
                R.id.homeFragment, R.id.gradeSelectionFragment -> R.string.home
                R.id.classroomFragment -> R.string.classroom
                R.id.resourcesFragment -> R.string.resources
                R.id.moreFragment -> R.string.more
                R.id.chatroomFragment -> R.string.chatroom
                R.id.subjectFragment -> R.string.subject

                else -> return@forEach
            }

            it.title = getStringCompat(menuTitle, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPermissionUtil.checkPermissions(this, this)

        // One-time cleanup of Ivy downloads. The marker is stored only after the cleanup has run,
        // so while a download is in progress the cleanup is put off to a later launch.
        if(PreferenceUtil.getString(this, "REMOVE_IVY_DOWNLOADS").isEmpty()) {
            val downloadInProgress = IvyDownloadUtil.isDownloadInProgress()
            if (!downloadInProgress) {
                DatabaseHelper.deleteAll()
                IvyDownloadUtil.removeAllDownloads()
                PreferenceUtil.putString(this, "REMOVE_IVY_DOWNLOADS", "REMOVE_IVY_DOWNLOADS")
            }
        }


        // If observing throws, the error is logged and onCreate still continues.
        try {
            ChatConstants.bottomNavVisibility.observe {
                adjustBottomMargin(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        DatabaseHelper.initialize()
        ChatroomDatabaseModule.initialize(this)

        ebookCallback = { versionPair ->
            binding?.cvEbookDownloaderHelper?.postMessage(versionPair.first) { versionPair.second.invoke() }
        }

        chatIconSelected = ResourceUtil.getDrawable(this, R.drawable.ic_chat_selected)
        chatIconUnselected = ResourceUtil.getDrawable(this, R.drawable.ic_chat_unselected)
        chatIconSelectedDot = ResourceUtil.getDrawable(this, R.drawable.ic_chat_selected_dot)
        chatIconUnselectedDot = ResourceUtil.getDrawable(this, R.drawable.ic_chat_unselected_dot)

        // The layout, the nav controller and every listener are set up only in this callback.
        // Until it runs, binding is null and every binding?. call in this class does nothing.
        UserUtil.configureTeacherProfileInfo {
            setupDashboard()
        }

        // Set on every creation, independently of the profile callback.
        UserUtil.isVerified = IvyMathJaxDownloader.isInstalled(this)
    }

    private fun setupDashboard() {
        val viewBinding = ActivtiyTeacherDashboardBinding.inflate(layoutInflater)
        binding = viewBinding
        setContentView(viewBinding.root)
        // A null tint keeps each drawable's own colours, so the chat icon variants show as drawn.
        binding?.bottomNavBar?.itemIconTintList = null
        MstLogger.log("Teacher", PreferenceUtil.getString(this, "EMAIL"))

        val controller = binding?.teacherDashboardNavHostFragment?.getFragment<NavHostFragment>()?.navController
        navController = controller
        if (controller != null) {
            binding?.bottomNavBar?.setupWithNavController(controller)
        }
        // This replaces the listener installed by setupWithNavController. It returns false when
        // there is no controller, so the tapped item is not marked selected.
        binding?.bottomNavBar?.setOnItemSelectedListener { item ->
            navController?.let { NavigationUI.onNavDestinationSelected(item, it) } ?: false
        }

        if (intent.extras != null) {
            val title = intent.getStringExtra("title")
            val body = intent.getStringExtra("body")
            val payload = intent.getStringExtra("payload")
            val type = intent.getStringExtra("type")
            // A notification opens a screen only when both payload and type are non-empty. A
            // missing title becomes "".
            if (payload.isNotNullOrEmpty() && type.isNotNullOrEmpty()) {
                val notificationTitle = title ?: ""
                val notificationType = type ?: ""
                val notificationPayload = payload ?: ""
                navController?.navigate(
                    PushNotificationService.getNavigationDestination(
                        this,
                        PushNotificationService.getChannelIdForType(notificationType),
                        notificationTitle,
                        body,
                        true
                    ),
                    PushNotificationService.createBundle(
                        this,
                        notificationType,
                        notificationPayload,
                        body ?: "",
                        notificationTitle,
                        Random(100).nextInt(),
                        true
                    ),
                    null,
                    null
                )
            }
        }

        // Every time the network comes back, the Apollo socket reconnects, ebook history syncs and
        // chat is fetched again. Losing the network only closes the socket.
        NetworkUtil.observeNetwork(this) { isConnected ->
            if (isConnected) {
                connectApolloSocket()
                checkAndUpdateEbookHistory()
                getChatroomIfEnabled()
            } else {
                disconnectApolloSocket()
            }
        }

        // Clears leftover pending-download titles when no download is actually running.
        if (!IvyDownloadUtil.isDownloadInProgress()) {
            DownloadResult.results.clear()
        }

        initNavControllerListener()

        // The average tree is fetched only if the network is up when the dashboard is set up.
        if (NetworkUtil.isNetworkAvailable(this)) {
            callAverageTree()
        }

        scope.launch {
            val activity = this@TeacherDashboardActivity
            if (NetworkUtil.isNetworkAvailable(activity)) {
                // The limit result is saved under FILE_LIMIT for later reads.
                UploadLimitDelegates.getUploadLimitsFromAPI({ isLimited ->
                    PreferenceUtil.putBoolean(activity, "FILE_LIMIT", isLimited)
                })
            }
        }

        handleFeatures(binding?.bottomNavBar?.menu, ActivityName.TEACHER)
        IvyMathJaxDownloadHelper.handleDeprecatedIvy(this, supportFragmentManager)
        InAppUpdateUtil.initialize(this)
        InAppUpdateUtil.checkAndUpdateApp(this)
    }

    private fun initNavControllerListener() {
        navController?.addOnDestinationChangedListener { _, destination, _ ->
            ApolloSocketUtil.sendMessage(
                this,
                ApolloSocketUtil.Companion.SocketMessageService.NAVIGATION,
                getStringWithArgs(R.string.navigationTemplate, destination.label.toString())
            )
            // Top-level destinations check their menu item and show the bottom bar. All others
            // hide it and drop the bottom margin to 0.
            when (destination.id) {
                R.id.chatroomFragment,
                R.id.classroomFragment,
                R.id.homeFragment,
                R.id.moreFragment,
                R.id.resourcesFragment -> {
                    binding?.bottomNavBar?.menu?.findItem(destination.id)?.isChecked = true
                    adjustBottomMargin(true)
                }
                else -> adjustBottomMargin(false)
            }
            // The chat icon depends on the checked state, so it is redrawn after every navigation.
            setChatroomIcon(ChatHelper.unreadCount)
        }
    }

    private fun callAverageTree() {
        LibraryHelper.getResources(
            CoroutineScope(Dispatchers.IO),
            true,
            null,
            false,
            { true },
            {},
            {},
            {}
        )
    }

    private fun connectApolloSocket() {
        ApolloSocketUtil.connectSocket(
            this,
            "wss://ws-api.school.example/api?token=" + PreferenceUtil.getString(this, "TOKEN")
        ) { message ->
            val fragment = supportFragmentManager.findFragmentById(R.id.teacher_dashboard_nav_host_fragment)
            val fragments = fragment?.childFragmentManager?.fragments
            // Socket messages are handled against the first child fragment of the nav host and are
            // ignored when it has none.
            if (fragments != null && fragments.hasElements()) {
                SocketRestrictionUtil.showRestriction(this, fragments.first(), message)
            }
        }
    }

    private fun disconnectApolloSocket() {
        // Code 1000 is the WebSocket normal-closure status.
        ApolloSocketUtil.socket?.close(1000, "")
    }

    private fun getChatroomIfEnabled() {
        scope.launch {
            val profile = TeacherHomeModel().getTeacherProfile()
            // A null profile counts as not confirmed.
            val isEmailConfirmed = profile?.isEmailConfirmed == true
            if (!DashboardFeatureHelper.isChatroomDisabled(this@TeacherDashboardActivity, isEmailConfirmed)) {
                getChatRoom(profile?.isEmailConfirmed)
            }
        }
    }

    private fun getChatRoom(isEmailConfirmed: Boolean?) {
        try {
            scope.launch {
                val activity = this@TeacherDashboardActivity
                val url = "https://chat.school.example/?token=${PreferenceUtil.getString(activity, "TOKEN")}&EIO=3&transport=websocket"
                ChatHelper.isChatEnabled = true
                ChatHelper.appVersionName = "2.13.00"
                ChatHelper.appVersionCode = "217"
                chatDisposables.clear()
                chatDisposables.add(RxBus.subscribe("PUSH_MESSAGE_RECEIVED") {
                    setChatroomIcon(ChatHelper.unreadCount)
                })
                chatDisposables.add(RxBus.subscribe("UNREAD_COUNT") { event ->
                    scope.launch {
                        // The event data must be numeric text; toInt throws otherwise.
                        setChatroomIcon(event.value.toString().toInt())
                    }
                })

                when (val result = viewModel.getUnreadCount()) {
                    is Result.Success -> {
                        // A missing unread count is treated as 0.
                        val count = result.data.unreadCount ?: 0
                        ChatHelper.unreadCount = count
                        setChatroomIcon(count)
                    }
                    is Result.Error -> {
                        UserInterfaceUtil.showErrorDialog(activity, result.error.error.toString())
                    }
                    else -> Unit
                }

                ChatHelper.userEmail = PreferenceUtil.getString(activity, "EMAIL")
                chatDisposables.add(RxBus.subscribe("SOCKET_CONNECTION_STATUS") { status ->
                    when (status.value as SocketEvent) {
                        SocketEvent.DISCONNECTED -> Unit
                        SocketEvent.CONNECTED -> Unit
                        SocketEvent.RECONNECT -> ChatHelper.refreshToken(activity, isEmailConfirmed == true) { reconnectSocket() }
                        SocketEvent.ERROR -> ChatHelper.refreshToken(activity, isEmailConfirmed == true) { connectSocket() }
                        SocketEvent.TOKEN_EXPIRED -> Unit
                        else -> Unit
                    }
                })
                // With no stored device token, subscribing waits for the FCM token event.
                // Otherwise it subscribes at once.
                if (ChatPreferenceUtil.getString(activity, "CHAT_DEVICE_TOKEN").isEmpty()) {
                    chatDisposables.add(RxBus.subscribe("FCM_TOKEN_RECEIVED") {
                        subscribeAllChat(url)
                    })
                } else {
                    subscribeAllChat(url)
                }
                chatDisposables.add(RxBus.subscribe("FCM_TOKEN_RECEIVED") { })
            }
            // This runs right after the coroutine is launched, not after it finishes. The catch
            // block repeats it so the chat client is still initialised if the setup above throws.
            ChatApplication.initialize(
                this,
                PreferenceUtil.getString(this, "TOKEN"),
                PreferenceUtil.getString(this, "CHAT_REFRESH_TOKEN")
            )
        } catch (e: Exception) {
            ChatApplication.initialize(
                this,
                PreferenceUtil.getString(this, "TOKEN"),
                PreferenceUtil.getString(this, "CHAT_REFRESH_TOKEN")
            )
            e.printStackTrace()
        }
    }

    internal fun connectSocket() {
        SocketManager.connect(
            "https://chat.school.example/?token=${PreferenceUtil.getString(this, "TOKEN")}&EIO=3&transport=websocket",
            { _ -> SocketManager.emitData("rejoined", JSONObject()) },
            false
        )
    }

    internal fun reconnectSocket() {
        SocketManager.connect(
            "https://chat.school.example/?token=${PreferenceUtil.getString(this, "TOKEN")}&EIO=3&transport=websocket",
            { _ -> SocketManager.emitData("rejoined", JSONObject()) },
            false
        )
    }

    private fun subscribeAllChat(url: String) {
        SocketManager.connect(url, { _ ->
            if (!chatSubscribed) {
                val observer = RxBus.subscribe("SOCKET_PUSH_MESSAGE") { event ->
                    scope.launch {
                        val pushMessage = ChatHelper.parsePushMessage(event.value.toString())
                        val senderName = pushMessage?.senderName ?: ""
                        val message = pushMessage?.message ?: ""
                        PushNotificationService.showNotification(
                            this@TeacherDashboardActivity,
                            "CHAT",
                            senderName,
                            message,
                            event.value.toString()
                        )
                    }
                }
                // Kept so the subscription is disposed in onDestroy.
                disposables.add(observer)
                ChatHelper.subscribeMessages()
                ChatHelper.subscribeUnreadCount()
            }
            chatSubscribed = true
            SocketManager.emitData("rejoined", JSONObject())
        }, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        ApolloSocketUtil.socket?.close(1000, "")
        scope.cancel()
        disposables.dispose()
        chatDisposables.dispose()
    }

    override fun onResume() {
        super.onResume()

        if(NetworkUtil.isNetworkAvailable(this)){
            checkAndUpdateEbookHistory()
        }

        // If a sync started earlier is still running, the syncing snackbar is shown again on
        // resume.
        if(EbookOfflineSyncUtil.isAnySyncInProgress()) {
            CoroutineScope(Dispatchers.Main).launch {
                SnackBarUtil.dismissSnackBar(supportFragmentManager)
                SnackBarUtil.showSyncingSnackBar(binding?.clMain)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing the bundle after super drops the saved fragment and navigation state, so a
        // recreated activity starts from an empty bundle.
        outState.clear()
    }

    fun checkAndUpdateEbookHistory() {
        val coroutineScope = CoroutineScope(Dispatchers.Main)
        // The callbacks are, in order: sync started, succeeded, failed, and finished.
        EbookOfflineSyncUtil.syncEbook(NetworkUtil.isNetworkAvailable(this), {
            SnackBarUtil.dismissSnackBar(supportFragmentManager)
            SnackBarUtil.showSyncingSnackBar(binding?.clMain)
        }, {
            SnackBarUtil.dismissSnackBar(supportFragmentManager)
            binding?.clMain?.let {
                SnackBarUtil.createSnackBar(
                    it,
                    -1,
                    it.context.getStringCompat(R.string.syncingEBookComplete, null),
                    R.drawable.ic_completed
                ).show()
            }
        }, { _ ->
            SnackBarUtil.dismissSnackBar(supportFragmentManager)
            binding?.clMain?.let {
                SnackBarUtil.createSnackBar(
                    it,
                    0,
                    it.context.getStringCompat(R.string.syncingEBookFailed, null),
                    R.drawable.ic_remove_circle_danger
                ).show()
            }
        }, {
            coroutineScope.launch {
                UserInterfaceUtil.showSyncFinished(this@TeacherDashboardActivity, binding?.clMain)
            }
        })
    }

    fun adjustBottomMargin(show: Boolean) {
        ViewUtil.toggleView(binding?.bottomNavBar, show)

        val container = binding?.clMain ?: return
        val lp = container.layoutParams as ViewGroup.MarginLayoutParams
        // 56dp in pixels; at a density of 3.0 this is 168 px.
        val defaultHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            56f,
            resources.displayMetrics
        ).toInt()
        // An unmeasured navigation bar falls back to the default height
        val navBarHeight = if (binding?.bottomNavBar?.height == 0) defaultHeight else {
            binding?.bottomNavBar?.height
        }
        // A hidden bar leaves no bottom margin.
        lp.bottomMargin = if (show) navBarHeight ?: defaultHeight else 0
        container.layoutParams = lp
    }

    companion object {
        /**
         * Picks one of four icons from the checked state and whether count is above 0. A count of
         * 0 or less shows the icon without the dot.
         */
        fun TeacherDashboardActivity.setChatroomIcon(count: Int){
            val menu = this.binding?.bottomNavBar?.menu?.findItem(R.id.chatroomFragment)
            val isChecked = menu?.isChecked ?: false
            logDebug(isChecked, "setChatroomIcon")
            menu?.icon = if (isChecked){
                if (count > 0) chatIconSelectedDot else chatIconSelected
            }else{
                if (count > 0) chatIconUnselectedDot else chatIconUnselected
            }
        }
    }
}
