/*
 * Hosts the parent dashboard: a navigation host with a bottom bar whose items and visibility
 * depend on the current destination and on whether a linked child profile exists. On create it
 * loads the stored parent profile asynchronously. A successful link marks UserUtil as initialized
 * and shows the home item. No link, or an error, rebuilds the graph so it starts at the link-child
 * screen. It also keeps a socket open while the network is available, reports each destination
 * change over that socket, routes a push-notification intent to its screen, and closes the socket
 * on destroy.
 */
package com.ixrodor.features.parentDashboard

import android.os.Bundle
import android.util.TypedValue
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import com.ixrodor.api.DatabaseHelper
import com.ixrodor.chatroom.utils.ChatConstants
import com.ixrodor.chatroom.utils.isPresent
import com.ixrodor.components.baseLayout.BaseActivity
import com.ixrodor.databinding.ActivityParentDashboardBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.ActivityName
import com.ixrodor.features.dashboard.handleFeatures
import com.ixrodor.features.profile.helper.parent.ChildDetailPojo
import com.ixrodor.features.profile.helper.parent.FeaturePojo
import com.ixrodor.features.profile.helper.parent.ParentProfilePojo
import com.ixrodor.features.profile.helper.parent.ParentProfileSubjectPojo
import com.ixrodor.features.profile.helper.parent.ProfileChatroomPojo
import com.ixrodor.features.profile.helper.parent.ProfileClassroomPojo
import com.ixrodor.features.profile.helper.parent.ProfileSubscriptionPojo
import com.ixrodor.features.profile.helper.parent.ProfileTestpaperPojo
import com.ixrodor.nepal.R
import com.ixrodor.services.PushNotificationService
import com.ixrodor.utils.ApolloSocketUtil
import com.ixrodor.utils.AppPermissionUtil
import com.ixrodor.utils.ChildLinkCountListener
import com.ixrodor.utils.InAppUpdateUtil
import com.ixrodor.utils.MstLogger
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.isNull
import kotlin.random.Random

class ParentDashboardActivity : BaseActivity() {

