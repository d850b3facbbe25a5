/*
 * Implements ParentActivityContract.View as the screen of the parent and teacher activity tab. It
 * fills bindings, shows dialogs and navigates, and leaves loading decisions to the presenter it is
 * handed. Each onResume builds a new ParentActivityPresenter. The methods that return a Signal
 * give the caller a stream for menu, click, refresh, class-picker and date-range events, and data
 * comes back through the show and set methods. The class list, the selected class id and the
 * recent activities are written to the view model's savedStateHandle. Whether "RECENT_ACTIVITIES"
 * is present there decides if a visit restores or reloads. Report screens get the current class,
 * the child and the class list, and the teacher variants add the student.
 */
package com.ixrodor.features.parentDashboard.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.util.Pair
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.datepicker.MaterialDatePicker
import com.ixrodor.databinding.DialogBottomsheetSubjectsBinding
import com.ixrodor.databinding.FragmentParentActivityBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.home.FullScreenDialog
import com.ixrodor.features.parentDashboard.activity.helper.adapters.ParentActivityClassAdapter
import com.ixrodor.features.parentDashboard.activity.helper.adapters.ParentActivityRecentAdapter
import com.ixrodor.features.parentDashboard.activity.helper.dialogs.BottomRangeDialog
import com.ixrodor.features.parentDashboard.activity.helper.pojos.ChildClassList
import com.ixrodor.features.parentDashboard.activity.helper.pojos.ChildClassPojo
import com.ixrodor.features.parentDashboard.activity.helper.pojos.DetailActivityResultPojo
import com.ixrodor.features.parentDashboard.activity.helper.pojos.RecentActivityTempPojo
import com.ixrodor.features.parentDashboard.activity.teacherHelper.pojos.ParentDetailPojo
import com.ixrodor.features.parentDashboard.activity.teacherHelper.pojos.StudentDetailPojo
import com.ixrodor.features.parentDashboard.home.activityPlatfrom.ActivityPlatformClickListeners
import com.ixrodor.features.parentDashboard.home.activityPlatfrom.ActivityPlatformFragment
import com.ixrodor.features.profile.helper.parent.ChildDetailPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.loadUrlIntoView
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

/**
 * The child activity tab: the child's (or, for a teacher, the student's) header, a class picker,
 * the usage stats for a date range, the four report cards (assignments, ebooks, Ivy, live
 * sessions) and the latest activities. Each card opens its own screen of the graph.
 */
class ParentActivityFragment : Fragment(), ParentActivityContract.View {

    /**
     * This is null between onDestroyView and the next onCreateView. Every access uses ?., so a
     * callback that arrives while there is no view does nothing.
     */
    var binding: FragmentParentActivityBinding? = null
    /**
     * Inflated again on each observeActivities call and cleared together with the view.
     */
    var subjectsBinding: DialogBottomsheetSubjectsBinding? = null
    /**
     * The JvmName keeps this setter's JVM signature apart from the setPresenter method below.
     * Nullability is not part of a JVM signature, so both would otherwise be
     * setPresenter(Presenter).
     */
    @set:JvmName("setPresenterValue")
    var presenter: ParentActivityContract.Presenter? = null

    private val job = Job()
    /**
     * The scope runs on the main dispatcher with job as its parent. It is cancelled only in
     * onDestroy, so it outlives each view.
     */
    val coroutineScope = CoroutineScope(Dispatchers.Main + job)

    /**
     * The fragment itself is the ViewModelStoreOwner, so the view model lives as long as the
     * fragment and survives view recreation.
     */
    private val ownerLazy: Lazy<ViewModelStoreOwner> = lazy { this }
    /**
     * The store, extras and factory lambdas all read the same owner.
     */
    private val viewModel: ParentActivityViewModel by createViewModelLazy(
        ParentActivityViewModel::class,
        ViewModelStoreLambda(ownerLazy),
        ViewModelExtrasLambda(ownerLazy),
        ViewModelFactoryLambda(this, ownerLazy)
    )

