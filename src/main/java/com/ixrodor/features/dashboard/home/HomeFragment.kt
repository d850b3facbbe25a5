/*
 * Shows the student home screen and acts as the passive view of a HomePresenter. Lifecycle
 * callbacks go to the presenter, and user actions reach it as Signals rather than as direct calls.
 * The bell, menu and resume signals are fields that last as long as the fragment. getClickData and
 * the sheet getters build fresh click maps from the current binding or from the last bottom sheet
 * shown. The three bottom sheets are shown in childFragmentManager and kept in fields, so their
 * click maps and dismissals stay reachable; nearly every view method goes through the nullable
 * binding, so those calls do nothing once onDestroyView clears it.
 */
package com.ixrodor.features.dashboard.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrodor.databinding.FragmentHomeBinding
import com.ixrodor.features.dashboard.home.getAnswers.ClickListenerMap
import com.ixrodor.features.dashboard.home.getAnswers.GetAnswerClickListener
import com.ixrodor.features.dashboard.home.getAnswers.GetAnswerFragment
import com.ixrodor.features.dashboard.home.helper.HomeCardAdapter
import com.ixrodor.features.dashboard.home.helper.HomeCardPojo
import com.ixrodor.features.dashboard.home.helper.UserLoungeDetailPojo
import com.ixrodor.features.dashboard.home.socialise.SocialiseClickListener
import com.ixrodor.features.dashboard.home.socialise.SocialiseFragment
import com.ixrodor.features.dashboard.home.testYourself.TestYourselfFragment
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectCardPojo
import com.ixrodor.ivy.utils.NetworkUtil
import com.ixrodor.nepal.R
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.utils.extensions.resolveColor
import com.ixrodor.utils.DeviceUtil
import com.ixrodor.utils.isIndonesiaBuild
import com.ixrodor.utils.NavigationUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.launch

/**
 * Student home (R.id.homeFragment, start of R.navigation.nav_graph): the home cards (profile, get
 * answers, tutorial, socialise, test yourself) and the notification / search menu. The
 * HomePresenter decides what to show; this class answers its calls.
 */
class HomeFragment : Fragment(), HomeContract.View {

    // Read by SnackBarUtil / EbookOfflineSyncSnackBar (notificationIcon shows the sync state).
    var binding: FragmentHomeBinding? = null
    /**
     * Filled only by setPresenter, and only when the given presenter is a HomePresenter. Otherwise
     * it stays null, and every presenter?. call here, including refresh and resend, does nothing.
     */
    private var presenter: HomePresenter? = null
    /**
     * The last get-answers sheet shown by observeBanner. Each call replaces it, so
     * getAnswerClickListeners and the dismiss methods act only on this latest sheet.
     */
    private var getAnswerFragment: GetAnswerFragment? = null
    private var socialiseFragment: SocialiseFragment? = null
    private var testYourselfFragment: TestYourselfFragment? = null
    /**
     * Callback stored by setOnMenuSelected and run by refreshMenu. The empty default means
     * refreshMenu does nothing before one is set.
     */
    private var menuSelected: () -> Unit = {}
    /**
     * Emits true on every onResume and on every refreshCards, so a listener of observeState cannot
     * tell a resume from a card refresh.
     */
    private val stateSignal = Signal<Boolean>()
    /**
     * These are fields rather than part of the binding, so they stay the same objects across a
     * view recreation. onViewCreated reconnects the bell and menu icon clicks to them each time.
     */
    private val notificationSignal = Signal<Any>()
    private val searchSignal = Signal<Any>()

    /**
     * Empty implementations: the sheet clicks travel as signal maps instead, and selectedItems is
     * never filled in this class.
     */
    override val clickListener: SocialiseClickListener = object : SocialiseClickListener {}
    override val answerClickListener: GetAnswerClickListener = object : GetAnswerClickListener {}
    override val selectedItems: HashMap<*, *> = HashMap<Any, Any>()

    override fun setPresenter(presenter: HomeContract.Presenter) {
        this.presenter = presenter as? HomePresenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        // The reference is discarded, so the presenter field is set only through setPresenter. If
        // that never runs, onViewCreated finds presenter null.
        HomePresenter(this)
        return binding?.root
    }

