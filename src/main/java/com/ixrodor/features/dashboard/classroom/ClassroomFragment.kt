/*
 * Acts as the View half of the classroom contract. onCreateView builds a ClassroomPresenter, and
 * the presenter then drives the screen through the overridden methods: class and subject spinners,
 * a tab pager of student or teacher pages, the toolbar menu and several child dialogs. Lists,
 * positions and ids are cached in a fragment-scoped ClassroomViewModel, so they outlive the view
 * and are handed back through getSavedData. Most traffic runs through Signal objects, which the
 * fragment creates or returns and the presenter subscribes to. The binding exists only between
 * onCreateView and onDestroyView, so the presenter's view calls belong in that window.
 */
package com.ixrodor.features.dashboard.classroom

import com.ixrodor.features.dashboard.classroom.helper.pojos.ClassroomSubjectPojo
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSpinner
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixrodor.components.ClassJoinedDialog
import com.ixrodor.components.JoinClassDialog
import com.ixrodor.components.ViewTouchListener
import com.ixrodor.components.baseLayout.BaseActivity
import com.ixrodor.components.createMstSpinnerAdapter
import com.ixrodor.databinding.FragmentClassroomBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.classroom.helper.ClassroomPagerAdapter
import com.ixrodor.features.dashboard.classroom.helper.pojos.ClassroomSettingPojo
import com.ixrodor.features.dashboard.classroom.teacherContent.TeacherContentFragment
import com.ixrodor.features.dashboard.classroom.teacherSession.TeacherSessionFragment
import com.ixrodor.features.dashboard.home.FullScreenDialog
import com.ixrodor.features.dashboard.home.assignments.AssignmentsFragment
import com.ixrodor.features.login.helper.ClassDetailPojo
import com.ixrodor.features.login.helper.Classroom
import com.ixrodor.features.parentDashboard.activity.helper.pojos.ChildClassPojo
import com.ixrodor.features.parentDashboard.home.activityPlatfrom.ActivityClassroomFragment
import com.ixrodor.features.teacherDashboard.classroom.helper.TeacherClassroomPagerAdapter
import com.ixrodor.features.teacherDashboard.home.assignment.TeacherAssignmentFragment
import com.ixrodor.features.teacherDashboard.home.studentPerformance.tutorial.TeacherStudentPerformanceTutorialFragment
import com.ixrodor.features.userNotification.helper.UserNotificationDetailPojo
import com.ixrodor.ivy.utils.isNotNullOrEmpty
import com.ixrodor.ivy.utils.isNullOrEmpty
import com.ixrodor.nepal.R
import com.ixrodor.services.PushNotificationService
import com.ixrodor.utils.ClassroomHelper
import com.ixrodor.utils.DashboardFeatureHelper
import com.ixrodor.utils.NavigationUtil
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.adjustPagerFlingSensitivity
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.extensions.resolveColor
import com.ixrodor.utils.loadUrlIntoView
import com.ixrodor.utils.resolveNepalAssetUrl
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ClassroomFragment : Fragment(), ClassroomContract.View {

    /**
     * Filled by showSubjects, which keeps only the ChildClassPojo elements of the list it is given
     * and drops every other type.
     */
    var subjects: List<ChildClassPojo> = emptyList()
    /**
     * The ViewModel is scoped to this fragment, not its view, so cached subjects, classroom
     * details, positions and ids survive onDestroyView and are read again when the view is
     * rebuilt.
     */
    private val viewModel: ClassroomViewModel by viewModels()
    /**
     * The JvmName renames the generated setter: without it, this property's setter and the
     * contract's setPresenter override would have the same JVM signature and clash.
     */
    @set:JvmName("setPresenterValue")
    var presenter: ClassroomContract.Presenter? = null
    /**
     * Set in onCreateView and cleared in onDestroyView; methods that use binding!! throw if called
     * outside that window.
     */
    var binding: FragmentClassroomBinding? = null
    /**
     * Each of the four dialog fields holds the most recent instance shown by its signal getter, so
     * the close methods and listener-map getters reach that same dialog.
     */
    private var assignmentsFragment: AssignmentsFragment? = null
    private var activityClassroomFragment: ActivityClassroomFragment? = null
    /**
     * retrySignal returns classroomSignal, refreshSignal returns subjectSignal, and both
     * getChildClassesSignal and selectionSignal return joinSignal; the last three signals are
     * emitted by tab selection.
     */
    val classroomSignal = Signal<Any>()
    val subjectSignal = Signal<Any>()
    val joinSignal = Signal<Any>()
    val sessionSignal = Signal<Any>()
    val assignmentsTabSignal = Signal<Any>()
    val teacherContentSignal = Signal<Any>()
    /**
     * Main dispatcher, so the network callbacks relaunched in subscribeToNetworkChange reach the
     * presenter on the UI thread.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + Job())
    private var joinClassDialog: JoinClassDialog? = null
    private var teacherAssignmentFragment: TeacherAssignmentFragment? = null
    private var teacherPerformanceTutorialFragment: TeacherStudentPerformanceTutorialFragment? = null
    /**
     * Only onPause writes this, and only to true, so after the first pause every onResume closes
     * the child dialogs.
     */
    private var wasPaused = false
    /**
     * The runnable posted by showStudentCount, kept so that a later call can remove it before
     * posting its own.
     */
    private var classSelection: Runnable? = null

    /**
     * The last settings passed to showSettings.
     */
    var classroomSetting: ClassroomSettingPojo? = null
    /**
     * Read from the arguments in onCreate, exposed as notificationDetail, and its childId is
     * written to the CHILD preference in onCreateView.
     */
    var userNotificationDetail: UserNotificationDetailPojo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("NOTIFICATION_TITLE")
            // Null when there are no arguments or no NOTIFICATION_DATA entry.
            userNotificationDetail =
                it.getSerializableCompat("NOTIFICATION_DATA", UserNotificationDetailPojo::class.java)
            it.getInt("NOTIFICATION")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment returns the root itself and the framework
        // adds it to the container.
        binding = FragmentClassroomBinding.inflate(inflater, container, false)
        // A new presenter is built on every view creation and replaces any presenter passed in
        // earlier through setPresenter.
        presenter = ClassroomPresenter(this)
        if (userNotificationDetail?.childId.isNotNullOrEmpty()) {
            // Written before the presenter loads, so count, which parses CHILD, reads the notified
            // child's id.
            PreferenceUtil.putString(context, "CHILD", userNotificationDetail!!.childId)
        }
        // One-shot flag: a pending reload forces a full load (false) and is cleared, so the next
        // view creation falls back to the cached-state check below.
        if (ClassroomHelper.reloadPending) {
            presenter?.onVisibilityChanged(false)
            ClassroomHelper.reloadPending = false
        } else {
            // True when both the subjects and the classroom details are cached: the screen comes
            // back to the subject and class picked (ClassroomClassSelectListener); otherwise it loads.
            presenter?.let { presenter ->
                val subjects = viewModel.getClassroomSubjects().orEmpty()
                // Details are only read when the subjects alone do not decide the result
                presenter.onVisibilityChanged(
                    !(subjects.isNullOrEmpty() || viewModel.getClassroomDetails().orEmpty().isNullOrEmpty())
                )
            }
        }
        return binding!!.root
    }

    override fun initialize() {
        binding?.tvClassSpinner?.text = getStringForLocale(context, R.string.spinnerClass, null)
        binding?.tvSubjectSpinner?.text = getStringForLocale(context, R.string.subject, null)
        binding?.btnJoinClass?.text = getStringForLocale(context, R.string.joinClass, null)
        binding?.tvErrorMessageLibrary?.text = getStringForLocale(context, R.string.classExpired, null)
        binding?.componentNoInternet?.noInternetText?.text =
            getStringForLocale(context, R.string.noInternetConnection, null)
        // currentSearchQuery is the ROLE preference; the "Parent" role gets the short no-internet
        // text.
        binding?.componentNoInternet?.seemsNoInternetText?.text = if (currentSearchQuery == "Parent")
            getStringForLocale(context, R.string.itSeemsNoInternetShort, null)
        else
            getStringForLocale(context, R.string.itSeemsNoInternet, null)
        binding?.componentNoInternet?.viewDownloadsButton?.text =
            getStringForLocale(context, R.string.viewDownloads, null)
    }

    override val retrySignal: Signal<Any>
        get() = classroomSignal

    override fun cancelNotification(notification: Int) {
        PushNotificationService.cancelNotification(notification, context)
    }

    override fun clearMenu() {
        binding?.mstToolbar?.toolbar?.menu?.clear()
    }

    /**
     * Example: setMenuVisible(true) shows the offline chip and the no-internet layout and hides
     * llMain; the downloads button appears only when the role is not "Parent". false reverses all
     * four.
     */
    override fun setMenuVisible(isEnable: Boolean) {
        ViewUtil.toggleView(binding?.mstToolbar?.offlineChipLayout, isEnable)
        ViewUtil.toggleView(binding?.llMain, !isEnable)
        ViewUtil.toggleView(binding?.rlNoInternet, isEnable)
        ViewUtil.toggleView(binding?.componentNoInternet?.viewDownloadsButton, isEnable && currentSearchQuery != "Parent")
    }

    private var menuSelected: (() -> Unit)? = null

    override fun setOnMenuSelected(onSelected: () -> Unit) {
        menuSelected = onSelected
    }

    override fun setPresenter(presenter: ClassroomContract.Presenter) {
        this.presenter = presenter
    }

    override val screenArguments: Bundle?
        get() = arguments

    override val fragmentArguments: Bundle?
        get() = arguments

    /**
     * The ROLE preference, compared with "Parent" and "Teacher" across this class to pick menus,
     * texts and preference keys.
     */
    override val currentSearchQuery: String?
        get() = PreferenceUtil.getString(context, "ROLE")

    override val notificationDetail: UserNotificationDetailPojo?
        get() = userNotificationDetail

    override fun isConnected(): Boolean {
        return NetworkUtil.isNetworkAvailable(context)
    }

    /**
     * Shows the network-error snackbar on the activity's clMain coordinator layout, which the host
     * activity is expected to contain.
     */
    override fun onRetry() {
        UserInterfaceUtil.showNetworkErrorSnackbar(
            context,
            activity?.findViewById<CoordinatorLayout>(R.id.clMain)
        )
    }

    /**
     * reload opens the downloads screen through NavigationUtil.
     */
    override fun reload() {
        NavigationUtil.openDownloads(this)
    }

    /**
     * Missing cache entries become empty lists and a tab position of -1, so the presenter never
     * receives nulls. Example: with nothing cached it gets subjects [], classrooms [] and
     * tabPosition -1.
     */
    override fun getSavedData(): HashMap<String, Any> {
        // An anonymous HashMap subclass filled in its init block; each call returns a new map.
        return object : HashMap<String, Any>() {
            init {
                put("subjects", viewModel.getClassroomSubjects().orEmpty())
                put("classrooms", viewModel.getClassroomDetails().orEmpty())
                put("tabPosition", viewModel.getTabPosition() ?: -1)
            }
        }
    }

    /** The settings map the presenter reads: the saved subjects and classrooms (see [getSavedData]). */
    override fun getSettingsMap(): HashMap<String, Any>? = getSavedData()

    /**
     * Acts only while a join dialog exists: during a refresh its join and close buttons are
     * hidden, and they are shown again when isRefresh is false.
     */
    override fun setRefreshing(isRefresh: Boolean) {
        joinClassDialog?.let {
            ViewUtil.toggleView(it.binding?.btnJoinClass, !isRefresh)
            ViewUtil.toggleView(it.binding?.ivClose, !isRefresh)
        }
    }

    override fun showStudentCount(count: Int) {
        // Once the class list just handed to the spinner is set (setChildClassesSignal sets it a
        // moment later, which resets the selection). A position not yet set is replaced by the next
        // (the restore's class position replaces its subject position).
        binding?.spinnerClass?.let { spinner ->
            spinner.removeCallbacks(classSelection)
            classSelection = Runnable { spinner.setSelection(count) }.also { spinner.post(it) }
        }
    }

    override fun openSettings() {
        joinClassDialog?.dismiss()
    }

    /**
     * Loads the URL into the subject spinner's icon, with ic_default_class as the fallback
     * drawable.
     */
    override fun showErrorMessage(url: String) {
        loadUrlIntoView(
            context,
            url,
            binding?.ivSubjectSpinner,
            true,
            R.drawable.ic_default_class
        )
    }

    /**
     * Subscribes only while view.isNullOrEmpty() holds. Each callback is relaunched on
     * coroutineScope, so the presenter receives it on the main dispatcher.
     */
    override fun subscribeToNetworkChange(callback: (isNetworkAvailable: Boolean) -> Unit) {
        if (view.isNullOrEmpty()) {
            com.ixrodor.ivy.utils.NetworkUtil.subscribeToNetworkChange(activity) { isNetworkAvailable: Boolean ->
                coroutineScope.launch {
                    callback(isNetworkAvailable)
                }
            }
        }
    }

    /**
     * The index stored by removeItemAt, or -1 when none has been stored.
     */
    override val settingsVersion: Int
        get() = viewModel.getCurrentChild() ?: -1

    override fun hideKeyboard() {
        NavigationUtil.openUserNotifications(this)
    }

    /**
     * The position stored by saveSubjectPosition, or -1 when unset.
     */
    override val classroomCount: Int
        get() = viewModel.getSubjectPosition() ?: -1

    /**
     * The id stored by setProgress, or 0 when unset.
     */
    override val pageIndex: Int
        get() = viewModel.getSubjectId() ?: 0

    /**
     * Parsed from the CHILD preference, which onCreateView writes from a notification's child id.
     */
    override val count: Int
        get() = Integer.parseInt(PreferenceUtil.getString(context, "CHILD"))

    override val refreshSignal: Signal<Any>
        get() = subjectSignal

    override val studentPerformanceTutorialListener: HashMap<String, Signal<Any>>?
        get() = teacherPerformanceTutorialFragment?.onClickListeners()

    /**
     * A new join dialog is created on each call; the field keeps it for setRefreshing and for
     * openSettings, which dismisses it.
     */
    override fun setOnItemClickListener(onSelect: (String) -> Unit) {
        joinClassDialog = JoinClassDialog(onSelect)
        joinClassDialog?.show(parentFragmentManager, "DIALOG")
    }

    /** The joined class's dialog; onConfirm runs when it is dismissed. */
    override fun confirmClassJoin(classInfo: ClassDetailPojo, onConfirm: () -> Unit) =
        showClassJoinedDialog(classInfo, onConfirm)

    /** Shows the class page at position: the presenter's screen state, the page its entry asked for. */
    override fun selectGrade(position: Int) = setViewPagerItem(position)

    /** Keeps the tapped subject's position (see [saveSubjectPosition]). */
    override fun removeClassroomAt(position: Int) = saveSubjectPosition(position)

    /** The selection signal: with no classes, the blank selection it emits reaches the empty-state listener. */
    override fun getChildClassesSignal(): Signal<Any> = joinSignal

    override fun onNotificationRemoved(randomId: Int) {
        PushNotificationService.cancelNotification(randomId, context)
    }

    override fun showClassJoinedDialog(pojo: ClassDetailPojo?, onDismiss: () -> Unit) {
        ClassJoinedDialog(pojo, onDismiss).show(parentFragmentManager, "DIALOG")
    }

    /**
     * Reading this property has a side effect: each read creates and shows a new
     * AssignmentsFragment and returns that dialog's visibility signal.
     */
    override val errorSignal: Signal<Any>?
        get() {
            assignmentsFragment = AssignmentsFragment()
            assignmentsFragment!!.show(childFragmentManager, "DIALOG")
            return assignmentsFragment?.visibilitySignal as Signal<Any>?
        }

    /**
     * No error dialog is shown while a secondary dialog is already on screen, so the two never
     * stack.
     */
    override fun showError(error: String?, info: String?) {
        if (!UserInterfaceUtil.isSecondaryDialogShowing()) {
            UserInterfaceUtil.showErrorDialog(context, error, info)
        }
    }

    /**
     * Same pattern as errorSignal: each read shows a new tutorial dialog, and
     * studentPerformanceTutorialListener then reads its listeners.
     */
    override val settingsSignal: Signal<Any>?
        get() {
            teacherPerformanceTutorialFragment = TeacherStudentPerformanceTutorialFragment()
            teacherPerformanceTutorialFragment!!.show(childFragmentManager, "DIALOG")
            return teacherPerformanceTutorialFragment?.visibilitySignal
        }

    override fun onPause() {
        wasPaused = true
        super.onPause()
    }

    /**
     * Returns the session-disabled feature flag; requireContext throws if the fragment is not
     * attached.
     */
    override fun isDataLoaded(): Boolean {
        return DashboardFeatureHelper.isSessionDisabled(requireContext())
    }

    override fun isSearchActive(): Boolean {
        return PreferenceUtil.getPreferences(context)
            .getBoolean("TEACHER_RESOURCES", false)
    }

    override fun isTeacherRole(): Boolean {
        return PreferenceUtil.getPreferences(context)
            .getBoolean("TEACHER_ASSIGNMENT", false)
    }

    /**
     * Fills the class spinner; setupSpinner turns null names into empty strings.
     */
    override fun setChildClassesSignal(classList: List<String?>): Signal<Any> {
        return setupSpinner(
            binding?.spinnerClass,
            classList,
        )
    }

    /**
     * Order matters: setupSpinner clears the spinner's touch listener, so the touch signal must be
     * attached after it, or it would be removed.
     */
    override fun setClassSpinnerPlaceholder(): Signal<Any> {
        val spinner = binding!!.spinnerClass
        setupSpinner(spinner, arrayListOf<String?>(getStringForLocale(context, R.string.selectClass, null)))
        val touchSignal = Signal<Any>()
        spinner.setOnTouchListener(ViewTouchListener(touchSignal, 0))
        return touchSignal
    }

    /**
     * Gives an empty map when no activity-classroom dialog has been shown yet, instead of null.
     */
    override val filterMap: HashMap<String, Signal<Any>>
        get() = activityClassroomFragment?.onClickListeners() as HashMap<String, Signal<Any>>? ?: HashMap()

    /**
     * Three new signals are made on each call. The provider is registered only when the view
     * passes isNotNullOrEmpty, and it is bound to viewLifecycleOwner, so it is removed when the
     * view is destroyed.
     */
    override fun setupMenu(): HashMap<String, Signal<Any>> {
        val notificationSignal = Signal<Any>()
        val searchSignal = Signal<Any>()
        val timetableSignal = Signal<Any>()
        if (view.isNotNullOrEmpty()) {
            view?.let {
                activity?.addMenuProvider(object : MenuProvider {
                    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                        // The menu is cleared before inflating, so the items come only from the
                        // role's menu: parent_home_menu for "Parent", home_menu for every other
                        // role.
                        menu.clear()
                        menuInflater.inflate(
                            when (currentSearchQuery) {
                                "Parent" -> R.menu.parent_home_menu
                                else -> R.menu.home_menu
                            },
                            menu
                        )
                        presenter?.clearMenu()
                    }

                    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                        // Runs for every item, including the ones this provider does not handle.
                        menuSelected?.invoke()
                        when (menuItem.itemId) {
                            R.id.notifications -> notificationSignal.emit(true)
                            R.id.search -> searchSignal.emit(true)
                            else -> {
                                // Returning false leaves unhandled items to other menu providers
                                // or to the activity.
                                return false
                            }
                        }
                        return true
                    }
                }, viewLifecycleOwner)
            }
        }
        return hashMapOf(
            "notification" to notificationSignal,
            "search" to searchSignal,
            "timetable" to timetableSignal
        )
    }

    /**
     * Same pattern as errorSignal, with a TeacherAssignmentFragment; teacherAssignmentListener
     * reads that dialog's listeners.
     */
    override val syncSignal: Signal<Any>?
        get() {
            teacherAssignmentFragment = TeacherAssignmentFragment()
            teacherAssignmentFragment!!.show(childFragmentManager, "DIALOG")
            return teacherAssignmentFragment?.visibilitySignal as Signal<Any>?
        }

    override val teacherAssignmentListener: HashMap<String, Signal<Any>>?
        get() = teacherAssignmentFragment?.onClickListeners() as HashMap<String, Signal<Any>>?

    override fun showSettings(classroomSettingPojo: ClassroomSettingPojo) {
        classroomSetting = classroomSettingPojo
    }

    /**
     * The cast throws unless the host is an AppCompatActivity; the toolbar becomes the action bar,
     * so the menu provider's items appear in it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter?.onMenuClicked()

        (activity as AppCompatActivity).setSupportActionBar(binding?.mstToolbar?.toolbar)

        // When a later destination sets RELOAD to true on this back-stack entry, the presenter
        // reopens the stored class position, or -1 when none is stored. The observer stops with
        // the view.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("RELOAD")
            ?.observe(viewLifecycleOwner) { shouldReload ->
                if (shouldReload) {
                    presenter?.openClassroom(viewModel.getClassPosition() ?: -1)
                }
            }

        binding?.vpClassroom?.adjustPagerFlingSensitivity()
    }

    /**
     * onAttach runs before onCreateView, so on a fresh instance presenter is still null and
     * loadMenu is skipped; it runs only when a presenter was set earlier.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter?.loadMenu()
    }

    /**
     * After any earlier pause, the four child dialogs are closed: assignments (dismissDialog),
     * teacher assignment (clearSelection), tutorial (showLoader) and activity classroom
     * (showEmptyView).
     */
    override fun onResume() {
        super.onResume()
        if (wasPaused) {
            dismissDialog()
            clearSelection()
            showLoader()
            showEmptyView()
        }
        // True only the first time this screen is recorded by the hosting activity
        val isFragmentChanged = (activity as BaseActivity).run {
            // The cast throws unless the host is a BaseActivity. fragmentIds belongs to the
            // activity, so this fragment id is recorded once for that activity's lifetime.
            if (BaseActivity.tracksFragments && !fragmentIds.contains(R.id.classroomFragment)) {
                fragmentIds.add(R.id.classroomFragment)
                true
            } else false
        }
        // Example: on the first resume the id is added and a full load runs (false); every later
        // resume only refreshes the menu.
        if (isFragmentChanged) presenter?.onVisibilityChanged(false) else presenter?.refreshMenu()
    }

    /**
     * onDestroyView also calls presenter.onPause, so when the view and the fragment are both
     * destroyed the presenter receives it twice.
     */
    override fun onDestroy() {
        presenter?.onPause()
        super.onDestroy()
    }

    /**
     * setTitle shows the URL in a full-screen dialog.
     */
    override fun setTitle(url: String) {
        FullScreenDialog(url).show(childFragmentManager, "DIALOG")
    }

    override fun onDestroyView() {
        // The binding is cleared before onPause reaches the presenter, so view updates made from
        // there fall through the null-safe binding calls.
        binding = null
        presenter?.onPause()
        super.onDestroyView()
    }

    override fun showClassrooms(classroomSubjects: List<ClassroomSubjectPojo>) {
        // Cached subjects; onCreateView uses them, together with the classroom details, to choose
        // between restoring and reloading.
        viewModel.setClassroomSubjects(classroomSubjects)
    }

    override fun isStudentRole(): Boolean {
        // True only while the class progress bar is visible: setEditable(true) shows it and
        // resetScroll hides it.
        return binding?.pbClass?.visibility == View.VISIBLE
    }

    /**
     * Fills the subject spinner in the same way setChildClassesSignal fills the class spinner.
     */
    override fun bindAssignmentSignal(subjectsList: List<String?>): Signal<Any> {
        return setupSpinner(
            binding?.spinnerSubject,
            subjectsList,
        )
    }

    override val classroomId: Int
        get() = viewModel.getClassroomId() ?: 0

    /**
     * Stored in the ViewModel; classroomId reads it back, or 0 when unset.
     */
    override fun selectClassroom(classroomId: Int) {
        viewModel.setClassroomId(classroomId)
    }

    /**
     * Example: setSwipeEnabled(true) shows the subject progress bar and hides the subject spinner
     * and its icon; false reverses this.
     */
    override fun setSwipeEnabled(enable: Boolean) {
        ViewUtil.toggleView(binding?.spinnerSubject, !enable)
        ViewUtil.toggleView(binding?.ivSubjectSpinner, !enable)
        ViewUtil.toggleView(binding?.pbSubject, enable)
    }

    /**
     * Puts the screen in its class-expired state: the pager, tabs, icon and progress bars are
     * hidden, the expiry message is shown, and both spinners stay visible but disabled.
     */
    override fun resetScroll() {
        ViewUtil.toggleView(binding?.tlClassroom, false)
        ViewUtil.toggleView(binding?.vpClassroom, false)
        ViewUtil.toggleView(binding?.ivSubjectSpinner, false)
        ViewUtil.toggleView(binding?.pbClass, false)
        ViewUtil.toggleView(binding?.pbSubject, false)
        ViewUtil.toggleView(binding?.llClassExpired, true)
        ViewUtil.toggleView(binding?.spinnerSubject, true)
        ViewUtil.toggleView(binding?.spinnerClass, true)
        binding?.spinnerSubject?.isEnabled = false
        binding?.spinnerClass?.isEnabled = false
    }

    override fun setUnreadCount(unreadCount: Int) {
        // A subject already shown is not picked again: the restore (ClassroomClassSelectListener) picks
        // the kept subject from that subject's own selection.
        binding?.spinnerSubject?.takeIf { it.selectedItemPosition != unreadCount }?.setSelection(unreadCount)
    }

    /**
     * The binding views are read when this is called, so it must run while the binding exists; the
     * keys name the card, button or downloads view each signal comes from.
     */
    override fun setClickListeners(): HashMap<String, Signal<Any>> {
        return object : HashMap<String, Signal<Any>>() {
            init {
                put("openSubjectSpinner", ViewUtil.createClickSignal(binding?.cvSubject))
                put("openJoinClass", ViewUtil.createClickSignal(binding?.btnJoinClass))
                put("openClassSpinner", ViewUtil.createClickSignal(binding?.cvClass))
                put("openDownloads", ViewUtil.createClickSignal(binding?.componentNoInternet?.viewDownloadsButton))
            }
        }
    }

    /**
     * Tab titles are removed by their text, and the titles are bound to pages by position.
     * Example: a non-student with sessions disabled and teacher content enabled gets [Assignments,
     * Teachers content].
     */
    override fun setStudentPagerAdapter(isStudent: Boolean) {
        val tabList = arrayListOf(
            getStringForLocale(context, R.string.teacherSession, null),
            getStringForLocale(context, R.string.assignments, null),
            getStringForLocale(context, R.string.teachersContent, null),
        )
        if (DashboardFeatureHelper.isSessionDisabled(requireContext()) || isStudent) {
            tabList.remove(getStringForLocale(context, R.string.teacherSession, null))
        }
        // True only when the feature flag is explicitly false; a missing feature pojo gives null,
        // which is not equal to false, so the teacher-content tab stays.
        val isEnableTeacherContent =
            DashboardFeatureHelper.getFeaturePojo(requireContext())?.classroom?.enableTeacherContent == false
        if (isEnableTeacherContent) {
            tabList.remove(getStringForLocale(context, R.string.teachersContent, null))
        }
        val args = Bundle()
        // Passes the notification data, possibly null, on to the pages.
        arguments?.let {
            args.putSerializable(
                "NOTIFICATION_DATA",
                it.getSerializableCompat("NOTIFICATION_DATA", UserNotificationDetailPojo::class.java)
            )
        }
        val adapter = context?.let {
            ClassroomPagerAdapter(childFragmentManager, lifecycle, tabList, it, args)
        }
        val studentIndex = 0L
        val sessionIndex = 1L
        val assignmentIndex = 2L
        // Students get items 1 and 2 (session and assignment indices); all other users get 0, 1
        // and 2.
        adapter?.let {
            if (isStudent) {
                it.addItem(sessionIndex)
                it.addItem(assignmentIndex)
            } else {
                it.addItem(studentIndex)
                it.addItem(sessionIndex)
                it.addItem(assignmentIndex)
            }
        }
        binding?.vpClassroom?.adapter = adapter
        // Keeps up to three pages on each side alive, so pages built from these lists are not
        // recreated while switching tabs.
        binding?.vpClassroom?.offscreenPageLimit = 3
        // Each tab's title is tabList[position], so tabList must line up with the adapter's pages
        // position by position.
        TabLayoutMediator(binding!!.tlClassroom, binding!!.vpClassroom) { tab, position ->
            tab.text = tabList[position]
        }.attach()
        binding?.tlClassroom?.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The tab is classified by the type createFragment returns for its position, and
                // one signal is emitted per matching page type.
                when (adapter?.createFragment(tab.position)) {
                    is com.ixrodor.features.dashboard.classroom.assignments.AssignmentsFragment -> assignmentsTabSignal.emit(true)
                    is TeacherContentFragment -> teacherContentSignal.emit(true)
                    is TeacherSessionFragment -> sessionSignal.emit(true)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

        })
    }

    /**
     * Stored in the ViewModel; pageIndex reads it back.
     */
    override fun setProgress(progress: Int) {
        viewModel.setSubjectId(progress)
    }

    override fun saveSubjectPosition(position: Int) {
        viewModel.setSubjectPosition(position)
    }

    override val selectionSignal: Signal<Any>
        get() = joinSignal

    /**
     * Shows the "no classes for this subject" toast.
     */
    override fun scrollToTop() {
        UserInterfaceUtil.showToast(context, getStringForLocale(context, R.string.noClassesForSubject, null), true)
    }

    override val assignmentsListener: HashMap<String, Signal<Any>>?
        get() = assignmentsFragment?.onClickListeners() as HashMap<String, Signal<Any>>?

    override fun clearList() {
        // Opens the subject spinner's dropdown by simulating a click; throws if the binding is
        // gone.
        binding!!.spinnerSubject.performClick()
    }

    override fun setViewPagerItem(gradeIndex: Int) {
        // A page change asked for before the pager is attached is deferred until it is attached;
        // the listener removes itself, so it applies only once.
        binding?.vpClassroom?.let {
            if (it.isAttachedToWindow) {
                binding?.vpClassroom?.setCurrentItem(gradeIndex)
            } else {
                it.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        it.removeOnAttachStateChangeListener(this)
                        binding?.vpClassroom?.setCurrentItem(gradeIndex)
                    }

                    override fun onViewDetachedFromWindow(v: View) {}
                })
            }
        }
    }

    /**
     * setEditable(true) swaps the class spinner for its progress bar; false swaps them back.
     */
    override fun setEditable(isEditable: Boolean) {
        ViewUtil.toggleView(binding?.spinnerClass, !isEditable)
        ViewUtil.toggleView(binding?.pbClass, isEditable)
    }

    /**
     * Reads the CLASSROOM preference, false when absent.
     */
    override fun isEmptyState(): Boolean {
        return PreferenceUtil.getPreferences(context).getBoolean("CLASSROOM", false)
    }

    /**
     * Stored in the ViewModel; settingsVersion reads it back.
     */
    override fun removeItemAt(itemPosition: Int) {
        viewModel.setCurrentChild(itemPosition)
    }

    /**
     * The "Teacher" role reads TEACHER_ASSIGNMENT; every other role reads ASSIGNMENTS. Both
     * default to false.
     */
    override fun hasPendingChanges(): Boolean {
        return PreferenceUtil.getPreferences(context).getBoolean(
            if (currentSearchQuery == "Teacher") {
                "TEACHER_ASSIGNMENT"
            } else {
                "ASSIGNMENTS"
            }, false
        )
    }

    /**
     * Loads the school logo into the toolbar after resolveNepalAssetUrl, with ic_default_school as
     * the fallback drawable.
     */
    override fun showNotice(notice: String?) {
        loadUrlIntoView(
            context,
            notice.resolveNepalAssetUrl(),
            binding?.mstToolbar?.schoolLogo!!,
            false,
            R.drawable.ic_default_school
        )
    }

    override fun showEmptyView() {
        activityClassroomFragment?.closeGracefully()
    }

    override fun clearSelection() {
        teacherAssignmentFragment?.closeGracefully()
    }

    override fun hideEmptyView() {
        // Opens the class spinner's dropdown by simulating a click.
        binding!!.spinnerClass.performClick()
    }

    /**
     * Same pattern as errorSignal: each read shows a new ActivityClassroomFragment and returns its
     * ready signal; filterMap reads its listeners.
     */
    override val dismissSignal: Signal<Any>?
        get() {
            activityClassroomFragment = ActivityClassroomFragment()
            activityClassroomFragment!!.show(childFragmentManager, "DIALOG")
            return activityClassroomFragment?.readySignal as Signal<Any>?
        }

    override fun dismissDialog() {
        assignmentsFragment?.closeGracefully()
    }

    /**
     * Stored in the ViewModel; the RELOAD observer in onViewCreated reopens this position.
     */
    override fun setSelectedTabIndex(viewPagerPosition: Int) {
        viewModel.setClassPosition(viewPagerPosition)
    }

    override fun setSelectedItem(classId: Int) {
        val context = context
        // Nothing is drawn without a context or when classId is 0. Example: setSelectedItem(3)
        // attaches a badge reading 3 at the toolbar's top end. Each call attaches a new badge.
        if (context.isNotNullOrEmpty() && classId != 0) {
            BadgeDrawable.create(context!!).apply {
                clearText()
                setNumber(classId)
                isVisible = true
                badgeGravity = BadgeDrawable.TOP_END
                setBackgroundColor(resolveColor(context, R.color.primary))
            }.run { BadgeUtils.attachBadgeDrawable(this, binding!!.mstToolbar.toolbar) }
        }
    }

    /** The presenter's teacher set-up: the teacher's class pages. */
    override fun hideLoader() {
        // The presenter's set-up runs again on the first resume: the pages are built once (pages of a
        // replaced adapter would stay subscribed to classroomSignal, detached).
        if (binding?.vpClassroom?.adapter == null) setTeacherPagerAdapter()
    }

    /** The presenter's student/parent set-up: the class pages; a lite account has no sessions page. */
    override fun setLoadingState(loading: Boolean) = setStudentPagerAdapter(loading)

    /** Emitted when the teacher's content tab is shown (the teacher-resources navigation). */
    override fun getNavigationSignal(): Signal<Any> = teacherContentSignal

    /**
     * Closes the tutorial dialog if one was shown.
     */
    override fun showLoader() {
        teacherPerformanceTutorialFragment?.closeGracefully()
    }

    override fun refreshScreen() {
        NavigationUtil.openStudentSearch(this)
    }

    /**
     * Holds up to four tabs, one per title in tabList.
     */
    override fun setTeacherPagerAdapter() {
        val tabList = arrayListOf(
            getStringForLocale(context, R.string.allStudents, null),
            getStringForLocale(context, R.string.sessions, null),
            getStringForLocale(context, R.string.assignments, null),
            getStringForLocale(context, R.string.teachersContent, null)
        )
        // The removal order matters: index 2 (Assignments) goes before index 1 (Sessions).
        // Example: with both disabled, [All students, Sessions, Assignments, Teachers content]
        // becomes [All students, Teachers content]; removing index 1 first would shift Assignments
        // to index 1, and removeAt(2) would then drop Teachers content.
        if (DashboardFeatureHelper.isAssignmentDisabled(requireContext())) {
            tabList.removeAt(2)
        }
        if (DashboardFeatureHelper.isSessionDisabled(requireContext())) {
            tabList.removeAt(1)
        }
        val adapter = TeacherClassroomPagerAdapter(childFragmentManager, lifecycle, tabList, requireContext())
        binding?.vpClassroom?.adapter = adapter
        // Keeps up to four pages alive on each side, and scrollable tabs keep four titles readable
        // on narrow screens.
        binding?.vpClassroom?.offscreenPageLimit = 4
        binding?.tlClassroom?.tabMode = TabLayout.MODE_SCROLLABLE
        TabLayoutMediator(binding!!.tlClassroom, binding!!.vpClassroom) { tab, position ->
            tab.text = tabList[position]
        }.attach()
        binding?.tlClassroom?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Unlike the student pager, this one emits only for the assignments and session
                // pages; teacherContentSignal is not emitted here.
                when (adapter.createFragment(tab.position)) {
                    is com.ixrodor.features.dashboard.classroom.assignments.AssignmentsFragment -> assignmentsTabSignal.emit(true)
                    is TeacherSessionFragment -> sessionSignal.emit(true)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

        })
    }

    /**
     * Elements of any other type are dropped.
     */
    override fun showSubjects(data: List<*>) {
        subjects = data.filterIsInstance<ChildClassPojo>()
    }

    /**
     * Cached in the ViewModel; getSavedData returns it as "classrooms".
     */
    override fun showTeachers(classroomDetails: List<*>) {
        viewModel.setClassroomDetails(classroomDetails)
    }

    /**
     * The old touch listener is cleared and null entries become empty strings. The returned signal
     * comes from createMstSpinnerAdapter and is cast unchecked to Signal<Any>.
     */
    private fun setupSpinner(spinner: AppCompatSpinner?, list: List<String?>): Signal<Any> {
        spinner?.setOnTouchListener(null)
        return spinner.createMstSpinnerAdapter(
            context, list.map { it.orEmpty() }, true,
        ) as Signal<Any>
    }
}
