/*
 * Hosts the chatroom screen and serves as the view that MstChatroomPresenter drives through
 * ChatroomContract.View. The order is fixed: onCreate picks the channel from a notification
 * argument, onCreateView builds the presenter and runs its onCreate, and onViewCreated sets the
 * action bar and calls its onStart. The presenter then calls back into this class to swap the
 * no-internet panel, load the school logo into the toolbar, open a popup, navigate to other
 * screens, or get back signals and maps of click sources. State is shared through the kept
 * binding, the popUpFragment that getEvents creates, and the ChatConstants globals.
 */
package com.ixrodor.features.chatroom

import com.ixrodor.chatroom.local.ChatroomDatabaseModule
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.ixrodor.chatroom.extensions.getStringX
import com.ixrodor.chatroom.message.ChatPushMessagePojo
import com.ixrodor.chatroom.utils.ChatConstants
import com.ixrodor.chatroom.utils.ViewUtil
import com.ixrodor.chatroom.databinding.FragmentChatroomBinding
import com.ixrodor.features.dashboard.home.FullScreenDialog
import com.ixrodor.ivy.utils.isNotNull
import com.ixrodor.ivy.utils.isPresent
import com.ixrodor.nepal.R
import com.ixrodor.utils.NavigationUtil
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.extensions.resolveColor
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.loadUrlIntoView
import com.ixrodor.utils.resolveNepalAssetUrl
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MstChatroomFragment : Fragment(), ChatroomContract.View {

    var binding: FragmentChatroomBinding? = null
    private var presenter: ChatroomContract.Presenter? = null
    private var popUpFragment : ChatroomPopUpFragment?=null
    /**
     * Set in onPause, so onResume reattaches the popup's close listener only when returning from a
     * pause, not on the first resume.
     */
    private var wasPaused = false
    private val toolbarHandler = Handler(Looper.getMainLooper())
    /**
     * Posted by showToolbar(true) after a 200 ms delay. Hiding removes it first, so a pending show
     * cannot override a later hide.
     */
    private val showToolbarRunnable = Runnable {
        ViewUtil.setVisibleOrGone(binding!!.mstToolbar.root, true)
    }
    override fun setPresenter(presenter: ChatroomContract.Presenter) {
        this.presenter = presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The chat screens' local store (browse channels reads it); the student and teacher dashboards
        // open it too, the parent's does not.
        ChatroomDatabaseModule.initialize(requireContext().applicationContext)
        val args = arguments
        if (args != null) {
            val data =
                args.getSerializableCompat("NOTIFICATION_DATA", ChatPushMessagePojo::class.java)
            // A missing argument or channelId leaves the previously selected global channel
            // unchanged.
            if (data?.channelId != null) {
                ChatConstants.selectChannel = data.channelId!!
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs only on the first inflation. The presenter built here replaces any presenter passed
        // to setPresenter, and its onCreate runs before the view is attached.
        if (binding == null) {
            binding = FragmentChatroomBinding.inflate(inflater, container, false)
            presenter = MstChatroomPresenter(this).apply {
                onCreate()
            }
        }
        // Nothing in this class clears binding, so a later view creation returns this same root
        // view.
        return binding!!.root
    }

    override fun clearFields() {
        // Nothing to clear on this screen.
    }

    override fun onResume() {
        super.onResume()
        if (wasPaused) {
            popUpFragment?.attachVideoCloseListener()
        }
        // The app bar starts hidden on every resume until showToolbar(true) shows it.
        toolbarHandler.removeCallbacks(showToolbarRunnable)
        ViewUtil.setVisibleOrGone(binding?.mstToolbar?.root, false)
    }

    override fun setVisible(shouldVisible: Boolean) {
        // true shows the offline panel and hides the chat container, and false does the reverse.
        // The labels are only refilled when the panel is shown.
        ViewUtil.setVisibleOrGone(binding?.rlNoInternet, shouldVisible)
        ViewUtil.setVisibleOrGone(binding?.fcvChatroom, !shouldVisible)
        if (shouldVisible) {
            binding?.componentNoInternet?.noInternetText?.text =
                getStringX(context, R.string.noInternetConnection, null)
            binding?.componentNoInternet?.seemsNoInternetText?.text =
                getStringX(context, R.string.itSeemsNoInternet, null)
            binding?.componentNoInternet?.viewDownloadsButton?.text =
                getStringX(context, R.string.viewDownloads, null)
        }
    }

    override fun showToolbar(show: Boolean) {
        if (show) {
            // Repeated true calls while a show is pending add another post. Each post makes the
            // same view visible again.
            toolbarHandler.postDelayed(showToolbarRunnable, 200)
        } else {
            toolbarHandler.removeCallbacks(showToolbarRunnable)
            ViewUtil.setVisibleOrGone(binding?.mstToolbar?.root, false)
        }
    }

    override fun getUserRole(): String =
        PreferenceUtil.getString(context, "ROLE")

    override fun showMessage(message: String) {
        // The given string is resolved to an asset URL and drawn into the toolbar's school logo.
        // ic_default_school is passed as the image to use instead.
        loadUrlIntoView(
            context,
            resolveNepalAssetUrl(message),
            binding?.mstToolbar?.schoolLogo,
            false,
            R.drawable.ic_default_school
        )
    }

    override fun showError(errorResourceId: Int) {
        val currentContext = context
        // The badge is added only when a context exists and the value is nonzero. It shows
        // errorResourceId itself as its count on the toolbar.
        if (isPresent(currentContext) && errorResourceId != 0) {
            val badgeDrawable = BadgeDrawable.create(currentContext!!)
            badgeDrawable.isVisible = true
            badgeDrawable.number = errorResourceId
            badgeDrawable.setBackgroundColor(resolveColor(context, R.color.primary))
            BadgeUtils.attachBadgeDrawable(badgeDrawable, binding!!.mstToolbar.toolbar)
        }
    }

    override fun showDialog(message: String) {
        FullScreenDialog(message).show(childFragmentManager, "DIALOG")
    }

    override fun showAlert(title: String?, message: String?) {
        if (!UserInterfaceUtil.isSecondaryDialogShowing()) {
            UserInterfaceUtil.showAlertDialog(context, title, message)
        }
    }

    fun getBundle(): Bundle? = arguments

    override fun dismissDialog() {
        // Opens the notifications screen rather than closing anything in this class.
        NavigationUtil.openUserNotifications(this)
    }

    override fun renderContent() {
        // The chatroom leave signal is emitted before navigating, so subscribers see it before the
        // downloads screen opens.
        ChatConstants.leaveChatroomSignal.emit(true)
        NavigationUtil.openDownloads(this)
    }

    override fun refreshList() {
        popUpFragment?.attachVideoCloseListener()
    }

    /**
     * When contexts are combined, a later dispatcher replaces an earlier one, so Main wins over
     * Default. Coroutines launched here therefore run on the main thread.
     */
    val scope = CoroutineScope(
        Job() + Dispatchers.Default + Dispatchers.Main
    )

    override fun hideLoader() {
        scope.launch {
            NavigationUtil.openStudentSearch(this@MstChatroomFragment)
        }
    }

    override fun onResult(onChange: (Any?) -> Unit) {
        // A listener is registered only while a view exists. Each connectivity change is passed to
        // onChange from a coroutine on scope.
        if (isNotNull(view)) {
            com.ixrodor.ivy.utils.NetworkUtil.observeNetworkChange(activity) { connected ->
                scope.launch {
                    onChange(connected)
                }
            }
        }
    }

    override fun showEmptyState(){
        showError(getStringX(context, R.string.somethingWentWrong, null))
    }

    override fun hideKeyboard(){
        binding?.mstToolbar?.toolbar?.menu?.clear()
    }

    override fun getQueryParams(): HashMap<String, Any> {
        // Returns a map whose "openDownloads" key holds the click signal of the offline panel's
        // downloads button. If binding is null, null is passed to createClickSignal.
        return object : HashMap<String, Any>() {
            init {
                put(
                    "openDownloads",
                    com.ixrodor.utils.ViewUtil.createClickSignal(binding?.componentNoInternet?.viewDownloadsButton)
                )
            }
        }
    }

    override fun isLoading(): Boolean =
        PreferenceUtil.getPreferences(context).getBoolean("EnagageTextChat", false)

    override fun getEvents(): Signal<Any>?
        {
            // Each call shows a new popup and replaces popUpFragment. getExtras, refreshList and
            // onResume then act on this latest instance.
            popUpFragment = ChatroomPopUpFragment()
            popUpFragment?.show(childFragmentManager, "DIALOG")
            return popUpFragment?.visibilitySignal as Signal<Any>?
        }

    override fun isConnected(): Boolean =
        NetworkUtil.isNetworkAvailable(context)

    override fun onRetry() {
        UserInterfaceUtil.showNetworkErrorSnackbar(
            context,
            binding!!.root.findViewById<CoordinatorLayout>(R.id.clMain)
        )
    }

    override fun getExtras(): HashMap<String, Any>?
        {
            // Returns null until getEvents has created the popup.
            if (popUpFragment != null)
                return popUpFragment!!.onClickListeners() as HashMap<String, Any>
            return null
        }


    override fun getHeaders(): HashMap<String, Any> {
        // Fresh signals are made on each call. The presenter must keep the returned map to receive
        // menu taps.
        val notificationSignal = Signal<Boolean>()
        val searchSignal = Signal<Boolean>()
        if (isNotNull(view)) {
            val currentActivity = activity
            if (view != null && currentActivity != null) {
                // The provider is bound to viewLifecycleOwner, so it is removed when the view is
                // destroyed. Each call registers one more provider.
                currentActivity.addMenuProvider(
                    object : MenuProvider {
                        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                            // Clearing first keeps home_menu from being inflated twice into the
                            // same menu. After inflating, the presenter's onStop runs.
                            menu.clear()
                            menuInflater.inflate(R.menu.home_menu, menu)
                            presenter?.onStop()
                        }

                        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                            when (menuItem.itemId) {
                                R.id.notifications -> {
                                    notificationSignal.emit(true)
                                }

                                R.id.search -> {
                                    searchSignal.emit(true)
                                }

                                else -> {
                                    // Returning false lets other menu providers or the activity
                                    // handle items other than notifications and search.
                                    return false
                                }
                            }
                            return true
                        }
                    }, viewLifecycleOwner
                )
            }
        }
        return hashMapOf(
            "notification" to notificationSignal,
            "search" to searchSignal
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as AppCompatActivity).setSupportActionBar(binding?.mstToolbar?.toolbar)
        ChatConstants.flag = UserUtil.isLite
        ChatConstants.closeChatroomSignal.subscribe {
            if (it) {
                // Popping runs on the fragment's lifecycleScope, so it only happens while the
                // fragment's lifecycle is active.
                lifecycleScope.launch {
                    findNavController().popBackStack()
                }
            }
        }
        // Called last, after the action bar and close subscription are in place. The presenter was
        // already created in onCreateView.
        presenter?.onStart()
    }

    override fun onPause() {
        wasPaused = true
        super.onPause()
    }
    companion object {
        const val INITIAL_STATE = 0
    }


}