    // Called first by the presenter's onCreate: loads the profile, the lounge detail and the count, then builds the cards.
    override fun initialize() {
        // Does nothing when no presenter is set. Otherwise the loader runs on the presenter's
        // mainScope, so cancelling that scope also stops it.
        presenter?.let { presenter -> presenter.mainScope.launch { OnCreateLoader(presenter)() } }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.courseRecycler?.layoutManager = LinearLayoutManager(context)
        // A new SwipeRefreshListener is built for each pull, using the presenter current at that
        // moment. Without a presenter the pull is ignored, and the indicator stays as the
        // SwipeRefreshLayout set it.
        binding?.refreshLayout?.setOnRefreshListener { SwipeRefreshListener(presenter ?: return@setOnRefreshListener)(true) }
        // The bell is looked up by id from the root rather than through a binding field, and a
        // click emits the tapped view on notificationSignal.
        binding?.root?.findViewById<View>(R.id.notificationBell)?.setOnClickListener { notificationSignal.emit(it) }
        binding?.menuIcon?.setOnClickListener { searchSignal.emit(it) }
        binding?.noInternetView?.apply {
            noInternetText.text = context.getStringForLocale(R.string.noInternetConnection)
            seemsNoInternetText.text = context.getStringForLocale(R.string.itSeemsNoInternet)
            viewDownloadsButton.text = context.getStringForLocale(R.string.viewDownloads)
        }
        // Runs after every listener and text above is in place, with onCreate before
        // onViewCreated, so the presenter's first calls find a bound layout.
        presenter?.onCreate()
        presenter?.onViewCreated()
    }

    override fun onResume() {
        super.onResume()
        stateSignal.emit(true)
    }

    override fun onDestroyView() {
        // The presenter is torn down while the binding still exists, so its cleanup can still
        // reach the views. Once binding is null, the view methods here become no-ops.
        presenter?.onDestroy()
        binding = null
        super.onDestroyView()
    }

    // Cards
    override fun observeList(items: ArrayList<HomeCardPojo>): Signal<HomeCardPojo> {
        // Each call makes a new signal and adapter, so listeners from an earlier call get no
        // further clicks. A click payload that is not a HomeCardPojo is emitted as null.
        val signal = Signal<HomeCardPojo>()
        val adapter = HomeCardAdapter(items, false)
        adapter.clickSignal.addSlot { signal.emit(it as? HomeCardPojo) }
        binding?.courseRecycler?.adapter = adapter
        // The empty layout follows the list: zero items shows it, one or more items hide it.
        ViewUtil.toggleView(binding?.emptyLayout, items.isEmpty())
        return signal
    }

    override fun showProfile() {
        findNavController().navigate(R.id.editProfileFragment)
    }

    override fun observeBanner(isVisible: Boolean): Signal<Boolean> {
        // Creates a new sheet on every call and returns its viewCreated signal.
        // getAnswerClickListeners builds its ClickListenerMap from this stored sheet, or returns
        // an empty map if no sheet was shown.
        val sheet = GetAnswerFragment(isVisible)
        getAnswerFragment = sheet
        sheet.show(childFragmentManager, "GET_ANSWERS")
        return sheet.viewCreated
    }

