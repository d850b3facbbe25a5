/*
 * Implements the view side of the teacher home screen contract, and a presenter created in
 * onCreateView drives it. The presenter pulls data and state through this fragment: localized card
 * and section maps, network and feature checks, and preferences. It gets back Signals for menu
 * items, swipe refresh, clicks, cards and the review dialog, and it pushes results back through
 * the show and set methods. Shared state is the view binding, the notification badge and the most
 * recent review resources dialog. Most methods touch the binding or call requireContext, so they
 * belong between onCreateView and view destruction.
 */
package com.ixrodor.features.teacherDashboard.home

import android.os.Bundle
import android.transition.Slide
import android.transition.TransitionManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.MenuSetup
import com.ixrodor.chatroom.feature.chatroom.websocket.SocketManager
import com.ixrodor.databinding.FragmentTeacherHomeBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.ActivityName
import com.ixrodor.features.dashboard.handleFeatures
import com.ixrodor.features.dashboard.home.helper.UserLoungeDetailPojo
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.features.teacherDashboard.home.helper.adapter.TeacherHomeCardAdapter
import com.ixrodor.features.teacherDashboard.home.reviewResources.TeacherReviewResourcesFragment
import com.ixrodor.ivy.utils.NetworkUtil as IvyNetworkUtil
import com.ixrodor.nepal.R
import com.ixrodor.utils.DashboardFeatureHelper
import com.ixrodor.utils.DeviceUtil
import com.ixrodor.utils.HomepagePopupUtil
import com.ixrodor.utils.IvyMathJaxDownloadHelper
import com.ixrodor.utils.NavigationUtil
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.extensions.resolveColor
import com.ixrodor.utils.isContextValid
import com.ixrodor.utils.isIndonesiaBuild
import com.ixrodor.utils.loadUrlIntoView
import com.ixrodor.utils.resolveNepalAssetUrl
import com.ixrodor.features.teacherDashboard.home.helper.pojos.TeacherHomeCardPojo
import com.ixrodor.utils.signal.Signal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Holds no business logic: each override either reads something for the presenter, changes a view,
 * or navigates through the NavController or NavigationUtil.
 */
class TeacherHomeFragment : Fragment(), TeacherHomeContract.View {

    /**
     * Set in onCreateView and never cleared here. Several methods use !! on it, so they throw if
     * called before the view is inflated.
     */
    var binding: FragmentTeacherHomeBinding? = null
    /**
     * Main-dispatcher scope, used so that network-change callbacks reach the presenter on the UI
     * thread.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Main)
    private var presenter: TeacherHomeContract.Presenter? = null
    /**
     * Created lazily on the first valid call to setNotificationBadge and reused afterwards, so one
     * badge stays attached to the toolbar.
     */
    private var badgeDrawable: BadgeDrawable? = null
    /**
     * Replaced on each showReviewResources call; it is null until the first call.
     */
    private var reviewResourcesFragment: TeacherReviewResourcesFragment? = null

    override fun setPresenter(presenter: TeacherHomeContract.Presenter) {
        this.presenter = presenter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated before the presenter exists, so the binding is already set when the presenter
        // calls back during onResume.
        binding = FragmentTeacherHomeBinding.inflate(inflater, container, false)
        // The presenter is built with this fragment as its view, replacing any presenter given
        // earlier through setPresenter.
        presenter = TeacherHomePresenter(this)
        // Runs the presenter's resume step during view creation, before onViewCreated installs the
        // toolbar and menu.
        presenter?.onResume()
        return binding!!.root
    }

    /**
     * Makes the binding's toolbar the activity's action bar before asking the presenter to set up
     * the menu. The MenuProvider added in setupMenu then inflates into that toolbar.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as TeacherDashboardActivity).setSupportActionBar(binding?.mstToolbar?.toolbar)
        (presenter as? MenuSetup.Presenter)?.onMenuClicked()
    }

    /**
     * Only presenters that also implement MenuSetup.Presenter get refreshMenu; the safe cast skips
     * any other presenter.
     */
    override fun onResume() {
        super.onResume()
        (presenter as? MenuSetup.Presenter)?.refreshMenu()
    }

