/*
 * Shows a subject screen with two pager tabs, the library at position 0 and the store at position
 * 1, and serves as the view for a SubjectContract presenter. onCreateView builds SubjectPresenter,
 * runs its onResume, wires the pager and tabs, asks the presenter to check for a store redirect,
 * and removes the store tab when the saved FEATURES JSON disables the store. After that the
 * presenter drives the screen through this class: toggling the offline layout, badges, navigation
 * and the Learn & Revise dialog. setupMenu and setClickListeners return maps of named Signals that
 * emit on menu and button taps.
 */
package com.ixrodor.features.dashboard.subject

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.ixrodor.databinding.FragmentSubjectBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.DashboardActivity
import com.ixrodor.features.dashboard.home.FullScreenDialog
import com.ixrodor.features.dashboard.home.learnRevise.LearnReviseFragment
import com.ixrodor.features.dashboard.subject.helper.SubjectPagerAdapter
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectPojo
import com.ixrodor.features.profile.helper.parent.FeaturePojo
import com.ixrodor.ivy.utils.NetworkUtil as IvyNetworkUtil
import com.ixrodor.ivy.utils.isNotNull
import com.ixrodor.nepal.R
import com.ixrodor.services.PushNotificationService
import com.ixrodor.utils.NavigationUtil
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.toggleVisibility
import com.ixrodor.utils.TabIndicatorUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.extensions.getColor
import com.ixrodor.utils.isNotEmpty
import com.ixrodor.utils.loadProfileImage
import com.ixrodor.utils.resolveNepalAssetUrl
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SubjectFragment : Fragment(), SubjectContract.View {
    /**
     * Set in onCreateView and nulled in onDestroyView and onDestroy, so callbacks that run after
     * the view is gone reach it through safe calls. The `!!` uses in onCreateView rely on the
     * assignment made there.
     */
    var binding: FragmentSubjectBinding? = null
    private var presenter: SubjectContract.Presenter? = null
    private var learnReviseFragment: LearnReviseFragment? = null
    /**
     * Main-dispatcher scope, so network callbacks reach the presenter on the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job())
    private var subject: SubjectPojo? = null
    /**
     * Set by the first onPause and never cleared here, so every resume after the first pause
     * closes the Learn & Revise dialog.
     */
    private var resumePending = false

    /**
     * The three Signals are keyed "notification", "search" and "timetable". Only the notifications
     * and search items emit, each with true, and any other item returns false so other handlers
     * can take it.
     */
    override fun setupMenu(): HashMap<String, Signal<*>> {
        val openNotification = Signal<Boolean>()
        val openSearch = Signal<Boolean>()
        val openTimetable = Signal<Boolean>()
        // viewLifecycleOwner throws when there is no view, hence the guard. Tying the provider to
        // it removes the menu when the view is destroyed.
        if (view.isNotNull()) activity?.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Clearing first keeps a repeated onCreateMenu from stacking a second copy of
                // home_menu.
                menu.clear()
                menuInflater.inflate(R.menu.home_menu, menu)
                presenter?.clearMenu()
            }
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.notifications -> {
                        openNotification.emit(true)
                        true
                    }
                    R.id.search -> {
                        openSearch.emit(true)
                        true
                    }
                    else -> false
                }
            }
        }, viewLifecycleOwner)
        return HashMap<String, Signal<*>>().also { output ->
            output["notification"] = openNotification
            output["search"] = openSearch
            output["timetable"] = openTimetable
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSubjectBinding.inflate(inflater, container, false)
        // The presenter's onResume runs here, before the pager adapter and tab mediator exist and
        // before onViewCreated installs the toolbar.
        val subjectPresenter = SubjectPresenter(this)
        presenter = subjectPresenter
        subjectPresenter.onResume()
        // The mediator indexes this array by tab position, so its order must match the adapter's
        // page order: library, then store.
        val titles = arrayOf(getStringForLocale(context, R.string.myLibrary, null), getStringForLocale(context, R.string.mstStore, null))
        binding?.vpFragmentSubject?.adapter = SubjectPagerAdapter(childFragmentManager, lifecycle)
        TabLayoutMediator(binding!!.tlFragmentSubject, binding!!.vpFragmentSubject) { tab, position ->
            tab.text = titles[position]
        }.attach()
        // This runs after the mediator is attached, so a resulting navigateToStore sees two tabs.
        // The pager is not attached to a window yet at this point, so the attach-listener branch
        // handles that call.
        presenter?.checkStoreRedirect()
        TabIndicatorUtil.setTabMargins(binding!!.tlFragmentSubject)
        // Gson returns null for a null JSON string, and the safe calls then keep the store
        // enabled. Only an explicit enableStore of false hides it.
        val profileData = PreferenceUtil.getString(context, "FEATURES")
        val featuresResponse = Gson().fromJson(profileData, FeaturePojo::class.java)
        if (featuresResponse?.subject?.enableStore == false) {
            // Store is disabled: lock swiping and drop the store tab
            binding?.vpFragmentSubject?.isUserInputEnabled = false
            // The adapter still holds the store page. With swiping locked and the tab removed, the
            // user cannot reach it, and tabCount drops to 1.
            binding?.tlFragmentSubject?.removeTabAt(1)
        }
        return binding!!.root
    }

    override fun subscribeToNetworkChange(callback: (isConnected: Boolean) -> Unit) {
        if (view.isNotNull()) {
            // Each connectivity change is re-posted through the main scope before the callback
            // runs.
            IvyNetworkUtil.subscribeToNetworkChange(activity) { networkConnected ->
                scope.launch {
                    callback(networkConnected)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as DashboardActivity).setSupportActionBar(binding?.mstToolbar?.toolbar)
        presenter?.onMenuClicked()
    }

    /**
     * Returns a copy of the dialog's listener map, or null before getOpenLearnReviseSignal has
     * created the dialog.
     */
    override fun getLearnReviseListeners(): HashMap<String, Signal<*>>? {
        if (learnReviseFragment != null) {
            return HashMap(learnReviseFragment!!.onClickListeners())
        }
        return null
    }

    override fun setProfileImage(path: String?) {
        context.loadProfileImage(path.resolveNepalAssetUrl(), binding?.mstToolbar?.ivProfile, skipMemoryCache = false, placeHolder = R.drawable.ic_default_school)
    }

    /**
     * true means offline: the offline chip and no-internet layout show while the tabs and pager
     * hide. false reverses all four.
     */
    override fun setMenuVisible(visibility: Boolean) {
        ViewUtil.toggleVisibility(binding?.mstToolbar?.offlineChipGroup, visibility)
        ViewUtil.toggleVisibility(binding?.tlFragmentSubject, !visibility)
        ViewUtil.toggleVisibility(binding?.vpFragmentSubject, !visibility)
        ViewUtil.toggleVisibility(binding?.rlNoInternet, visibility)
    }

    override fun setSelectedItem(count: Int) {
        val context = this.context
        // A missing context or a count of 0 adds no badge.
        if (context.isNotEmpty() && count != 0) {
            // Each call builds a fresh badge in the primary colour showing the count and attaches
            // it to the toolbar.
            val badgeDrawable = BadgeDrawable.create(context!!)
            badgeDrawable.isVisible = true
            badgeDrawable.number = count
            badgeDrawable.invalidateSelf()
            badgeDrawable.invalidateSelf()
            badgeDrawable.backgroundColor = getColor(context, R.color.primary)
            if (binding?.mstToolbar?.toolbar.isNotEmpty()) {
                BadgeUtils.attachBadgeDrawable(badgeDrawable, binding?.mstToolbar?.toolbar!!)
            }
        }
    }

    override fun openDownloads() {
        NavigationUtil.openDownloads(this)
    }

    override fun openNotifications() {
        NavigationUtil.openUserNotifications(this)
    }

    override fun openSearch() {
        NavigationUtil.openStudentSearch(this)
    }

    override fun navigateToStore() {
        // Picks index 1 when the store tab exists. After onCreateView removes it, tabCount is 1
        // and index 0 is used instead.
        binding?.vpFragmentSubject?.let { viewPager ->
            if (viewPager.isAttachedToWindow) {
                binding?.vpFragmentSubject?.setCurrentItem(if ((binding?.tlFragmentSubject?.tabCount ?: 0) > 1) 1 else 0)
            } else {
                // Switch to the store tab once the pager is attached
                val listener = object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(view: View) {
                        viewPager.removeOnAttachStateChangeListener(this)
                        binding?.vpFragmentSubject?.setCurrentItem(if ((binding?.tlFragmentSubject?.tabCount ?: 0) > 1) 1 else 0)
                    }
                    override fun onViewDetachedFromWindow(view: View) = Unit
                }
                viewPager.addOnAttachStateChangeListener(listener)
            }
        }
    }

    override fun setClickListeners(): HashMap<String, Signal<*>> {
        // Anonymous HashMap subclass with a single "openDownloads" entry that emits when the
        // no-internet screen's View Downloads button is clicked.
        return object : HashMap<String, Signal<*>>() {
            init {
                put("openDownloads", ViewUtil.createClickSignal(binding?.componentNoInternet?.btnViewDownloads))
            }
        }
    }

    override fun setSubjectCard(pojo: SubjectPojo?) {
        subject = pojo
    }

    override fun initialize() {
        // These labels are resolved through getStringForLocale rather than taken straight from the
        // layout.
        binding?.componentNoInternet?.tvNoInternetConn?.text = getStringForLocale(context, R.string.noInternetConnection, null)
        binding?.componentNoInternet?.tvItSeemsNoInternet?.text = getStringForLocale(context, R.string.itSeemsNoInternet, null)
        binding?.componentNoInternet?.btnViewDownloads?.text = getStringForLocale(context, R.string.viewDownloads, null)
    }

    override fun isConnected(): Boolean {
        return NetworkUtil.isNetworkAvailable(context)
    }

    override fun isBottomSheetShown(): Boolean {
        // Reads the "LEARN" flag, which counts as false when it has never been stored.
        return PreferenceUtil.getPreferences(context).getBoolean("LEARN", false)
    }

    override fun getBundle(): Bundle? {
        return arguments
    }

    override fun getUserRole(): String? {
        return PreferenceUtil.getString(context, "ROLE")
    }

    override fun getOpenLearnReviseSignal(): Signal<*>? {
        // Each call creates and shows a new dialog and replaces the held reference. The returned
        // visibleSignal belongs to that newest dialog.
        learnReviseFragment = LearnReviseFragment()
        learnReviseFragment?.show(childFragmentManager, "DIALOG")
        return learnReviseFragment?.visibleSignal
    }

    override fun onNotificationRemoved(notificationId: Int) {
        PushNotificationService.cancelNotification(notificationId, context)
    }

    override fun onDestroyView() {
        // presenter.onDestroy is called here and again in onDestroy, so a full teardown reaches it
        // twice.
        binding = null
        super.onDestroyView()
        presenter?.onDestroy()
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
        presenter?.onDestroy()
    }

    override fun onResume() {
        // When coming back from a pause, any open Learn & Revise dialog is closed before the
        // fragment resumes.
        if (resumePending) closeLearnReviseDialog()
        super.onResume()
    }

    override fun onPause() {
        resumePending = true
        super.onPause()
    }

    override fun closeLearnReviseDialog() {
        learnReviseFragment?.closeGracefully()
    }

    override fun hideMenu() {
        binding?.mstToolbar?.run {
            // Clears the items of the binding's toolbar menu, whatever providers had added.
            toolbar?.menu?.clear()
        }
    }

    /** A teacher's subject screen shows no tabs: the presenter's name for hideTabs. */
    override fun showTeacherView() = hideTabs()

    /** The presenter's name for navigateToStore. */
    override fun showStore() = navigateToStore()

    override fun hideTabs() {
        // Hides the tab strip and locks swiping, which leaves the pager on whichever page is
        // current.
        ViewUtil.toggleVisibility(binding?.tlFragmentSubject, false)
        binding?.vpFragmentSubject?.isUserInputEnabled = false
    }

    override fun showFullScreenDialog(url: String) {
        FullScreenDialog(url).show(childFragmentManager, "DIALOG")
    }

    /** The Learn & Revise video opened full screen. */
    override fun playVideo(videoUrl: String) {
        showFullScreenDialog(videoUrl)
    }

    override fun setPresenter(presenter: SubjectContract.Presenter) {
        this.presenter = presenter
    }

    override fun showError(title: String?, message: String?) {
        // Skips the error dialog while another secondary dialog is already on screen.
        if (UserInterfaceUtil.isSecondaryDialogShowing()) return
        UserInterfaceUtil.showErrorDialog(context, title, message)
    }
}