    /**
     * The cast checks only the HashMap class; erasure leaves the key and value types unverified at
     * runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getAnswerClickListeners(): HashMap<String, Signal<Any>> =
        getAnswerFragment?.let { ClickListenerMap(it) as HashMap<String, Signal<Any>> } ?: HashMap()

    override fun dismissGetAnswerDialog() {
        getAnswerFragment?.dismiss()
    }

    override fun openGetAnswers() {
        findNavController().navigate(R.id.apTutorFragment)
    }

    override fun observeFeed(): Signal<Boolean> {
        // Same pattern as observeBanner, except that the returned signal is the sheet's
        // dialogSignal.
        val sheet = SocialiseFragment()
        socialiseFragment = sheet
        sheet.show(childFragmentManager, "SOCIALISE")
        return sheet.dialogSignal
    }

    /**
     * With no socialise sheet shown, the safe cast yields null and an empty map is returned.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getSocialiseClickListeners(): HashMap<String, Signal<Any>> =
        (socialiseFragment?.onClickListeners() as HashMap<String, Signal<Any>>?) ?: HashMap()

    override fun dismissSocialiseDialog() {
        socialiseFragment?.dismiss()
    }

    override fun openTeacherSession() {
        findNavController().navigate(R.id.classroomFragment)
    }

    override fun openChatroom() {
        // Dismisses the socialise sheet, if one was shown, before leaving the home.
        socialiseFragment?.dismiss()
        findNavController().navigate(R.id.chatroomFragment)
    }

    override fun downloadGuide() {
        NavigationUtil.openDownloads(this)
    }

    override fun observeErrors(): Signal<Boolean> {
        // Same pattern as observeFeed, for the test-yourself sheet.
        val sheet = TestYourselfFragment()
        testYourselfFragment = sheet
        sheet.show(childFragmentManager, "TEST_YOURSELF")
        return sheet.dialogSignal
    }

    @Suppress("UNCHECKED_CAST")
    override fun getTestYourselfClickListeners(): HashMap<String, Signal<Any>> =
        (testYourselfFragment?.onClickListeners() as HashMap<String, Signal<Any>>?) ?: HashMap()

    override fun dismissTestYourselfDialog() {
        testYourselfFragment?.dismiss()
    }

    override fun openTestHowGood() {
        findNavController().navigate(R.id.subjectFragment)
    }

    override fun openMockPaper() {
        findNavController().navigate(R.id.testpaperFragment)
    }

    override fun showTutorial() {
        // isExpanded reports topCard's visibility, so showTutorial and hideTutorial decide its
        // answer.
        ViewUtil.toggleView(binding?.topCard, true)
    }

    override fun hideTutorial() {
        ViewUtil.toggleView(binding?.topCard, false)
    }

    override fun showEmptyState() {
        ViewUtil.toggleView(binding?.emptyLayout, true)
    }

    // Menu and navigation
    override fun getMenuItems(): HashMap<String, Signal<Any>> =
        hashMapOf("notification" to notificationSignal, "search" to searchSignal)

    override fun setOnMenuSelected(onSelected: () -> Unit) {
        menuSelected = onSelected
    }

    override fun hideMenu() {
        ViewUtil.toggleView(binding?.root?.findViewById(R.id.notificationBell), false)
        ViewUtil.toggleView(binding?.menuIcon, false)
    }

    override fun setMenuVisible(isVisible: Boolean) {
        ViewUtil.toggleView(binding?.noInternetView?.root, isVisible)
    }

    override fun setBottomCardVisible(isVisible: Boolean) {
        ViewUtil.toggleView(binding?.bottomCard, isVisible)
    }

    override fun showNotificationCount(count: Int) {
        // Example: a count of 3 shows "3". A count of 0 or less clears the text and hides the
        // badge.
        binding?.countText?.text = if (count > 0) count.toString() else ""
        ViewUtil.toggleView(binding?.countText, count > 0)
    }

    // NotificationCountLoader calls it from the presenter's IO scope: the count is shown on the main thread.
    override fun setSelectedItem(count: Int) {
        // If the fragment has no activity when the count arrives, the update is dropped.
        activity?.runOnUiThread { showNotificationCount(count) }
    }

    /**
     * Every call builds fresh click signals from the current binding's views. "openDownloads"
     * merges two sources: clicks on courseRow, and clicks on the no-internet view's downloads
     * button, whose signal forwards into the courseRow one.
     */
    override fun getClickData(): HashMap<String, Signal<Any>> = hashMapOf(
        "resendClose" to ViewUtil.createClickSignal(binding?.bottomCard),
        "resendEmail" to ViewUtil.createClickSignal(binding?.statusText),
        "viewNotices" to ViewUtil.createClickSignal(binding?.sectionTitle),
        "openTaskList" to ViewUtil.createClickSignal(binding?.shortcutRow),
        "openTimeTable" to ViewUtil.createClickSignal(binding?.dateText),
        "openNotifications" to ViewUtil.createClickSignal(binding?.countText),
        "openDownloads" to ViewUtil.createClickSignal(binding?.courseRow)
            .also { ViewUtil.createClickSignal(binding?.noInternetView?.viewDownloadsButton).addSlot(it::emit) },
        "hideTutorial" to ViewUtil.createClickSignal(binding?.ivCloseTutorial)
    )

    override fun openNotices() {
        findNavController().navigate(R.id.action_homeFragment_to_noticesFragment)
    }

    override fun openTaskList() {
        findNavController().navigate(R.id.action_homeFragment_to_taskListFragment)
    }

    override fun openTimeTable() {
        NavigationUtil.openSessionTimetable(this)
    }

    override fun openNotifications() {
        findNavController().navigate(R.id.action_homeFragment_to_notificationsFragment)
    }

    override fun openDownloads() {
        NavigationUtil.openDownloads(this)
    }

    override fun openSearch() {
        NavigationUtil.openStudentSearch(this)
    }

    override fun showSettings() {
        findNavController().navigate(R.id.moreFragment)
    }

    override fun showSubjects() {
        findNavController().navigate(R.id.subjectFragment)
    }

    override fun showDetails() {
        findNavController().navigate(R.id.classroomFragment)
    }