    /**
     * The presenter is told first, then the fragment is torn down.
     */
    override fun onDestroy() {
        (presenter as? LifeCycle)?.onDestroy()
        super.onDestroy()
    }

    /**
     * Returns one Signal for each menu action, keyed "notification" and "search". If there is no
     * activity or view, the Signals are still returned but nothing ever emits on them.
     */
    override fun setupMenu(): HashMap<String, Signal<Boolean>> {
        val notificationSignal = Signal<Boolean>()
        val searchSignal = Signal<Boolean>()

        activity?.let { activity ->
            if (view != null)
                // Bound to viewLifecycleOwner, so the provider is removed when the view is
                // destroyed and added again on the next setupMenu call.
                activity.addMenuProvider(object : MenuProvider {
                    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                        // For example, tapping R.id.search emits true on searchSignal and returns
                        // true. Any other id returns false so that other menu handlers can take
                        // it.
                        when (menuItem.itemId) {
                            R.id.notifications -> notificationSignal.emit(true)
                            R.id.search -> searchSignal.emit(true)
                            else -> return false
                        }
                        return true
                    }

                    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                        // Clears the menu first so that inflating home_menu again does not
                        // duplicate its items.
                        menu.clear()
                        menuInflater.inflate(R.menu.home_menu, menu)
                        (presenter as? MenuSetup.Presenter)?.clearMenu()
                    }

                }, viewLifecycleOwner)
        }

        // The keys must match what the presenter looks up in this map.
        return hashMapOf(
            Pair("notification", notificationSignal),
            Pair("search", searchSignal)
        )
    }

    /**
     * Removes the items from the toolbar menu only; the MenuProvider stays registered.
     */
    override fun hideMenu() {
        binding?.mstToolbar?.toolbar?.menu?.clear()
    }

    /**
     * A true value shows the offline chip and the no-internet layout and hides clMain; false does
     * the reverse.
     */
    override fun setMenuVisible(isVisible: Boolean) {
        ViewUtil.toggleView(binding?.mstToolbar?.offlineChipLayout, isVisible)
        ViewUtil.toggleView(binding?.clMain, !isVisible)
        ViewUtil.toggleView(binding?.rlNoInternet, isVisible)
    }

    /**
     * Treats the string as an asset reference resolved by resolveNepalAssetUrl and loads it into
     * the toolbar's school logo, with ic_default_school as the placeholder. The !! throws if the
     * binding is gone.
     */
    override fun showError(errorMessage: String) {
        with(context) {
            loadUrlIntoView(
                resolveNepalAssetUrl(errorMessage),
                binding?.mstToolbar?.schoolLogo!!,
                false,
                R.drawable.ic_default_school
            )
        }
    }

    /**
     * Gives the same result as hasNetworkAccess; both read NetworkUtil.isNetworkAvailable for the
     * current context.
     */
    override fun isConnected() = NetworkUtil.isNetworkAvailable(context)

    /**
     * Opens the "testpaper" deep link with DIALOG set to the string "true", while openChatroom
     * passes DIALOG as a boolean.
     */
    override fun openTestpaperDialog() {
        NavigationUtil.navigateToDeepLink(
            this,
            NavigationUtil.buildDeepLink(
                "testpaper",
                bundleOf("DIALOG" to "true")
            ),
            true
        )
    }


    /**
     * Navigates by destination id rather than by an action from the home fragment.
     */
    override fun openChatroom() {
        val bundle = Bundle().apply {
            putBoolean("DIALOG", true)
        }
        findNavController().navigate(R.id.chatroomFragment, bundle)
    }

    override fun getAndroidId(): String {
        return DeviceUtil.getAndroidId(context)
    }

    /**
     * Does nothing when the fragment is detached, so requireContext cannot throw here.
     */
    override fun handleDeprecatedIvy() {
        if (context != null) {
            IvyMathJaxDownloadHelper.handleDeprecatedIvy(requireContext(), childFragmentManager)
        }
    }

    override fun showError(title: String?, msg: String?) {
        UserInterfaceUtil.showErrorDialog(context, title, msg)
    }

    override fun openDownloads() {
        NavigationUtil.openDownloads(this)
    }

    override fun openSessionTimetable() {
        NavigationUtil.openSessionTimetable(this)
    }

    /**
     * Builds three index-aligned lists of eight entries each: "title", "description" and
     * "enabled". With isLite true, slot 0 becomes reviewAdditionalResources with its info text,
     * and createTestPaper with generateQuestionPaperPractice moves to slot 4. Otherwise those stay
     * in slot 0 and slot 4 holds createSession. A null isLite counts as not lite.
     */
    override fun getCardItemMap(): LinkedHashMap<String, List<Any>> {
        return LinkedHashMap<String, List<Any>>().apply {
            put(
                "title",
                listOf(
                    getStringForLocale(
                        context,
                        if (UserUtil.isLite == true) R.string.reviewAdditionalResources else R.string.createTestPaper
                    ),
                    getStringForLocale(
                        context,
                        if (UserUtil.isLite == true) R.string.reviewEbooks else R.string.reviewLearningResources
                    ),
                    getStringForLocale(
                        context,
                        R.string.giveAssignments
                    ),
                    getStringForLocale(
                        context,
                        R.string.gradeAssignments
                    ),
                    getStringForLocale(
                        context,
                        if (UserUtil.isLite == true) R.string.createTestPaper else R.string.createSession
                    ),
                    getStringForLocale(
                        context,
                        R.string.studentPerformance
                    ),
                    getStringForLocale(
                        context,
                        R.string.engageInTextChat
                    ),
                    getStringForLocale(
                        context,
                        R.string.announcementsToStudents
                    )
                )
            )

            // Each description must stay at the same index as its title above. Swapping an entry
            // in one list without the other mismatches the cards.
            put(
                "description",
                listOf(
                    getStringForLocale(
                        context,
                        if (UserUtil.isLite == true) R.string.reviewAdditionalResourcesInfo else R.string.generateQuestionPaperPractice
                    ),
                    getStringForLocale(
                        context,
                        if (UserUtil.isLite == true) R.string.reviewEbooksInfo else R.string.reviewTeachingManuals
                    ),
                    getStringForLocale(
                        context,
                        if (UserUtil.isLite == true) R.string.createAndHandoutAssignmentsLite else R.string.createAndHandoutAssignments
                    ),
                    getStringForLocale(
                        context,
                        R.string.checkSubmissionsAndGrade
                    ),
                    getStringForLocale(
                        context,
                        if (UserUtil.isLite == true) R.string.generateQuestionPaperPractice else R.string.scheduleLiveVideoSession
                    ),
                    getStringForLocale(
                        context,
                        if (UserUtil.isLite == true) R.string.reviewStudentReportsLite else R.string.reviewStudentReports
                    ),
                    getStringForLocale(
                        context,
                        R.string.chatWithEntireClass
                    ),
                    getStringForLocale(
                        context,
                        R.string.sendAnnouncements
                    )
                )
            )

            // Every one of the eight cards is enabled; this list must keep the same length as the
            // title list.
            put("enabled", listOf(true, true, true, true, true, true, true, true))
        }
    }

    /**
     * Describes four home sections. Each key holds a four-item list at the same index positions,
     * and colors are stored as the string form of the resolved color value.
     */
    override fun getItemMap(): LinkedHashMap<String, List<Any>> {
        return LinkedHashMap<String, List<Any>>().apply {
            put(
                "title",
                listOf(
                    getStringForLocale(context, R.string.teachingResources),
                    getStringForLocale(context, R.string.assignments),
                    getStringForLocale(
                        context,
                        if (UserUtil.isLite == true) R.string.testpaperAndReviewPerformance else R.string.teacherAndReviewPerformance
                    ),
                    getStringForLocale(
                        context,
                        R.string.chatAndAnnouncements
                    )
                )
            )

            // On an Indonesia build the second section uses primary and the third uses accent; on
            // other builds the second uses accent and the third uses green.
            put(
                "textColor",
                listOf(
                    context.resolveColor(R.color.secondary).toString(),
                    context.resolveColor(if (isIndonesiaBuild()) R.color.primary else R.color.accent)
                        .toString(),
                    context.resolveColor(if (!isIndonesiaBuild()) R.color.green else R.color.accent)
                        .toString(),
                    context.resolveColor(R.color.socialiseOrange).toString()
                )
            )

            // Fixed strings passed on as-is; only the third depends on isLite.
            put(
                "icon",
                listOf(
                    "2131231369",
                    "2131231129",
                    if (UserUtil.isLite == true) "2131231078" else "2131231365",
                    "2131231118"
                )
            )

            // Only the third container color depends on the build, and the matching border below
            // follows the same switch.
            put(
                "containerColor",
                listOf(
                    context.resolveColor(R.color.containerBlue).toString(),
                    context.resolveColor(R.color.containerPurple).toString(),
                    context.resolveColor(if (isIndonesiaBuild()) R.color.purpleContainer else R.color.containerGreen)
                        .toString(),
                    context.resolveColor(R.color.containerOrange).toString()
                )
            )

            put(
                "containerBorder",
                listOf(
                    context.resolveColor(R.color.containerBorderBlue).toString(),
                    context.resolveColor(R.color.containerBorderPurple).toString(),
                    context.resolveColor(if (isIndonesiaBuild()) R.color.purpleContainerBorder else R.color.containerBorderGreen)
                        .toString(),
                    context.resolveColor(R.color.containerBorderOrange).toString()
                )
            )
        }
    }


    /**
     * Each call makes a new Signal and replaces the swipe layout's refresh listener, so only the
     * latest Signal fires. If the binding is null, the returned Signal never emits.
     */
    override fun getRefreshSignal() = Signal<Boolean>().also { signal ->
        binding?.swipeLayoutHome?.let { refreshLayout ->
            refreshLayout.setOnRefreshListener { signal.emit(true) }
        }
    }

    /**
     * Whatever thread the observer uses, the callback is relaunched on the Main scope before the
     * presenter's function runs.
     */
    override fun subscribeToNetworkChange(function: (Boolean) -> Unit) {
        // Observes through the activity, so the observation is not tied to this fragment's view
        // lifecycle.
        IvyNetworkUtil.observeNetworkChange(activity) { isNetworkAvailable ->
            scope.launch {
                function(isNetworkAvailable)
            }
        }
    }

    /**
     * For example, a count of 5 shows a primary-colored badge reading 5 on the toolbar, and a
     * count of 0 detaches it. If the context is not valid, nothing changes.
     */
    override fun setNotificationBadge(count: Int) {
        val context = context
        if (context.isContextValid()) {
            // The badge is created from the context on first use only, so later calls update the
            // same drawable.
            if (badgeDrawable == null)
                badgeDrawable = BadgeDrawable.create(context!!)
            count.let{
                // Any nonzero count, including a negative one, takes the attach branch.
                if (it!=0) {
                    badgeDrawable?.apply {
                        isVisible = true
                        number = it
                        setBackgroundColor(context.resolveColor(R.color.primary))
                        BadgeUtils.attachBadgeDrawable(this,binding!!.mstToolbar.toolbar)
                    }
                } else
                    BadgeUtils.detachBadgeDrawable(badgeDrawable,binding!!.mstToolbar.toolbar)
            }
        }
    }

    /**
     * Uses an action from the home destination, so the current destination must be home for this
     * to resolve.
     */
    override fun openTeachingResources() {
        findNavController().navigate(R.id.action_homeFragment_to_teachingResourcesFragment)
    }

    override fun hasNetworkAccess() = NetworkUtil.isNetworkAvailable(context)

    override fun openNotices() {
        findNavController().navigate(R.id.action_homeFragment_to_noticesFragment)
    }

    override fun openAnnouncements() {
        val bundle = Bundle().apply {
            putBoolean("ANNOUNCEMENT", true)
        }
        findNavController().navigate(R.id.moreFragment, bundle)
    }

    override fun openNotifications() {
        // Sets the session flag before navigating, so the notifications screen sees it as active.
        UserUtil.isSessionActive = true
        findNavController().navigate(R.id.action_homeFragment_to_notificationsFragment)
    }

    /**
     * The schedule, assignment, content and resources routes all open classroomFragment and differ
     * only in the boolean flag key they put in the bundle.
     */
    override fun openSchedule() {
        val bundle = Bundle().apply {
            putBoolean("SCHEDULE", true)
        }
        findNavController().navigate(R.id.classroomFragment, bundle)
    }

    override fun openAssignments() {
        val bundle = Bundle().apply {
            putBoolean("ASSIGNMENT", true)
        }
        findNavController().navigate(R.id.classroomFragment, bundle)
    }

    override fun openClassroomContent() {
        val bundle = Bundle().apply {
            putBoolean("CONTENT", true)
        }
        findNavController().navigate(R.id.classroomFragment, bundle)
    }

    override fun openTeachersResources() {
        val bundle = Bundle().apply {
            putBoolean("TEACHERSRESOURCES", true)
        }
        findNavController().navigate(R.id.resourcesFragment, bundle)
    }

    /**
     * Sets IS_ROOT_SAVED to true; isDataAvailable reads the same key back.
     */
    override fun clearData() {
        PreferenceUtil.putBoolean(context, "IS_ROOT_SAVED", true)
    }

    /**
     * The message is formatted into teacherDashboardTitle; nothing happens without a binding.
     */
    override fun showWelcomeMessage(message: String) {
        binding?.tvWelcomeMessage?.let {
            it.text = getStringWithArgs(context, R.string.teacherDashboardTitle, message)
        }
    }

    /**
     * With true, the timetable card is shown and the task card's vertical bias becomes 0.443. With
     * false, the card is hidden and the bias becomes 0.903, placing the task card lower.
     */
    override fun setRefreshing(isEmptyLayoutVisible: Boolean) {
        ViewUtil.toggleView(binding?.cvHomeTimetable, isEmptyLayoutVisible)
        val constraintLayout = binding?.clMain
        val set = ConstraintSet()
        // Copies the current constraints of clMain so that only the task card's bias is changed
        // when applied.
        set.clone(constraintLayout)
        binding?.cvHomeTask?.id?.let { viewId ->
            val bias = if (isEmptyLayoutVisible) 0.443f else 0.903f
            // Changes the bias on the copy only; applyTo on the next line writes it to the layout.
            set.getConstraint(viewId).layout.verticalBias = bias
            set.applyTo(constraintLayout)
        }
    }

    override fun stopRefreshing() {
        binding?.swipeLayoutHome?.isRefreshing = false
    }

    override fun dismissReviewResources() {
        reviewResourcesFragment?.dismiss()
    }

    /**
     * Sets up a new layout manager and adapter on every call. The returned Signal belongs to this
     * adapter, so an older Signal stops receiving card events after a later call.
     */
    override fun showHomeCards(list: ArrayList<TeacherHomeCardPojo>): Signal<Any> {
        val recyclerView = binding!!.rvHomeCards
        recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = TeacherHomeCardAdapter(list)
        recyclerView.adapter = adapter
        return adapter.signal
    }

    /**
     * Calling beginDelayedTransition before the visibility change makes the notice row slide in
     * from the top over 200 ms.
     */
    override fun showUnreadNotices(count: Int) {
        val animation = Slide(Gravity.TOP).apply {
            duration = 200
            addTarget(R.id.llNotice)
        }
        TransitionManager.beginDelayedTransition(binding?.root, animation)
        ViewUtil.toggleView(binding?.llNotice, true)
        binding?.tvUnreadNotice?.let {
            // count is formatted into unreadNotice as its only argument.
            it.text = getStringWithArgs(context, R.string.unreadNotice, count)
        }
    }

    override fun openTaskList() {
        findNavController().navigate(R.id.action_homeFragment_to_teacherTaskListFragment)
    }

    /**
     * Same destination and ASSIGNMENT flag as openAssignments, with DIALOG also set.
     */
    override fun openAssignmentDialog() {
        findNavController().navigate(R.id.classroomFragment, Bundle().apply {
            putBoolean("ASSIGNMENT", true)
            putBoolean("DIALOG", true)
        })
    }

    override fun isTestpaperDisabled(): Boolean {
        return DashboardFeatureHelper.isTestpaperDisabled(requireContext())
    }

    /**
     * Puts TEACHER_RESOURCES as a string key, while the other classroom routes use boolean flags.
     */
    override fun openClassroomResources() {
        val bundle = Bundle().apply {
            putString("TEACHER_RESOURCES", "")
        }
        findNavController().navigate(R.id.classroomFragment, bundle)
    }

    override fun isAssignmentDisabled(): Boolean {
        return DashboardFeatureHelper.isAssignmentDisabled(requireContext())
    }

    /**
     * Answers with DeviceUtil.isRooted for the current context.
     */
    override fun hasPendingItems(): Boolean {
        return DeviceUtil.isRooted(context)
    }

    /**
     * Reads the IS_ROOT_SAVED flag that clearData writes.
     */
    override fun isDataAvailable() = PreferenceUtil.getBoolean(context, "IS_ROOT_SAVED")

    /**
     * A null isEmailConfirmed is passed as false.
     */
    override fun isChatroomDisabled(): Boolean {
        return DashboardFeatureHelper.isChatroomDisabled(requireContext(), UserUtil.isEmailConfirmed ?: false)
    }

    override fun openStudentSearch() {
        NavigationUtil.openStudentSearch(this)
    }

    /**
     * A channel count equal to "0" turns the chatroom feature off in DashboardFeatureHelper; any
     * other value turns it on.
     */
    override fun showLoungeDetails(it: UserLoungeDetailPojo) {

        DashboardFeatureHelper.setChatroomEnabled(
            requireContext(),
            !(it.user?.channelCount.equals("0"))
        )

        with((activity as TeacherDashboardActivity)) {
            val isChatEnabled = !(it.user?.channelCount.equals("0"))
            // Rebuilds the bottom navigation for the teacher role after the chatroom flag is
            // stored, so the menu reflects the new value.
            handleFeatures(this.binding?.bottomNavBar?.menu, ActivityName.TEACHER)
            // When chat is off, socket auto-reconnect is disabled; nothing here turns it back on
            // when chat is on.
            if (!isChatEnabled)
                SocketManager.setAutoReconnect(false)

        }
    }

    /**
     * The options are only saved to preferences through HomepagePopupUtil; no view changes here.
     */
    override fun showMenuItems(option: Map<String, Boolean>) {
        HomepagePopupUtil.savePreferences(context, option)
    }

    override fun getClickListeners() = reviewResourcesFragment?.onClickListeners()

    /**
     * Builds a new map of click Signals on each call, under four fixed keys. An entry may hold
     * null, since the map's value type is nullable.
     */
    override fun setClickListeners(): HashMap<String, Signal<*>?> {
        return object : HashMap<String, Signal<*>?>() {
            init {
                put(
                    "openTaskList",
                    ViewUtil.createClickSignal(binding?.cvHomeTask)
                )
                put(
                    "openTimeTable",
                    ViewUtil.createClickSignal(binding?.cvHomeTimetable)
                )
                put(
                    "viewNotices",
                    ViewUtil.createClickSignal(binding?.tvViewNotice)
                )
                put(
                    "openDownloads",
                    ViewUtil.createClickSignal(binding?.componentNoInternet?.viewDownloadsButton)
                )
            }
        }
    }

    override fun initialize() {
        binding?.apply {
            ivHomeTaskTitle.text =
                getStringForLocale(context, R.string.taskList)

            tvHomeCalendar.text =
                getStringForLocale(context, R.string.myTimeTable)

            tvViewNotice.text =
                getStringForLocale(context, R.string.view)

            componentNoInternet.noInternetText.text =
                getStringForLocale(context, R.string.noInternetConnection)

            componentNoInternet.seemsNoInternetText.text =
                getStringForLocale(context, R.string.itSeemsNoInternet)

            componentNoInternet.viewDownloadsButton.text =
                getStringForLocale(context, R.string.viewDownloads)

        }
    }

    override fun showReviewResources(): Signal<Boolean>? {
        // A new fragment is made on every call. dismissReviewResources and getClickListeners act on the most
        // recent one and do nothing before the first call.
        reviewResourcesFragment = TeacherReviewResourcesFragment()
        // Shown on the parent fragment manager under the tag "DIALOG" while the field keeps a
        // reference for later dismissal.
        reviewResourcesFragment!!.show(parentFragmentManager, "DIALOG")
        return reviewResourcesFragment?.clickSignal
    }


}
