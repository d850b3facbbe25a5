/*
 * Implements the view side of the parent home screen for a presenter created in onCreateView: the
 * presenter calls these methods to set texts, toggle views, open dialogs, navigate and read or
 * write preferences. Interaction flows back to the presenter as Signal objects. Several methods
 * build a dialog or adapter and return its signal, and setupMenu and setClickListeners return maps
 * keyed by string. The dialog fields are lateinit and are set only by the methods that show those
 * dialogs, so the methods that dismiss or read them depend on that order. Lifecycle callbacks are
 * forwarded to the presenter.
 */
package com.ixrodor.features.parentDashboard.home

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
import androidx.appcompat.app.AppCompatDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.databinding.FragmentParentHomeBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.home.helper.HomeCardAdapter
import com.ixrodor.features.parentDashboard.ParentDashboardActivity
import com.ixrodor.features.parentDashboard.activity.ParentActivityViewModel
import com.ixrodor.features.parentDashboard.home.helper.SelectAddChildDialog
import com.ixrodor.features.parentDashboard.home.helper.SelectAddChildFragment
import com.ixrodor.features.parentDashboard.home.helper.SelectAddChildFragmentOnClickListeners
import com.ixrodor.features.parentDashboard.linkChildAccount.helper.LinkChildSuccessDialog
import com.ixrodor.features.parentDashboard.linkChildAccount.helper.pojos.LinkChildSuccessPojo
import com.ixrodor.features.dashboard.home.helper.HomeCardPojo
import com.ixrodor.features.profile.helper.parent.ChildDetailPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.DashboardFeatureHelper
import com.ixrodor.utils.DeviceUtil
import com.ixrodor.utils.HomepagePopupUtil
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.isNotNull
import com.ixrodor.utils.extensions.resolveColor
import com.ixrodor.utils.fromHtmlString
import com.ixrodor.utils.isIndonesiaBuild
import com.ixrodor.utils.loadUrlIntoView
import com.ixrodor.utils.resolveNepalAssetUrl
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ParentHomeFragment : Fragment(), ParentHomeContract.View {

    /**
     * Nullable because it is assigned only in onCreateView or setPresenter; the lifecycle forwards
     * use safe calls, so they do nothing before then.
     */
    private var presenter: ParentHomeContract.Presenter? = null
    /**
     * Set in onCreateView and never cleared here. Most methods use safe calls and skip their work
     * while it is null, but the ones using !! require it to be set.
     */
    private var binding: FragmentParentHomeBinding? = null
    /**
     * Assigned only by getFeatureSignal. hideShimmer, getAnnouncementSignal and
     * getOnClickListeners read it, so getFeatureSignal must run first or the lateinit access
     * throws.
     */
    private lateinit var selectAddChildFragment: SelectAddChildFragment
    /**
     * Assigned only by getLinkChildSignal; navigateToHome dismisses it and relies on that call
     * having happened.
     */
    private lateinit var selectAddChildDialog: SelectAddChildDialog
    /**
     * Holds the dialog from setEmptyState(true) so that setEmptyState(false) can dismiss it; a
     * second true overwrites the reference without dismissing the first dialog.
     */
    private var progressDialog: AppCompatDialog? = null
    /**
     * Replaced on every linkChildAccount call, so only the latest dialog is kept.
     */
    private lateinit var linkChildSuccessDialog: LinkChildSuccessDialog
    /**
     * Created on the first setSelectedItem call that has a context, then reused so attach and
     * detach act on the same drawable.
     */
    private var badgeDrawable: BadgeDrawable? = null
    /**
     * Constructed directly rather than through a ViewModelProvider, so this fragment holds its own
     * instance.
     */
    private val activityViewModel = ParentActivityViewModel()

    /**
     * Main-dispatcher scope for network callbacks; after onDestroy cancels it, new launches no
     * longer run.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Main)

    /**
     * Creates two fresh signals on each call and returns them under the keys notification and
     * search. Only the notification signal gets an emitter here. The provider is added only when
     * both the view and the activity exist, and it is tied to viewLifecycleOwner, so it is removed
     * when the view is destroyed.
     */
    override fun setupMenu(): HashMap<String, Signal<Any>> {
        val notificationSignal = Signal<Any>()
        val searchSignal = Signal<Any>()
        if (view != null && activity != null) {
            activity?.addMenuProvider(object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    // Clearing first removes any items already in the menu before this menu is
                    // inflated into it.
                    menu.clear()
                    menuInflater.inflate(R.menu.parent_home_menu, menu)
                    presenter?.clearMenu()
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    return when (menuItem.itemId) {
                        R.id.notifications -> {
                            // Emits true and consumes the selection; any other item returns false
                            // so that other handlers can take it.
                            notificationSignal.emit(true)
                            true
                        }
                        else -> false
                    }
                }
            }, viewLifecycleOwner)
        }
        return hashMapOf("notification" to notificationSignal, "search" to searchSignal)
    }

    /**
     * Loads a school logo into the toolbar rather than showing a snackbar. The url goes through
     * resolveNepalAssetUrl first, a default school drawable is the placeholder, and the !!
     * requires the binding to be set.
     */
    override fun showSnackbar(url: String) {
        context.loadUrlIntoView(
            resolveNepalAssetUrl(url),
            binding?.mstToolbar?.schoolLogo!!,
            roundCorners = false,
            placeholder = R.drawable.ic_default_school
        )
    }

    override fun isPopupShowing(): Boolean {
        // Reads the same IS_ROOT_SAVED flag that refreshData sets to true.
        return PreferenceUtil.getBoolean(context, "IS_ROOT_SAVED")
    }

    override fun getPopupData(): LinkedHashMap<String, List<String>> {
        // Six parallel lists, each holding three entries in the same order (select or add child,
        // platform activity, classroom activity), so index i across all keys describes one popup
        // item. Colors and drawable ids are Int values turned into strings, so the reader has to
        // parse them back. Indonesia builds change the text colors of the second and third items
        // from accent and green to primary and accent, and also use the purple container colors
        // for the third item.
        return linkedMapOf(
            "title" to listOf(
                context.getStringForLocale(R.string.selectAddChild),
                context.getStringForLocale(R.string.activityOnPlatform),
                context.getStringForLocale(R.string.activityInClassroom)
            ),
            "description" to listOf(
                context.getStringForLocale(R.string.selectAddChildInfo),
                context.getStringForLocale(R.string.activityOnPlatformInfo),
                context.getStringForLocale(R.string.activityInClassroomInfo)
            ),
            "textColor" to listOf(
                context.resolveColor(R.color.secondary).toString(),
                context.resolveColor(if (isIndonesiaBuild()) R.color.primary else R.color.accent).toString(),
                context.resolveColor(if (isIndonesiaBuild()) R.color.accent else R.color.green).toString(),
            ),
            "icon" to listOf(
                R.drawable.ic_add_student.toString(),
                R.drawable.ic_desktop.toString(),
                R.drawable.ic_school.toString()
            ),
            "containerColor" to listOf(
                context.resolveColor(R.color.containerBlue).toString(),
                context.resolveColor(R.color.containerPurple).toString(),
                context.resolveColor(
                    if (isIndonesiaBuild()) R.color.purpleContainer else R.color.containerGreen
                ).toString(),
            ),
            "containerBorder" to listOf(
                context.resolveColor(R.color.containerBorderBlue).toString(),
                context.resolveColor(R.color.containerBorderPurple).toString(),
                context.resolveColor(
                    if (isIndonesiaBuild()) R.color.purpleContainerBorder else R.color.containerBorderGreen
                ).toString(),
            )
        )
    }

    /**
     * Returns an anonymous HashMap subclass whose init block fills in one new click signal for
     * each of the task card, view-notice text and resend button; every call creates new signals.
     */
    override fun setClickListeners(): HashMap<String, Signal<Any>> {
        return object : HashMap<String, Signal<Any>>() {
            init {
                this["openTaskList"] = ViewUtil.createClickSignal(binding?.cvHomeTask)
                this["viewNotices"] = ViewUtil.createClickSignal(binding?.tvViewNotice)
                this["resendEmail"] = ViewUtil.createClickSignal(binding?.btnResendEmail)
            }
        }
    }

    override fun setLoadingState(visible: Boolean) {
        // Shows or hides the email verification block, not a loading indicator.
        ViewUtil.toggle(binding?.vVerifyEmail, visible)
    }

    override fun isConnected(): Boolean {
        return NetworkUtil.isConnected(context)
    }

    /**
     * Sets the localized texts for the notice row, resend button, task card and offline panel, and
     * hides the offline panel's downloads button.
     */
    override fun initialize() {
        binding?.tvUnreadNotice?.text = context.getStringForLocale(R.string.unreadNotice)
        binding?.tvViewNotice?.text = context.getStringForLocale(R.string.view)
        binding?.btnResendEmail?.text = context.getStringForLocale(R.string.resendVerification)
        binding?.ivHomeTaskTitle?.text = context.getStringForLocale(R.string.taskList)
        binding?.componentNoInternet?.noInternetText?.text =
            context.getStringForLocale(R.string.noInternetConnection)
        binding?.componentNoInternet?.seemsNoInternetText?.text =
            context.getStringForLocale(R.string.itSeemsNoInternetShort)
        ViewUtil.toggle(binding?.componentNoInternet?.viewDownloadsButton, false)
    }

    /**
     * With true, opens a progress dialog about resending the email and stores the first element of
     * the returned pair; with false, dismisses the stored dialog. If runProgressDialog returns
     * null, the field becomes null and a later false does nothing.
     */
    override fun setEmptyState(show: Boolean) {
        if (show) {
            progressDialog = UserInterfaceUtil.runProgressDialog(
                context,
                context.getStringForLocale(R.string.resendingEmail),
                context.getStringForLocale(R.string.pleaseWaitWithDot), onResponse = null
            )?.first
        } else {
            progressDialog?.dismiss()
        }
    }

    override fun hideShimmer() {
        // Dismisses the child picker opened by getFeatureSignal.
        selectAddChildFragment.dismiss()
    }

    @Suppress("UNCHECKED_CAST")
    override fun getLinkChildSignal(): Signal<LinkChildSuccessPojo> {
        selectAddChildDialog = SelectAddChildDialog()
        selectAddChildDialog.show(childFragmentManager, "DIALOG")
        return selectAddChildDialog.linkAccountComponent.getSignal() as Signal<LinkChildSuccessPojo>
    }

    override fun onRetry() {
        // Shows the network error snackbar anchored to the activity's clMain coordinator; that
        // lookup yields null when there is no activity.
        UserInterfaceUtil.showNetworkErrorSnackbar(
            context,
            activity?.findViewById<CoordinatorLayout>(R.id.clMain)
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun getAnnouncementSignal(): Signal<ChildDetailPojo?> {
        // Falls back to a new Signal when the picker has no adapter. Nothing here emits on that
        // fallback, so its subscribers receive no values.
        return (selectAddChildFragment.adapter?.itemClickSignal ?: Signal<Any?>()) as Signal<ChildDetailPojo?>
    }

    /**
     * Opens the child picker with the given index and list and returns its signal. This is the
     * only call that initialises selectAddChildFragment.
     */
    override fun getFeatureSignal(index: Int, listModel: List<ChildDetailPojo>): Signal<Boolean> {
        selectAddChildFragment = SelectAddChildFragment(index, listModel)
        selectAddChildFragment.show(childFragmentManager, "DIALOG")
        return selectAddChildFragment.signal
    }

    override fun setPresenter(presenter: ParentHomeContract.Presenter) {
        this.presenter = presenter
    }

    /**
     * true is the offline case: the offline chip and the no-internet panel are shown and the main
     * content is hidden. false reverses all three.
     */
    override fun setMenuVisible(visible: Boolean) {
        ViewUtil.toggle(binding?.mstToolbar?.offlineChipLayout, visible)
        ViewUtil.toggle(binding?.clMain, !visible)
        ViewUtil.toggle(binding?.rlNoInternet, visible)
    }

    override fun showSuccess(title: String?, message: String?) {
        UserInterfaceUtil.showSuccessDialog(context, title, message)
    }

    override fun getOnClickListeners(): SelectAddChildFragmentOnClickListeners {
        return selectAddChildFragment.onClickListeners()
    }

    /**
     * Returns the localized email-sent-successfully text.
     */
    override fun getStudentName(): String {
        return context.getStringForLocale(R.string.emailSentSuccessfully)
    }

    /**
     * Navigates to the classroom destination with CLASSROOM_DIALOG set to true.
     */
    override fun showProgress() {
        findNavController().navigate(
            R.id.classroomFragment,
            bundleOf("CLASSROOM_DIALOG" to true)
        )
    }

    /**
     * Navigates to the activity destination with ACTIVITY set to true.
     */
    override fun hideProgress() {
        findNavController().navigate(
            R.id.activityFragment,
            bundleOf("ACTIVITY" to true)
        )
    }

    override fun subscribeToNetworkChange(callback: (Boolean) -> Unit) {
        // Uses the NetworkUtil from the ivy package, not the imported one that isConnected calls.
        // Each change is launched on the main-dispatcher scope, so the callback runs on the main
        // thread and stops running once the scope is cancelled.
        com.ixrodor.ivy.utils.NetworkUtil.subscribeToNetworkChange(activity) {
            scope.launch {
                callback(it)
            }
        }
    }

    override fun showAnnouncements() {
        val navController = findNavController()
        navController.navigate(R.id.action_homeFragment_to_noticesFragment)
    }

    override fun showError(title: String?, message: String?) {
        UserInterfaceUtil.showErrorDialog(context, title, message)
    }

    override fun navigateToHome() {
        selectAddChildDialog.dismiss()
    }

    override fun refreshData() {
        PreferenceUtil.putBoolean(context, "IS_ROOT_SAVED", true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentParentHomeBinding.inflate(inflater, container, false)
        val presenter = ParentHomePresenter(this)
        // Replaces any presenter given through setPresenter. start runs here, before
        // onViewCreated and before the fragment's own onResume.
        this.presenter = presenter
        presenter.start()
        return binding!!.root
    }

    override fun getLoadingSignal(): Signal<Boolean> {
        val loadingSignal = Signal<Boolean>()
        // If the refresh layout is missing, the returned signal is never bound and never emits.
        binding?.refreshLayout?.let {
            ChatComponentHelpers.bindRefreshListener(loadingSignal, 14, it)
        }
        return loadingSignal
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.onDestroy()
        // Cancelled after the presenter's teardown, so later network changes no longer reach the
        // callback.
        scope.cancel()
    }

    override fun showError() {
        // Only stops the pull-to-refresh spinner.
        binding?.refreshLayout?.isRefreshing = false
    }

    override fun hasChildren(): Boolean {
        // Returns whether DashboardFeatureHelper reports the classroom as hidden.
        return DashboardFeatureHelper.isClassroomHidden(requireContext())
    }

    override fun updateChild(child: String) {
        // The value stored under CHILD is what getToken reads back.
        PreferenceUtil.putString(context, "CHILD", child)
    }

    override fun showMessageDialog(message: String?) {
        UserInterfaceUtil.showErrorDialog(context, message)
    }

    override fun showChildDetails(map: Map<String, Boolean>) {
        // Stores the map through HomepagePopupUtil; nothing is displayed here.
        HomepagePopupUtil.savePreferences(context, map)
    }

    override fun isParentVerified(): Boolean {
        // Returns the result of DeviceUtil.isRooted for this context.
        return DeviceUtil.isRooted(context)
    }

    override fun getToken(): String {
        return PreferenceUtil.getString(context, "CHILD")
    }

    override fun hideMenu() {
        // Clears the toolbar's own menu, not the menu built through setupMenu's provider.
        binding?.mstToolbar?.toolbar?.menu?.clear()
    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
    }

    override fun linkChildAccount(linkChildSuccessPojo: LinkChildSuccessPojo): Signal<Boolean> {
        // Shows a success dialog for the linked child and returns the signal it emits when
        // dismissed.
        linkChildSuccessDialog = LinkChildSuccessDialog(linkChildSuccessPojo)
        linkChildSuccessDialog.show(childFragmentManager, "DIALOG")
        return linkChildSuccessDialog.dismissSignal
    }

    @Suppress("UNCHECKED_CAST")
    override fun setChildrenList(listModel: ArrayList<HomeCardPojo>): Signal<HomeCardPojo> {
        // Builds a new adapter on each call and replaces the old one, so signals returned by
        // earlier calls belong to adapters that are no longer attached.
        val recyclerView = binding!!.rvHomeCards
        recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = HomeCardAdapter(listModel, true)
        recyclerView.adapter = adapter
        return adapter.clickSignal as Signal<HomeCardPojo>
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as ParentDashboardActivity).setSupportActionBar(binding?.mstToolbar?.toolbar)
        presenter?.onViewCreated()
    }

    override fun showNoChildDialog() {
        // Triggers a reload on this fragment's own view model instance; no dialog is shown.
        activityViewModel.triggerReloadDueToPreferenceChange()
    }

    /**
     * Slides the notice row in from the top over 200 ms, with only llNotice as the transition
     * target. beginDelayedTransition must come before the visibility change so that the change is
     * animated. size is formatted into unreadNotice and rendered as HTML.
     */
    override fun selectTab(size: Int) {
        val transition = Slide(Gravity.TOP)
        transition.duration = 200
        transition.addTarget(R.id.llNotice)
        TransitionManager.beginDelayedTransition(binding?.root, transition)
        ViewUtil.toggle(binding!!.llNotice, true)
        binding!!.tvUnreadNotice.text =
            context.getStringWithArgs(R.string.unreadNotice, size).fromHtmlString()
    }

    override fun setSelectedItem(i: Int) {
        // Captured once so that the null check and the !! below act on the same value.
        val currentContext = context
        if (currentContext.isNotNull()) {
            if (badgeDrawable == null) {
                badgeDrawable = BadgeDrawable.create(currentContext!!)
            }

            // A non-zero count such as 3 shows 3 on a primary-colored badge attached to the
            // toolbar; 0 detaches it. The badge is created even when the count is 0.
            if (i != 0) {
                badgeDrawable?.isVisible = true
                badgeDrawable?.number = i
                badgeDrawable?.setBackgroundColor(
                    context.resolveColor(R.color.primary)
                )
                BadgeUtils.attachBadgeDrawable(badgeDrawable!!, binding!!.mstToolbar.toolbar)
            } else {
                BadgeUtils.detachBadgeDrawable(badgeDrawable, binding!!.mstToolbar.toolbar)
            }
        }
    }

    override fun showDialog(title: String, message: String) {
        // Formats the welcome text from parentDashboardTitle with title and message as its two
        // arguments. The email notice below uses only title.
        binding?.tvWelcomeMessage?.let {
            ChatComponentHelpers.setFormattedText(
                requireContext(),
                R.string.parentDashboardTitle,
                listOf(title, message).toTypedArray(),
                it
            )
        }
        binding?.tvEmailVerificationNotice?.text =
            context.getStringWithArgs(R.string.emailVerificationNoticeTemplate, title)
    }

    override fun hideContent() {
        // Navigates to notifications; nothing is hidden here.
        findNavController().navigate(R.id.action_homeFragment_to_notificationsFragment)
    }

    override fun updateUi() {
        // Navigates to the task list; no views are updated here.
        findNavController().navigate(R.id.action_homeFragment_to_taskListFragment)
    }
}