    override fun showAnnouncements() {
        openNotices()
    }

    override fun openLink(link: String, thumbnail: String, isLandscape: Boolean) {
        binding?.welcomeText?.text = link
        binding?.titleText?.text = thumbnail
    }

    // State
    override fun observeState(): Signal<Boolean> = stateSignal

    /**
     * requireContext throws when the fragment is not attached, so this holds only while the
     * fragment is added.
     */
    override fun isConnected(): Boolean = NetworkUtil.isNetworkAvailable(requireContext())

    override fun hasPermission(): Boolean = isAdded

    /**
     * Same reading as isRefreshing: both report the SwipeRefreshLayout indicator, and both give
     * false when the binding is gone.
     */
    override fun isSyncing(): Boolean = binding?.refreshLayout?.isRefreshing == true

    override fun isRefreshing(): Boolean = binding?.refreshLayout?.isRefreshing == true

    /**
     * The single switch behind showLoader, hideLoading, hideProgress, onToggle and showCompleted.
     */
    override fun setRefreshing(isRefreshing: Boolean) {
        binding?.refreshLayout?.isRefreshing = isRefreshing
    }

    override fun setLoadingMore(isMore: Boolean) {
        // Loading more hides contentLayout; showContent makes it visible again.
        ViewUtil.toggleView(binding?.contentLayout, !isMore)
    }

    override fun isEnabled(): Boolean = isResumed

    /**
     * Only VISIBLE counts as expanded. An INVISIBLE or GONE top card, or a missing binding, reads
     * as not expanded.
     */
    override fun isExpanded(): Boolean = binding?.topCard?.visibility == View.VISIBLE

    // Read with isEnabled() (isResumed) in one pass of the dashboard setup: isVisible could still be false on a resumed
    // home whose window was not attached yet, and the setup then dropped the Socialise card.
    override fun isVisibleToUser(): Boolean = isResumed

    /**
     * Always false in this view.
     */
    override fun isLoggedIn(): Boolean = false

    override fun isActive(): Boolean = isAdded

    // The device whose download logs the home asks for (the teacher home's getUserName gives the same id).
    override fun getSubtitle(): String = DeviceUtil.getAndroidId(context)

    /**
     * Returns an empty string when the binding is gone or the welcome text is unset.
     */
    override fun getUserName(): String = binding?.welcomeText?.text?.toString().orEmpty()

    /**
     * The five home cards as parallel lists, index i being card id i: profile, get answers,
     * tutorials, socialise, test yourself. Colours and drawable ids are Ints written as text.
     */
    override fun getFilters(isSubAdmin: Boolean): Map<String, List<String>> = linkedMapOf(
        "title" to listOf(
            context.getStringForLocale(R.string.editProfile),
            context.getStringForLocale(R.string.getAnswers),
            context.getStringForLocale(R.string.homeTutorial),
            context.getStringForLocale(R.string.socialise),
            context.getStringForLocale(R.string.testYourself)
        ),
        "description" to listOf(
            context.getStringForLocale(R.string.homeProfileInfo),
            context.getStringForLocale(R.string.getAnswersInfo),
            context.getStringForLocale(R.string.homeTutorialInfo),
            context.getStringForLocale(R.string.socialiseInfo),
            context.getStringForLocale(R.string.testFirstInfo)
        ),
        "textColor" to listOf(
            context.resolveColor(R.color.secondary).toString(),
            context.resolveColor(R.color.primary).toString(),
            context.resolveColor(R.color.yellow).toString(),
            context.resolveColor(R.color.socialiseOrange).toString(),
            context.resolveColor(if (isIndonesiaBuild()) R.color.accent else R.color.green).toString()
        ),
        "icon" to listOf(
            R.drawable.ic_profile.toString(),
            R.drawable.ic_chat_chatroom.toString(),
            R.drawable.ic_video_player.toString(),
            R.drawable.ic_chat_members.toString(),
            R.drawable.ic_testpaper.toString()
        ),
        "containerColor" to listOf(
            context.resolveColor(R.color.containerOrange).toString(),
            context.resolveColor(R.color.containerBlue).toString(),
            context.resolveColor(R.color.containerOrange).toString(),
            context.resolveColor(R.color.containerPurple).toString(),
            context.resolveColor(R.color.containerGreen).toString()
        ),
        "containerBorder" to listOf(
            context.resolveColor(R.color.containerBorderOrange).toString(),
            context.resolveColor(R.color.containerBorderBlue).toString(),
            context.resolveColor(R.color.containerBorderOrange).toString(),
            context.resolveColor(R.color.containerBorderPurple).toString(),
            context.resolveColor(R.color.containerBorderGreen).toString()
        )
    )