    /**
     * Rebuilt by each observeActivities call and dismissed when the view is destroyed.
     */
    private var classesSheet: BottomSheetDialog? = null
    private var rangeDialog: BottomRangeDialog? = null
    private var activityPlatformFragment: ActivityPlatformFragment? = null
    /**
     * Set by showChildProfile and read only when the report screen arguments are built.
     */
    private var selectedChild: ChildDetailPojo? = null
    /**
     * Never null: showClasses drops null entries and turns an absent list into an empty one.
     */
    private var childClasses: List<ChildClassPojo> = emptyList()
    private var currentClass: ChildClassPojo? = null
    /**
     * Created on the first setSelectedItem call and then reused, so a detach acts on the same
     * drawable that was attached.
     */
    private var badgeDrawable: BadgeDrawable? = null
    /**
     * Pull-to-refresh emits into it, and getRefreshSignal hands out this same instance.
     */
    private val refreshSignal = Signal<Any>()

    @JvmName("getViewModelOf")
    fun getViewModel(): ParentActivityViewModel = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentParentActivityBinding.inflate(inflater, container, false)
        // The swipe spinner is stopped at once. Then the refresh signal fires, and
        // onVisibilityChanged(false) asks for a fresh load instead of a restore.
        binding?.root?.setOnRefreshListener {
            binding?.root?.isRefreshing = false
            refreshSignal.emit(true)
            presenter?.onVisibilityChanged(false)
        }
        initialize()
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.setSupportActionBar(binding?.mstToolbar?.toolbar)
        // imageView1 shows only when the stored role is "Teacher".
        binding?.imageView1?.isVisible = getSelectedSubject() == "Teacher"
    }

    override fun onResume() {
        super.onResume()
        // The presenter cancels its scope on pause, so each visit gets a new one.
        ParentActivityPresenter(this)
        // presenter is whatever setPresenter last stored. The calls run in the order
        // onViewCreated, then onVisibilityChanged, then onResume.
        presenter?.onViewCreated()
        // Lists saved by an earlier visit are shown again without a request.
        val restore = viewModel.savedStateHandle?.contains("RECENT_ACTIVITIES") == true
        // For example, returning from a report screen after a list was saved passes true. A first
        // visit, with nothing saved yet, passes false.
        presenter?.onVisibilityChanged(restore)
        presenter?.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Lets the current presenter stop its work before the next resume replaces it.
        presenter?.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The sheet's content is subjectsBinding's root, so it is dismissed before that binding is
        // dropped.
        classesSheet?.dismiss()
        binding = null
        subjectsBinding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // This is the only place the fragment-level scope ends.
        coroutineScope.cancel()
    }

    override fun setPresenter(presenter: ParentActivityContract.Presenter) {
        this.presenter = presenter
    }

    override fun initialize() {
        binding?.apply {
            // Every label of the cards, chip and buttons is set in code through
            // getStringForLocale.
            tvNoClasses.text = getStringForLocale(context, R.string.noClassFound, null)
            subjectReport1.tvReportName.text = getStringForLocale(context, R.string.assignments, null)
            subjectReport2.tvReportName.text = getStringForLocale(context, R.string.eBooks, null)
            subjectReport3.tvReportName.text = getStringForLocale(context, R.string.interactiveVideos, null)
            subjectReport4.tvReportName.text = getStringForLocale(context, R.string.liveSessions, null)
            recentCard.tvRecentTitle.text = getStringForLocale(context, R.string.recentActivities, null)
            recentCard.tvNoActivity.text = getStringForLocale(context, R.string.noRecentActivities, null)
            chip2.text = getStringForLocale(context, R.string.viewAll, null)
            statsCard.firstButton.text = getStringForLocale(context, R.string.customRange, null)
            statsCard.secondButton.text = getStringForLocale(context, R.string.selectARange, null)
        }
    }

    // Menu

    override fun setupMenu(): HashMap<String, Signal<Any>> {
        // A new signal on each call, which is handed to the menu provider.
        val notificationSignal = Signal<Any>()
        // Adding the provider needs a view lifecycle. Without a view or an activity, the map still
        // returns the signal, but no provider is attached to it.
        if (view != null && activity != null) {
            // Bound to viewLifecycleOwner at RESUMED. The menu is added when the view resumes,
            // removed when it drops below that state, and removed for good when the view is
            // destroyed.
            activity?.addMenuProvider(
                SetupMenuProvider(this, notificationSignal),
                viewLifecycleOwner,
                Lifecycle.State.RESUMED
            )
        }
        // Callers look the signal up under the key "notification".
        return hashMapOf("notification" to notificationSignal)
    }

    override fun subscribeToNetworkChange(callback: (Boolean) -> Unit) {
        // Uses the network helper from the ivy utils package. That is not the NetworkUtil imported
        // above, which isConnected uses.
        com.ixrodor.ivy.utils.NetworkUtil.subscribeToNetworkChange(
            activity,
            NetworkChangeListener(this, callback)
        )
    }

    /**
     * True while offline: the toolbar shows the offline chip.
     */
    override fun setMenuVisible(visible: Boolean) {
        binding?.mstToolbar?.offlineChipLayout?.isVisible = visible
    }

    override fun hideMenu() {
        binding?.mstToolbar?.toolbar?.menu?.clear()
    }

    /**
     * Shows the number of unseen notifications on the toolbar; zero removes the badge.
     */
    override fun setSelectedItem(count: Int) {
        // Without a toolbar there is no view, so nothing is done.
        val toolbar = binding?.mstToolbar?.toolbar ?: return
        // For example, a count of 3 attaches a badge reading 3 to the notifications item. A later
        // 0 detaches that same drawable.
        val badge = badgeDrawable ?: BadgeDrawable.create(requireContext()).also { badgeDrawable = it }
        if (count != 0) {
            badge.number = count
            BadgeUtils.attachBadgeDrawable(badge, toolbar, R.id.notifications)
        } else {
            BadgeUtils.detachBadgeDrawable(badge, toolbar, R.id.notifications)
        }
    }

    // Common view duties

    override fun setClickListeners(): HashMap<String, Signal<Any>> = ClickSignalMap(this)

    /**
     * Checked against the context at call time. requireContext throws if the fragment is not
     * attached.
     */
    override fun isConnected(): Boolean = NetworkUtil.isConnected(requireContext())

    override fun onRetry() {
        // The snackbar is anchored to the activity's clMain coordinator. If the activity has none,
        // the anchor passed is null.
        UserInterfaceUtil.showNetworkErrorSnackbar(
            context,
            activity?.findViewById<CoordinatorLayout>(R.id.clMain)
        )
    }

    override fun showError(title: String?, message: String?) {
        UserInterfaceUtil.showErrorDialog(context, title, message)
    }

    override fun getViewContext(): Context? = context

    override fun getSavedArguments(): Bundle? = arguments

    /**
     * "Parent" or "Teacher": the role decides whose activity is shown.
     */
    override fun getSelectedSubject(): String = PreferenceUtil.getString(context, "ROLE")

    /**
     * The id of the child the parent picked on the home tab.
     */
    override fun getCurrentPage(): Int = PreferenceUtil.getString(context, "CHILD").toIntOrNull() ?: 0

    override fun getFilterParams(): HashMap<String, Any?> = SavedDataMap(this)

    override fun getRefreshSignal(): Signal<Any> = refreshSignal

    // Header

    override fun showChildProfile(child: ChildDetailPojo?) {
        // Only stored here. The header text arrives through showConfirmation.
        selectedChild = child
    }

    /**
     * subjectName fills the name and id the nickname. type is loaded as the photo url, with null
     * becoming an empty string, and mustShowFilePath toggles the lite chip.
     */
    override fun showConfirmation(subjectName: String?, id: String?, type: String?, mustShowFilePath: Boolean) {
        binding?.tvChildName?.text = subjectName
        binding?.tvChildNickname?.text = id
        binding?.chipLite?.isVisible = mustShowFilePath
        loadUrlIntoView(context, type ?: "", binding?.ivChildProfile)
    }

    /**
     * The four values fill the email, school, address and tutor credit fields, in that order.
     */
    override fun showReport(reportType: String?, itemTitle: String?, status: String?, description: String?) {
        binding?.tvChildEmail?.text = reportType
        binding?.tvChildSchool?.text = itemTitle
        binding?.tvChildAddress?.text = status
        binding?.tvTutorCredit?.text = description
    }

    override fun showSubjectName(name: String?) {
        // Kept as the nickname view's tag, not shown as text.
        binding?.tvChildNickname?.tag = name
    }

    override fun showTitle(value: String) {
        // Loads value as an image url into the toolbar's school logo, if that view exists.
        binding?.mstToolbar?.schoolLogo?.let { loadUrlIntoView(context, value, it) }
    }

    override fun showSubjects(subjects: java.util.ArrayList<*>?) {
        // Only ParentDetailPojo entries are kept, joined with ", ", and a null name becomes empty.
        // A null list sets the text to null.
        binding?.tvParents?.text =
            subjects?.filterIsInstance<ParentDetailPojo>()?.joinToString { it.parentName ?: "" }
        // When the parent names arrive, the header load is treated as finished.
        hideLoader()
    }

    override fun hideLoader() {
        binding?.progressBar?.isVisible = false
    }

    override fun showLoader() {
        binding?.progressBar?.isVisible = true
    }

    override fun showStudentDetails(student: StudentDetailPojo) {
        // Reuses the parent header path with the student's name, nickname and photo, and keeps the
        // lite chip hidden.
        showConfirmation(student.studentName, student.nickName, student.photoUrl, false)
    }

    /**
     * Closes the class picker when the tab is shown again.
     */
    override fun hideBottomSheet() {
        classesSheet?.dismiss()
    }

    override fun resetDataState() {
        // Shows the main progress bar. hideEmptyState and showClassDetails hide it again.
        binding?.progressBar?.isVisible = true
    }

    override fun clearState() {
        binding?.tvNoClasses?.isVisible = false
    }

    override fun clearList() {
        // Removing the adapter empties the list until showRecentActivities sets a new one.
        binding?.recentCard?.rvRecentActivities?.adapter = null
    }

    override fun refreshData() {
        // Shows the recent card spinner, which showOfflineState hides.
        binding?.recentCard?.recentProgress?.isVisible = true
    }

    /**
     * Checks the same key as onResume. showRecentActivities always writes this key, so an earlier
     * load counts even if its list was empty.
     */
    override fun isDataLoaded(): Boolean = viewModel.savedStateHandle?.contains("RECENT_ACTIVITIES") == true

    override fun refreshActivitiesIfNeeded() {
        // Asks for a load only when no recent activities are saved.
        if (!isDataLoaded()) presenter?.onVisibilityChanged(false)
    }

    // Activity-on-platform guide

    override fun isLoading(): Boolean = activityPlatformFragment?.isAdded == true

    override fun openActivityDialog(): Signal<Boolean> {
        val dialog = ActivityPlatformFragment()
        // The dialog is kept so that getClickListeners and clearFilters can reach it. Each call
        // replaces the earlier reference.
        activityPlatformFragment = dialog
        dialog.show(childFragmentManager, "ACTIVITY")
        return dialog.shownSignal
    }

    /**
     * Requires openActivityDialog to have run first, otherwise the !! throws.
     */
    override fun getClickListeners(): ActivityPlatformClickListeners =
        activityPlatformFragment!!.onClickListeners()

    override fun clearFilters() {
        // Does nothing if no guide dialog was ever opened.
        activityPlatformFragment?.closeGracefully()
    }

    override fun showTitleText(string: String) {
        // Each call shows a new full-screen dialog with the given text.
        FullScreenDialog(string).show(childFragmentManager, "DIALOG")
    }

    // Classes

    override fun showClasses(cachedClasses: List<ChildClassPojo?>?) {
        // Null entries are dropped, and a copy of the list is saved as an ArrayList.
        childClasses = cachedClasses?.filterNotNull() ?: emptyList()
        viewModel.savedStateHandle?.set("CLASSES_LIST", ArrayList(childClasses))
        // The class switch icon shows only when there are two or more classes. A single class
        // hides it.
        binding?.imageView2?.isVisible = childClasses.size > 1
    }

    override fun setStatsVisible(visible: Boolean) {
        // When visible is true there are no classes: the notice shows and the assignment and live
        // session cards hide.
        binding?.tvNoClasses?.isVisible = visible
        binding?.subjectReport1?.root?.isVisible = !visible
        binding?.subjectReport4?.root?.isVisible = !visible
    }

    override fun hideEmptyState() {
        binding?.progressBar?.isVisible = false
    }

    override fun showClassDetails(selectedClass: ChildClassPojo?) {
        currentClass = selectedClass
        // Only the class id is saved. A null class or id leaves the earlier saved value in place.
        selectedClass?.classId?.let { viewModel.savedStateHandle?.set("SELECTED_CLASS", it) }
        binding?.progressBar?.isVisible = false
    }

    override fun showRange(startDate: String?, endDate: String?) {
        // startDate fills the class name view and endDate the subject name view.
        binding?.tvClassName?.text = startDate
        binding?.tvSubjectName?.text = endDate
    }

    override fun setSwipeEnabled(enabled: Boolean) {
        // root is the pull-to-refresh layout, so this turns swiping on or off.
        binding?.root?.isEnabled = enabled
    }

    /**
     * Ivy classes have the Ivy report card.
     */
    override fun setRefreshing(value: Boolean) {
        binding?.subjectReport3?.root?.isVisible = value
    }

    /**
     * Ebook classes (neither Ivy nor general) have the ebook report card.
     */
    override fun setCalendarEnabled(enabled: Boolean) {
        binding?.subjectReport2?.root?.isVisible = enabled
    }

    /**
     * Builds the class picker sheet; it is shown by the class chip and closed by its buttons.
     */
    override fun observeActivities(page: Int, it: List<*>?): Signal<Any> {
        // Each call builds a new sheet and binding, so the labels and the adapter follow the
        // latest page and list.
        classesSheet = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        subjectsBinding = DialogBottomsheetSubjectsBinding.inflate(LayoutInflater.from(context))
        classesSheet?.setContentView(subjectsBinding!!.root)
        subjectsBinding?.continueText?.text = getStringForLocale(context, R.string.continueP, null)
        subjectsBinding?.selectSubjectText?.text = getStringForLocale(context, R.string.selectClass, null)
        // The adapter gets page and only the ChildClassPojo entries. A pick comes out through
        // adapter.clickSignal.
        val adapter = ParentActivityClassAdapter(page, it?.filterIsInstance<ChildClassPojo>())
        subjectsBinding?.subjectRecycler?.layoutManager = LinearLayoutManager(context)
        subjectsBinding?.subjectRecycler?.adapter = adapter
        return adapter.clickSignal
    }

    override fun hideDialog() {
        // Shows the picker built by observeActivities. Before that call there is no sheet, so
        // nothing happens.
        classesSheet?.show()
    }

    override fun hideProgress() {
        // Dismisses the class picker sheet.
        classesSheet?.dismiss()
    }

    override fun setSelectedClassIndex(index: Int) {
        // index is a string resource id, not a position. Its text becomes the stats card title.
        binding?.statsCard?.titleText?.text = getStringForLocale(context, index, null)
    }

    // Date range and stats

    override fun getReportSignal(reportType: Int): Signal<Any> {
        // The dialog is kept so that resetFilters can dismiss it.
        val dialog = BottomRangeDialog(reportType)
        rangeDialog = dialog
        dialog.show(childFragmentManager, "RANGE")
        return dialog.rangeSignal
    }

    override fun resetFilters() {
        rangeDialog?.dismiss()
    }

    override fun getDateRangeSignal(startDate: Long, endDate: Long, argument: Int): Signal<Any> {
        // A new signal for each picker, fed only by the positive button.
        val signal = Signal<Any>()
        // argument is a string resource id, used for the picker title.
        val picker = MaterialDatePicker.Builder.dateRangePicker()
            .setTitleText(getStringForLocale(context, argument, null))
            .setSelection(Pair(endDate, startDate))
            .build()
        // A selection missing either end emits nothing. A full one emits [start, end] as the
        // picker's millisecond values.
        picker.addOnPositiveButtonClickListener { selection ->
            val start = selection.first ?: return@addOnPositiveButtonClickListener
            val end = selection.second ?: return@addOnPositiveButtonClickListener
            signal.emit(listOf(start, end))
        }
        picker.show(childFragmentManager, "CALENDAR")
        return signal
    }

    override fun setLoadingVisible(visible: Boolean) {
        // Hides the subtitle while loading and shows it otherwise.
        binding?.statsCard?.subtitleText?.isVisible = !visible
    }

    override fun showNotice(notice: String, date: String) {
        // notice and date are joined with " - ".
        binding?.statsCard?.subtitleText?.text = "$notice - $date"
    }

    override fun setBottomSheetVisible(visibility: Boolean) {
        // This spinner belongs to the stats card and is separate from the main progress bar.
        binding?.statsCard?.progressBar?.isVisible = visibility
    }

    /**
     * The stats card's six tiles are filled in pairs. This method fills the two login tiles,
     * showMessage the two credit tiles, and showDownloadLink the session time and monthly usage
     * tiles.
     */
    override fun showSnackbar(text: String, link: String) {
        binding?.statsCard?.statOne?.apply {
            tvStatTitle.text = getStringForLocale(context, R.string.totalLogins, null)
            tvStatNumber.text = text
        }
        binding?.statsCard?.statTwo?.apply {
            tvStatTitle.text = getStringForLocale(context, R.string.averageLogins, null)
            tvStatNumber.text = link
        }
    }

    override fun showMessage(title: String, message: String) {
        binding?.statsCard?.statThree?.apply {
            tvStatTitle.text = getStringForLocale(context, R.string.creditsUsed, null)
            tvStatNumber.text = title
        }
        binding?.statsCard?.statFour?.apply {
            tvStatTitle.text = getStringForLocale(context, R.string.totalCredits, null)
            tvStatNumber.text = message
        }
    }

    override fun showDownloadLink(subject: String, date: String) {
        binding?.statsCard?.statFive?.apply {
            tvStatTitle.text = getStringForLocale(context, R.string.averageSessionTime, null)
            tvStatNumber.text = subject
        }
        binding?.statsCard?.statSix?.apply {
            tvStatTitle.text = getStringForLocale(context, R.string.monthlyUsage, null)
            tvStatNumber.text = date
        }
    }

    override fun showEmptyState(message: String) {
        // message goes into the last-updated line.
        binding?.tvLastUpdated?.text = message
    }

    // Recent activities

    override fun formatDateRange(midayDate: String, historyDate: String): String = "$midayDate $historyDate"

    override fun showRecentActivities(it: List<*>?) {
        // Only RecentActivityTempPojo entries are kept. A null list counts as empty and is still
        // saved, so isDataLoaded becomes true.
        val list = it?.filterIsInstance<RecentActivityTempPojo>() ?: emptyList()
        viewModel.savedStateHandle?.set("RECENT_ACTIVITIES", ArrayList(list))
        binding?.recentCard?.rvRecentActivities?.apply {
            // A new layout manager and adapter are set on each call.
            layoutManager = LinearLayoutManager(context)
            adapter = ParentActivityRecentAdapter(list)
        }
        // The no-activity text shows exactly when the filtered list is empty.
        binding?.recentCard?.tvNoActivity?.isVisible = list.isEmpty()
    }

    override fun showOfflineState() {
        // Hides the spinner that refreshData shows.
        binding?.recentCard?.recentProgress?.isVisible = false
    }

    override fun setRecentCardVisible(visible: Boolean) {
        binding?.recentCard?.root?.isVisible = visible
    }

    // Report screens

    private fun childArguments(): Bundle = bundleOf(
        "CHILD_CLASS" to currentClass,
        "CHILD_DETAIL" to selectedChild,
        "CHILD_CLASSES" to ChildClassList(childClasses)
    )

    /**
     * Ivy report of the parent's child.
     */
    override fun showClassSubjects(tuple: ChildClassPojo?, it: List<*>?) {
        // Only ChildClassPojo entries go into CLASSES, and a null list gives an empty one.
        findNavController().navigate(
            R.id.parent_ivy,
            bundleOf("CLASS_ID" to tuple, "CLASSES" to ArrayList(it?.filterIsInstance<ChildClassPojo>() ?: emptyList()))
        )
    }

    /**
     * Ivy report of the teacher's student.
     */
    override fun showSelectedClass(tuple: ChildClassPojo?, it: List<*>, studentDetailPojo: StudentDetailPojo?) {
        // The teacher destination gets the same two keys plus STUDENT.
        findNavController().navigate(
            R.id.teacher_ivy,
            bundleOf(
                "CLASS_ID" to tuple,
                "CLASSES" to ArrayList(it.filterIsInstance<ChildClassPojo>()),
                "STUDENT" to studentDetailPojo
            )
        )
    }

    /**
     * Assignments of the parent's child.
     */
    override fun showLoading() {
        // The arguments are CHILD_CLASS, CHILD_DETAIL and CHILD_CLASSES, with the class list
        // wrapped as ChildClassList.
        findNavController().navigate(R.id.childAssignmentFragment, childArguments())
    }

    override fun showStudentDetail(student: StudentDetailPojo) {
        // Same destination as the parent case, with the student added under STUDENT.
        findNavController().navigate(
            R.id.childAssignmentFragment,
            childArguments().apply { putParcelable("STUDENT", student) }
        )
    }

    /**
     * Live sessions of the parent's child.
     */
    override fun showEmptyActivities() {
        // Uses the same child arguments as the assignments screen.
        findNavController().navigate(R.id.liveSessionsFragment, childArguments())
    }

    override fun showStudentSummary(student: StudentDetailPojo) {
        // Same destination as the parent case, with the student added.
        findNavController().navigate(
            R.id.liveSessionsFragment,
            childArguments().apply { putParcelable("STUDENT", student) }
        )
    }

    /**
     * Ebooks of the parent's child.
     */
    override fun scrollToTop() {
        // The parent and teacher ebook screens are separate destinations, unlike the assignments
        // and live session screens.
        findNavController().navigate(R.id.parent_activity_ebook, childArguments())
    }

    override fun showStudentStats(student: StudentDetailPojo) {
        // Goes to the teacher ebook screen with the child arguments and STUDENT.
        findNavController().navigate(
            R.id.teacher_activity_ebook,
            childArguments().apply { putParcelable("STUDENT", student) }
        )
    }

    override fun showDetailedActivity(result: DetailActivityResultPojo) {
        // Only the detailed result is passed, without the child arguments.
        findNavController().navigate(
            R.id.recentActivitiesFragment,
            bundleOf("DETAILED_ACTIVITIES" to result)
        )
    }

    override fun showDetailResult(result: DetailActivityResultPojo, student: StudentDetailPojo) {
        // Same destination as showDetailedActivity, with the student added.
        findNavController().navigate(
            R.id.recentActivitiesFragment,
            bundleOf("DETAILED_ACTIVITIES" to result, "STUDENT" to student)
        )
    }

    override fun reloadData() {
        // Opens notifications with no arguments.
        findNavController().navigate(R.id.notificationsFragment)
    }

    override fun dismiss() {
        // Goes back one step in the navigation graph.
        findNavController().navigateUp()
    }
}