    companion object {
        /**
         * Shows or hides the bottom bar and keeps the content layout's bottom margin equal to the
         * bar height while the bar is visible, or 0 while hidden, so the bar does not cover
         * content.
         */
        fun setBottomNavVisible(activity: ParentDashboardActivity, bool: Boolean) {
            ViewUtil.toggleView(activity.binding?.bottomNavBar, bool)
            if (activity.binding?.clMain != null) {
                val marginParams =
                    activity.binding?.clMain?.layoutParams as ViewGroup.MarginLayoutParams
                // Converts 56 dp to pixels for the current screen density; at density 3.0 this
                // gives 168f, which toInt below turns into 168.
                val pixel = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    56f,
                    activity.resources.displayMetrics
                )
                val defaultHeight = pixel.toInt()
                // Falls back to 56dp while the bottom navigation has not been laid out yet
                val height = if (activity.binding?.bottomNavBar?.height == 0)
                    defaultHeight
                else
                    activity.binding?.bottomNavBar?.height
                // height is nullable only because of the safe calls, so the elvis repeats the dp
                // fallback.
                marginParams.bottomMargin = if (bool) height ?: defaultHeight else 0
                activity.binding?.clMain?.layoutParams = marginParams
            }
        }
    }

    /**
     * Public and nullable because the companion helper reads it through the activity instance, and
     * it stays null until onCreate inflates the layout.
     */
    var binding: ActivityParentDashboardBinding? = null

    private var navController: NavController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // Lets chat code toggle the bar through this activity; the try keeps a failure here
            // from aborting creation.
            ChatConstants.setBottomNavListener { bool ->
                setBottomNavVisible(this, bool)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding = ActivityParentDashboardBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        MstLogger.log("Parent", PreferenceUtil.getString(this, "EMAIL"))

        //Initializing nav controller
        val navHostFragment: NavHostFragment =
            binding?.parentDashboardNavHostFragment?.getFragment()!!
        // getFragment with !! throws if the host fragment is missing; navController has to be set
        // here before the profile callback, the intent routing and the destination listener below
        // use it.
        navController = navHostFragment.navController

        // Receives the profile lookup result; both branches end by wiring the bar to the
        // controller, so menu edits happen before setupWithNavController runs.
        val checkNavigation = object : UserUtil.Companion.ChildAccountLinked {
            override fun onChildLinkResult(save: Boolean, data: ChildDetailPojo?) {
                if (save) {
                    UserUtil.isInitialized = true
                    // A child id is stored only when none is saved yet, so an earlier choice is
                    // kept; data!! relies on data being non-null whenever save is true.
                    if (PreferenceUtil.getString(this@ParentDashboardActivity, "CHILD")
                            .isNull()
                    ) {
                        PreferenceUtil.putString(
                            this@ParentDashboardActivity,
                            "CHILD",
                            data!!.studentUserId.toString()
                        )
                    }
                    updateMenuItems()
                } else {
                    UserUtil.isInitialized = false
                    resetNavigation(true)
                }
                navController?.let { binding?.bottomNavBar?.setupWithNavController(it) }
                // Replaces the default selection handling; with no controller the listener returns
                // false and the item is not selected.
                binding?.bottomNavBar?.setOnItemSelectedListener { item ->
                    navController?.let { NavigationUI.onNavDestinationSelected(item, it) } ?: false
                }
            }

            // A failed lookup is treated like an unlinked account and sends the user back to the
            // link-child start.
            override fun onError(error: String?) {
                UserUtil.isInitialized = false
                resetNavigation(true)
            }
        }

        (DatabaseHelper.getQuery(
            ParentProfilePojo::class,
            setOf(
                ChildDetailPojo::class,
                FeaturePojo::class,
                ProfileChatroomPojo::class,
                ParentProfileSubjectPojo::class,
                ProfileTestpaperPojo::class,
                ProfileSubscriptionPojo::class,
                ProfileClassroomPojo::class
            )
        ))?.findFirstAsync(ChildLinkCountListener(checkNavigation))

        if (intent.extras != null) {
            var title = intent.getStringExtra("title")
            val body = intent.getStringExtra("body")
            val payload = intent.getStringExtra("payload")
            var type = intent.getStringExtra("type")
            // Routing happens only when both payload and type are present; title and body fall
            // back to empty strings before being passed on.
            if (payload.isPresent() && type.isPresent()) {
                title = title ?: ""
                type = type ?: ""
                val data = payload ?: ""

                // Random(100) is a seeded generator, so the id it supplies to the bundle is the
                // same value on every launch.
                navController?.navigate(
                    PushNotificationService.getNavigationDestination(
                        this,
                        PushNotificationService.getChannelIdForType(type),
                        title,
                        body,
                        true
                    ),
                    PushNotificationService.createBundle(
                        this,
                        type,
                        data,
                        body ?: "",
                        title,
                        Random(100).nextInt(),
                        true
                    ),
                    null,
                    null
                )
            }
        }

        // Connects with the stored token while online and closes the socket with status 1000, the
        // WebSocket normal-closure code, when connectivity drops.
        NetworkUtil.observeConnectivity(this) { isConnected ->
            if (isConnected) {
                ApolloSocketUtil.connectSocket(
                    this,
                    "wss://ws-api.example/api?token=" + PreferenceUtil.getString(this, "TOKEN")
                )
            } else {
                ApolloSocketUtil.socket?.close(1000, "")
            }
        }

        navController?.addOnDestinationChangedListener(object :
            NavController.OnDestinationChangedListener {
            override fun onDestinationChanged(
                controller: NavController,
                destination: NavDestination,
                arguments: Bundle?
            ) {
                try {
                    // A null destination label is sent as the text "null", because toString on a
                    // nullable value returns that string.
                    ApolloSocketUtil.sendMessage(
                        this@ParentDashboardActivity,
                        ApolloSocketUtil.Companion.SocketMessageService.NAVIGATION,
                        getStringWithArgs(
                            this@ParentDashboardActivity,
                            R.string.navigationTemplate,
                            *arrayOf(destination.label.toString())
                        )
                    )
                    // Top-level tabs show the bar and check their own item. The link-child screen
                    // shows the bar without checking any item, and every other destination hides
                    // the bar.
                    when (destination.id) {
                        R.id.linkChildFragment -> {
                            setBottomNavVisible(this@ParentDashboardActivity, true)
                        }
                        R.id.homeFragment -> {
                            setBottomNavVisible(this@ParentDashboardActivity, true)
                            binding?.bottomNavBar?.menu?.findItem(R.id.homeFragment)?.isChecked =
                                true
                        }
                        R.id.activityFragment -> {
                            setBottomNavVisible(this@ParentDashboardActivity, true)
                            binding?.bottomNavBar?.menu?.findItem(R.id.activityFragment)?.isChecked =
                                true
                        }
                        R.id.classroomFragment -> {
                            setBottomNavVisible(this@ParentDashboardActivity, true)
                            binding?.bottomNavBar?.menu?.findItem(R.id.classroomFragment)?.isChecked =
                                true
                        }
                        R.id.moreFragment -> {
                            setBottomNavVisible(this@ParentDashboardActivity, true)
                            binding?.bottomNavBar?.menu?.findItem(R.id.moreFragment)?.isChecked =
                                true
                        }
                        else -> {
                            setBottomNavVisible(this@ParentDashboardActivity, false)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        AppPermissionUtil.checkPermissions(this, this)

        handleFeatures(
            binding?.bottomNavBar?.menu,
            ActivityName.PARENT
        )

        InAppUpdateUtil.initialize(this)
        InAppUpdateUtil.checkAndUpdateApp(this)
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    /**
     * Back closes the activity on home or more, does nothing on the link-child screen, and pops
     * one entry anywhere else.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Looks the controller up again by host id instead of reading the nullable field, so
            // this handler works with a non-null controller.
            val navController: NavController = findNavController(R.id.parent_dashboard_nav_host_fragment)
            val currentDestination = navController.currentDestination?.id
            if (currentDestination == R.id.homeFragment || currentDestination == R.id.moreFragment) {
                finish()
            } else if (currentDestination != R.id.linkChildFragment) {
                navController.popBackStack()
            }
        }
    }

    /**
     * Swaps the first tab between home and link-child depending on UserUtil.isInitialized. Both
     * items use the home title and the same icon, so the tab looks the same either way.
     */
    fun updateMenuItems() {
        val navigationMenu = binding?.bottomNavBar?.menu
        if (UserUtil.isInitialized) {
            navigationMenu?.removeItem(R.id.linkChildFragment)
            if (navigationMenu?.findItem(R.id.homeFragment).isNull()) {
                navigationMenu?.add(
                    0,
                    R.id.homeFragment,
                    0,
                    getStringForLocale(this, R.string.home, null)
                )
                    ?.setIcon(
                        R.drawable.ic_dashboard_selector
                    )
            } else {
                // When the item already exists, the item at position 0 is made visible.
                navigationMenu?.getItem(0)?.isVisible = true
            }
        } else {
            navigationMenu?.removeItem(R.id.homeFragment)
            if (navigationMenu?.findItem(R.id.linkChildFragment).isNull()) {
                // Added with order 1, unlike home's 0, so it sorts after any order-0 items already
                // in the menu.
                navigationMenu?.add(
                    0,
                    R.id.linkChildFragment,
                    1,
                    getStringForLocale(this, R.string.home, null)
                )
                    ?.setIcon(
                        R.drawable.ic_dashboard_selector
                    )
            } else {
                navigationMenu?.getItem(0)?.isVisible = true
            }
        }
    }

    /**
     * Forces the unlinked state, swaps the first tab, hides the next two tabs and, when isResetNav
     * is true, replaces the graph so it starts at the link-child screen.
     */
    fun resetNavigation(isResetNav: Boolean) {
        val navigationMenu = binding?.bottomNavBar?.menu
        UserUtil.isInitialized = false
        updateMenuItems()

        // Positions 1 and 2, the second and third items in menu order, are hidden; position 0 is
        // left to updateMenuItems.
        for (i in 1..2) {
            navigationMenu?.getItem(i)?.isVisible = false
        }

        if (isResetNav) {
            // Re-inflating the graph and calling setGraph discards the current back stack; the
            // intent extras become the arguments of the new start destination.
            val navGraph = navController?.navInflater?.inflate(R.navigation.parent_nav_graph)
            navGraph?.setStartDestination(R.id.linkChildFragment)
            if (navGraph != null) navController?.setGraph(navGraph, intent.extras)
        }

        // Re-applied because setGraph and the menu edits run after any earlier wiring.
        binding?.bottomNavBar?.setOnItemSelectedListener { item ->
            navController?.let { NavigationUI.onNavDestinationSelected(item, it) } ?: false
        }
    }

    /**
     * Refreshes tab titles in the current locale; menu!! throws if the binding is not inflated
     * yet.
     */
    override fun onSessionLocked() {
        val menu = binding?.bottomNavBar?.menu!!
        for (index in 0 until menu.size()) {
            val item = menu.getItem(index)
            item.title =
                when (item.itemId) {
                    R.id.homeFragment -> getStringForLocale(this, R.string.home, null)
                    // The grade-selection tab shares the home title.
                    R.id.gradeSelectionFragment -> getStringForLocale(this, R.string.home, null)
                    R.id.subjectFragment -> getStringForLocale(this, R.string.subject, null)
                    R.id.classroomFragment -> getStringForLocale(this, R.string.classroom, null)
                    R.id.moreFragment -> getStringForLocale(this, R.string.more, null)
                    else -> continue
                }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the shared socket so it does not outlive this activity.
        ApolloSocketUtil.socket?.close(1000, "")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing the bundle after super discards the saved fragment and navigation state, so a
        // recreated activity builds everything again in onCreate.
        outState.clear()
    }
}