    /**
     * This view ignores filter updates.
     */
    override fun updateFilters(filters: Map<Int, Pair<String, MutableList<Any>>>) {}

    override fun show(detail: UserLoungeDetailPojo) = showUserLoungeDetail(detail)

    /**
     * The detail is not read: only bannerImage is shown, posted to the UI thread. Nothing happens
     * once the fragment has no activity.
     */
    override fun showUserLoungeDetail(detail: UserLoungeDetailPojo) {
        activity?.runOnUiThread { ViewUtil.toggleView(binding?.bannerImage, true) }
    }

    override fun show(subject: SubjectCardPojo) {
        findNavController().navigate(R.id.subjectDetailFragment)
    }

    override fun showLoader() = setRefreshing(true)

    override fun showLoadingMore() = setLoadingMore(true)

    override fun hideLoading() = setRefreshing(false)

    override fun hideProgress() = setRefreshing(false)

    override fun showContent() {
        ViewUtil.toggleView(binding?.contentLayout, true)
    }

    override fun onToggle(isShown: Boolean) = setRefreshing(isShown)

    override fun showOffline() {
        ViewUtil.toggleView(binding?.noInternetView?.root, true)
    }

    override fun showError() {
        ViewUtil.toggleView(binding?.emptyLayout, true)
    }

    override fun hideError() {
        ViewUtil.toggleView(binding?.emptyLayout, false)
    }

    override fun showErrorPage() = showError()

    override fun showRetry() = showOffline()

    override fun hideRetry() {
        ViewUtil.toggleView(binding?.noInternetView?.root, false)
    }

    override fun hideHeader() {
        ViewUtil.toggleView(binding?.toolbar, false)
    }

    override fun reload() {
        // Takes the same path as a pull-to-refresh, passing true to SwipeRefreshListener. Ignored
        // when no presenter is set.
        SwipeRefreshListener(presenter ?: return)(true)
    }

    // The presenter reports root-user and lounge errors from its IO scope: the dialog is shown on the main thread.
    override fun showError(message: String?) {
        // A null message is shown as an empty string. The activity is checked again inside the
        // posted block because it may have detached by then.
        activity?.runOnUiThread { activity?.let { UserInterfaceUtil.showErrorDialog(it, message.orEmpty()) } }
    }

    override fun showErrorDialog(message: String?) = showError(message)

    override fun showSuccess(message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun showMessage(message: String) {
        binding?.statusText?.text = message
    }

    override fun showEmailConfirmed() {
        // Same effect as closeResendEmail: the email bottom card is hidden.
        ViewUtil.toggleView(binding?.bottomCard, false)
    }

    override fun showEmailVerification(isShown: Boolean) = setBottomCardVisible(isShown)

    override fun closeResendEmail() = setBottomCardVisible(false)

    override fun resendEmail() {
        // Runs the resend flow once with Unit, as a click would. Skipped when no presenter is set.
        ResendEmailClick(presenter ?: return)(Unit)
    }

    override fun showSchoolChatroom() {}

    override fun onRootUserLoaded() {
        // Once the root user is loaded, the presenter is asked to set the notification count.
        presenter?.setNotificationCount()
    }

    override fun refreshMenu() {
        // Runs the callback that setOnMenuSelected stored last.
        menuSelected()
    }

    override fun refreshCards() {
        stateSignal.emit(true)
    }

    override fun showBanner() {
        ViewUtil.toggleView(binding?.bannerImage, true)
    }

    override fun showMenuSheet(isShown: Boolean) = setMenuVisible(isShown)

    override fun dismissDialog() {
        // Dismisses each sheet that has been shown. The fields keep their references, so the
        // click-map getters still read the dismissed sheets afterwards.
        getAnswerFragment?.dismiss()
        socialiseFragment?.dismiss()
        testYourselfFragment?.dismiss()
    }

    override fun scrollToTop() {
        binding?.courseRecycler?.scrollToPosition(0)
    }

    /**
     * Runs onAction at once; this view never calls either result callback.
     */
    override fun showChooser(onAction: () -> Unit, onFirstResult: (Any?) -> Unit, onSecondResult: (Any?) -> Unit) = onAction()

    override fun showCompleted() = hideProgress()

    /**
     * Selection and tab changes have no effect in this view.
     */
    override fun clearSelection() {}

    override fun selectTab(index: Int) {}
}
