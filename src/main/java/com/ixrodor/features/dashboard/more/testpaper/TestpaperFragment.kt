/*
 * Shows one tab's test papers in a grid and serves as the passive view of a presenter that it
 * creates in onCreateView and that drives it through TestpaperContract.View callbacks. The
 * presenter has this fragment build four bottom sheets (filter, generate, options menu and grading
 * history), hand back click Signals wired to their views, switch between loading, empty,
 * no-internet and list layouts, and navigate with Bundles keyed by fixed strings. Each sheet and
 * its binding exist only after the presenter calls the matching builder method, so that builder
 * must run before any method that shows, dismisses or wires that sheet. Grid item actions either
 * open a screen directly or store the chosen SubjectHistory for later presenter actions through
 * getSelectedSubject. Count changes go out through onTabSet together with this tab's position and
 * type.
 */
package com.ixrodor.features.dashboard.more.testpaper

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixrodor.chatroom.extensions.getStringX
import com.ixrodor.chatroom.utils.ChatConstants
import com.ixrodor.databinding.FragmentTestpaperBinding
import com.ixrodor.databinding.GenerateTestpaperBottomsheetBinding
import com.ixrodor.databinding.TestpaperFilterBottomsheetBinding
import com.ixrodor.databinding.TestpaperGradingHistoryBottomsheetBinding
import com.ixrodor.databinding.TestpaperMenuBottomsheetBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.home.FullScreenDialog
import com.ixrodor.features.dashboard.home.testYourself.testpaper.TestpaperPopUpFragment
import com.ixrodor.features.dashboard.home.testYourself.testpaper.onClickListeners
import com.ixrodor.features.dashboard.home.testYourself.testpaper.OnClickListeners
import com.ixrodor.features.dashboard.more.testpaper.generateTestpaper.step1.helper.pojo.TestpaperSubjectsPojoItem
import com.ixrodor.features.dashboard.more.testpaper.helper.adapter.TestpaperGridAdapter
import com.ixrodor.features.dashboard.more.testpaper.helper.adapter.TestpaperSubmissionHistoryAdapter
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.SubjectHistory
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.TestpaperHistoryPojo
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.TestpaperSubmissionHistoryPojo
import com.ixrodor.ivy.utils.NetworkUtil as IvyNetworkUtil
import com.ixrodor.nepal.R
import com.ixrodor.utils.NavigationUtil
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.extensions.resolveColor
import com.ixrodor.utils.isNotNull
import com.ixrodor.utils.setOnConfirmListener
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * testpaperType decides the empty-state text, whether the generate button and generate grid item
 * appear ("standard"), the submission date ("custom") and an extra bundle flag ("competency");
 * position and onTabSet are used only to report this tab's count in setCurrentPage.
 */
class TestpaperFragment(
	private val testpaperType: String = "standard",
	private val position: Int = 0,
	private val onTabSet: (Triple<Int, Int, String>) -> Unit = {}
) : Fragment(), TestpaperContract.View {

	// Item last picked through the more or score action; getSelectedSubject returns an empty
	// SubjectHistory while this is null.
	private var subjectHistory: SubjectHistory? = null
	// Renamed JVM setter, because the property's generated setPresenter(Presenter) would clash
	// with the overridden setPresenter of the same signature.
	@set:JvmName("setPresenterValue")
	lateinit var presenter: TestpaperContract.Presenter
	internal var binding: FragmentTestpaperBinding? = null
	// Column count kept across reloads, so setTestPapers rebuilds its GridLayoutManager with
	// whatever hideEmptyState last chose.
	private var spanCount = 1
	// Set on every pause and never cleared, so each resume after the first pause calls onReload.
	private var refreshPending: Boolean = false
	// Current list; updateProgress removes from it by index and shows its size as the title count.
	private var testpapers = ArrayList<SubjectHistory>()
	// Created in getRetrySignal; until then getClickListener returns null and onReload does
	// nothing.
	private var popUpFragment: TestpaperPopUpFragment? = null
	internal var menuBottomSheetBinding: TestpaperMenuBottomsheetBinding? = null
	// Built by showPopup; like the other lateinit dialogs, using it before its builder ran throws
	// UninitializedPropertyAccessException.
	private lateinit var optionBottomSheetDialog: BottomSheetDialog
	private lateinit var layoutManager: GridLayoutManager
	private lateinit var gridAdapter: TestpaperGridAdapter
	// Generate sheet, built by onDismiss.
	private lateinit var bottomSheetDialog: BottomSheetDialog
	private var generateBottomSheetBinding: GenerateTestpaperBottomsheetBinding? = null
	private var filterBottomSheetBinding: TestpaperFilterBottomsheetBinding? = null
	private var gradingHistoryBottomSheetBinding: TestpaperGradingHistoryBottomsheetBinding? = null
	// Grading history sheet, built by clearSelection.
	private lateinit var historyBottomSheetDialog: BottomSheetDialog
	// Filter sheet, built by hideRefresh.
	private lateinit var filterBottomSheetDialog: BottomSheetDialog
	// Null until showSubjects runs; when true it disables generation both in updateItemState and
	// in the grid adapter.
	private var allSubjectsInactive: Boolean? = null

	private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + Job())

	// Clears every filter input and the search field, then has the presenter drop its subject
	// filter and search with an empty query, which returns the list to its unfiltered state.
	override fun showLoader() {
		filterBottomSheetBinding?.etSearch?.setText("")
		filterBottomSheetBinding?.etSubjects?.text?.clear()
		binding?.searchTestpaper?.reset()
		presenter.resetSubjectId()
		presenter.onSearchTextChanged("")
	}

	// A role of exactly "Teacher" reads TESTPAPER_TEACHER and any other role reads
	// TESTPAPER_STUDENT; a missing flag counts as false.
	override fun isUserLoggedIn(): Boolean {
		val prefs = PreferenceUtil.getPreferences(context)
		return prefs.getBoolean(
			if (getSubjectName() == "Teacher") "TESTPAPER_TEACHER"
			else "TESTPAPER_STUDENT", false
		)
	}

	// Switches to the no-test-papers layout and labels the generate button with the given count;
	// the button is visible only for the "standard" type.
	override fun updateItemState(totalItems: Int, isEnabled: Boolean) {
		binding?.btnGenerateTestpaper?.text =
			context.getStringWithArgs(R.string.generateTestpaperCount, totalItems)
		binding?.btnGenerateTestpaper?.isEnabled = isEnabled
		binding?.btnGenerateTestpaper?.setBackgroundColor(
			if (isEnabled) context.resolveColor(R.color.primary)
			else context.resolveColor(R.color.silver500)
		)
		ViewUtil.toggleView(binding?.btnGenerateTestpaper, testpaperType == "standard")
		ViewUtil.toggleView(binding?.progressBar, false)
		ViewUtil.toggleView(binding?.rvTestpapers, false)
		ViewUtil.toggleView(binding?.fabFilter, false)
		ViewUtil.toggleView(binding?.llNoTestpapers, true)
		binding?.swipeRefresh?.isRefreshing = false

		// Inactive subjects override isEnabled, so the button stays disabled and grey even when
		// items are available.
		if (allSubjectsInactive == true) {
			binding?.btnGenerateTestpaper?.isEnabled = false
			binding?.btnGenerateTestpaper?.setBackgroundColor(
				context.resolveColor(
					R.color.silver500
				)
			)
		}
	}

	// Opens the filter sheet built in hideRefresh.
	override fun hideProgress() {
		filterBottomSheetDialog.show()
	}

	// Opens the assignment screen for this item; CLASS carries the subject id, and
	// COMPETENCYTESTPAPER is added only for the competency type.
	override fun showSubjectDetails(subjectHistory: SubjectHistory) {
		val bundle = Bundle()
		bundle.putSerializable("TESTPAPER_HISTORY", subjectHistory)
		bundle.putSerializable("CLASS", subjectHistory.subjectId)
		if (testpaperType == "competency") {
			bundle.putBoolean("COMPETENCYTESTPAPER", true)
		}
		findNavController().navigate(
			R.id.action_testpaperFragment_to_giveAssignmentFragment, bundle, null, null
		)
	}

	// Fills the sheet that showResult already titled and opened, then ends its loading state.
	override fun setTestpaperGradingHistory(
		gradingHistory: List<TestpaperSubmissionHistoryPojo>,
		subjectHistory: SubjectHistory,
	) {
		val adapter = TestpaperSubmissionHistoryAdapter(
			gradingHistory
		) { submission ->
			// Opening a submission closes the history sheet first
			showNoInternet()
			// Self-grading, not in edit mode, with the picked submission's id added to the bundle.
			showSubmission(subjectHistory, true, false, submission as TestpaperSubmissionHistoryPojo?)
		}
		val linear = LinearLayoutManager(context)
		gradingHistoryBottomSheetBinding?.rvHistory?.adapter = adapter
		gradingHistoryBottomSheetBinding?.rvHistory?.layoutManager = linear

		setGradingHistoryLoading(false)
	}

	override fun setPresenter(presenter: TestpaperContract.Presenter) {
		this.presenter = presenter
	}

	override fun onCancel() {
		bottomSheetDialog.dismiss()
	}

	// Exactly one of the progress bar and the content is visible.
	fun setGradingHistoryLoading(isLoading: Boolean) {
		ViewUtil.toggleView(gradingHistoryBottomSheetBinding?.progressBar, isLoading)
		ViewUtil.toggleView(gradingHistoryBottomSheetBinding?.svMain, !isLoading)
	}

	// Each Signal binds to the view present at call time; a view whose binding is still null gets
	// no listener and its signal never emits, so the filter and generate sheets must be built
	// before this runs.
	override fun setClickListeners(): HashMap<String, Signal<Any>> {
		return object : HashMap<String, Signal<Any>>() {
			init {
				// Each entry emits when its view is clicked
				fun clickSignal(view: View?): Signal<Any> {
					val signal = Signal<Any>()
					view?.setOnClickListener { signal.emit(Unit) }
					return signal
				}
				put("back", clickSignal(binding?.ivBackButton))
				put("generate", clickSignal(binding?.btnGenerateTestpaper))
				put("filter", clickSignal(binding?.fabFilter))
				put("changeFilter", clickSignal(binding?.btnChangeFilter))
				put("activity", clickSignal(binding?.ivActivity))
				put("openDownloads", clickSignal(binding?.componentNoInternet?.viewDownloadsButton))
				put("applyFilter", clickSignal(filterBottomSheetBinding?.btnApply))
				put("resetFilter", clickSignal(filterBottomSheetBinding?.btnResetFilter))
				put("closeFilterBottomsheet", clickSignal(filterBottomSheetBinding?.ivBottomBack))
				put("closeBottomsheet", clickSignal(generateBottomSheetBinding?.ivClose))
				put("normal", clickSignal(generateBottomSheetBinding?.mcNormalTestpaper))
				put("selfGrading", clickSignal(generateBottomSheetBinding?.mcSelfTestpaper))
			}
		}
	}

	// Closes the filter sheet.
	override fun showEmptyState() {
		filterBottomSheetDialog.dismiss()
	}

	// Deletion happens only after the user confirms; without a context the description is empty.
	override fun showDeleteAlertDialog(subjectHistory: SubjectHistory) {
		UserInterfaceUtil.showConfirmDialogDefaults(
			context = context,
			title = context.getStringForLocale(R.string.deleteTestpaper),
			description = SpannableString.valueOf(context?.getString(R.string.deleteTestpaperMessage) ?: ""),
			textColor = context.resolveColor(R.color.danger),
			firstButtonTitle = context.getStringForLocale(R.string.yesDelete),
		).setOnConfirmListener {
			presenter.deleteTestpaper(subjectHistory)
		}
	}

	override fun isConnected(): Boolean {
		return NetworkUtil.isNetworkAvailable(context)
	}

	// Both sides are lowercased, so the type matches in any casing; an unrecognised type falls
	// back to the standard message.
	override fun initialize() {
		binding?.tvNoFilterResult?.text = context.getStringForLocale(R.string.noTestpaperResultFound)
		binding?.btnChangeFilter?.text = context.getStringForLocale(R.string.changeFilters)
		binding?.fabFilter?.text = context.getStringForLocale(R.string.filters)
		binding?.tvNoResource?.text = context.getStringForLocale(R.string.noTestpaperResource)
		binding?.tvNoTestpaper?.text = when (testpaperType.lowercase()) {
			"standard".lowercase() -> context.getStringForLocale(R.string.noStandardTestpapers)
			"custom".lowercase() -> context.getStringForLocale(R.string.noCustomTestpapers)
			"competency".lowercase() -> context.getStringForLocale(R.string.noCompetencyTestpapers)
			"predefined".lowercase() -> context.getStringForLocale(R.string.noPredefinedTestpapers)
			"examPaper".lowercase() -> context.getStringForLocale(R.string.noExamTestpapers)
			else -> context.getStringForLocale(R.string.noStandardTestpapers)
		}
	}

	// true shows the no-filter-result layout and hides the list, false does the reverse; the
	// change-filter button is shown either way, and the filter button is hidden.
	override fun setRefreshing(isRefreshing: Boolean) {
		ViewUtil.toggleView(binding?.llNoFilterResult, isRefreshing)
		ViewUtil.toggleView(binding?.rvTestpapers, !isRefreshing)
		ViewUtil.toggleView(binding?.btnChangeFilter, true)
		ViewUtil.toggleView(binding?.fabFilter, false)
		ViewUtil.toggleView(binding?.llNoTestpapers, false)
		binding?.swipeRefresh?.isRefreshing = false
	}

	// The entry is removed from the list before the adapter is notified. For "standard" the
	// adapter carries an extra generate item, so list index 2 maps to adapter position 3. The new
	// size updates the title and goes out through onTabSet. Once the list is empty the empty
	// layout appears, with generation enabled only when totalItems is above zero.
	override fun updateProgress(position: Int, totalItems: Int) {
		testpapers.removeAt(position)
		gridAdapter.notifyItemRemoved(
			if (testpaperType == "standard") position + 1 else position
		)
		setSelectedTab(testpapers.size)
		setCurrentPage(testpapers.size)
		if (testpapers.size == 0) {
			updateItemState(totalItems, totalItems > 0)
		}
	}

	// Always stops the swipe spinner; isVisible controls only the progress bar.
	override fun setLoadingVisible(isVisible: Boolean) {
		binding?.swipeRefresh?.isRefreshing = false
		ViewUtil.toggleView(binding?.progressBar, isVisible)
	}

	// The snackbar is anchored to the activity's clMain layout.
	override fun onRetry() {
		UserInterfaceUtil.showNetworkErrorSnackbar(
			context,
			activity?.findViewById<CoordinatorLayout>(R.id.clMain)
		)
	}

	// Closes the generate sheet, then opens step 1 of generation with the history and the grading
	// mode.
	override fun showHistory(isSelfGrading: Boolean, testpaperHistoryPojo: TestpaperHistoryPojo) {
		val bundle = Bundle()
		bundle.putBoolean("Self-grading Testpaper", isSelfGrading)
		bundle.putSerializable("TESTPAPER_HISTORY", testpaperHistoryPojo)
		onCancel()
		findNavController().navigate(
			R.id.action_testpaperFragment_to_generateTestpaperStep1Fragment, bundle, null, null
		)
	}

	// Opens the grading history sheet in its loading state; setTestpaperGradingHistory later fills
	// the list.
	override fun showResult(subjectHistory: SubjectHistory) {
		gradingHistoryBottomSheetBinding?.tvHistoryTitle?.text = context.getStringWithArgs(
			R.string.testpaperGradingHistoryTitle,
			subjectHistory.title,
			subjectHistory.subjectName
		)
		setGradingHistoryLoading(true)
		historyBottomSheetDialog.show()
	}

	// message goes into the description; tapping the button asks the presenter to resend the
	// verification email.
	override fun showVerificationDialog(message: String?) {
		UserInterfaceUtil.showAlertDialog(
			context = context,
			title = context.getStringForLocale(R.string.verifyEmailTitle),
			message = context.getStringWithArgs(R.string.verifyEmailDesc, message),
			okayText = context.getStringForLocale(R.string.resendVerification),
			buttonColor = context.resolveColor(R.color.primary)
		).listen {
			presenter.resendEmailVerification()
		}
	}

	override fun hideEmptyState() {
		// Toggles between one and two columns
		if (layoutManager.spanCount == 1) {
			layoutManager.spanCount = 2
			// Stored so a later setTestPapers keeps this column count.
			spanCount = 2
			binding?.ivActivity?.setImageResource(R.drawable.ic_activity)
		} else {
			layoutManager.spanCount = 1
			spanCount = 1
			binding?.ivActivity?.setImageResource(R.drawable.ic_grid)
		}
		// Rebinds every item so each can lay itself out for the new column count.
		gridAdapter.notifyItemRangeChanged(0, gridAdapter.itemCount)
	}

	// Closes the grading history sheet.
	override fun showNoInternet() {
		historyBottomSheetDialog.dismiss()
	}

	// Opens the generate sheet built in onDismiss.
	override fun onConfirm() {
		bottomSheetDialog.show()
	}

	// true shows the no-internet panel with its texts and hides the main view.
	// setLoadingVisible(!enabled) then shows the progress bar only when enabled is false, and
	// isNoFilterResult hides it again.
	override fun setButtonsEnabled(enabled: Boolean, isNoFilterResult: Boolean) {
		ViewUtil.toggleView(binding?.rlNoInternet, enabled)
		ViewUtil.toggleView(binding?.networkAvailableView, !enabled)
		binding?.swipeRefresh?.isRefreshing = false
		if (enabled) {
			binding?.componentNoInternet?.noInternetText?.text =
				context.getStringForLocale(R.string.noInternetConnection)
			binding?.componentNoInternet?.seemsNoInternetText?.text =
				context.getStringForLocale(R.string.itSeemsNoInternetShort)
			binding?.componentNoInternet?.viewDownloadsButton?.text =
				context.getStringX(R.string.viewDownloads)
		}
		setLoadingVisible(!enabled)
		if (isNoFilterResult) {
			ViewUtil.toggleView(binding?.progressBar, false)
		}
	}

	override fun getClickListener() = popUpFragment?.let { OnClickListeners(it) }

	// A plain grid tap passes false, null, null and so leaves out IS_ATTEMPT and SUBMISSION_ID. A
	// subject tap passes true, true, null and adds IS_ATTEMPT true. GIVE_ASSIGNMENT is always
	// true.
	override fun showSubmission(
		subjectHistory: SubjectHistory,
		isSelfGrading: Boolean,
		isEdit: Boolean?,
		testpaperSubmission: TestpaperSubmissionHistoryPojo?
	) {
		val bundle = Bundle()
		bundle.putSerializable("TESTPAPER_HISTORY", subjectHistory)
		bundle.putBoolean("Self-grading Testpaper", isSelfGrading)
		bundle.putString("TESTPAPER_TYPE", testpaperType)
		if (isEdit.isNotNull())
			bundle.putBoolean("IS_ATTEMPT", isEdit ?: false)
		if (testpaperSubmission.isNotNull())
			bundle.putString("SUBMISSION_ID", testpaperSubmission?.testPaperSubmissionId)
		bundle.putBoolean("GIVE_ASSIGNMENT", true)
		findNavController().navigate(
			R.id.action_testpaperFragment_to_viewTestpaperFragment, bundle, null, null
		)
	}

	// Forwards each connectivity change from the activity-level subscription to the given
	// callback.
	override fun subscribeToNetworkChange(event: (Boolean) -> Unit) {
		IvyNetworkUtil.subscribeToNetworkChange(
			activity
		) { isConnected ->
			event?.invoke(isConnected)
		}
	}

	override fun showError(title: String?, message: String?) {
		UserInterfaceUtil.showErrorDialog(context, title, message)
	}

	// Leaves this screen by popping the navigation back stack.
	override fun dismissDialog() {
		findNavController().popBackStack()
	}

	override fun getScreenArguments(): Bundle? {
		return arguments
	}

	override fun showTestPaper() {
		ViewUtil.toggleView(binding?.btnChangeFilter, false)
		ViewUtil.toggleView(binding?.llNoFilterResult, true)
	}

	// Hides the chat entry while this screen exists; onDestroy shows it again only for B2C users.
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		ChatConstants.chatVisibilitySignal.emit(false)
	}

	// Returns the stored ROLE preference, which isUserLoggedIn, hideNoData and the grid adapter
	// use.
	override fun getSubjectName(): String {
		return PreferenceUtil.getString(context, "ROLE")
	}

	// Builds the filter sheet and sets its localised labels; when detached, nothing is built and
	// the dialog stays uninitialised.
	override fun hideRefresh() {
		if (context.isNotNull()) {
			filterBottomSheetDialog = BottomSheetDialog(
				requireContext(),
				R.style.AppBottomSheetDialogTheme
			)
			filterBottomSheetBinding =
				TestpaperFilterBottomsheetBinding.inflate(LayoutInflater.from(requireContext()))
			filterBottomSheetDialog.setContentView(filterBottomSheetBinding!!.root)

			filterBottomSheetBinding?.tvFilter?.text =
				requireContext().getStringForLocale(R.string.filters)
			filterBottomSheetBinding?.tvSearch?.text =
				requireContext().getStringForLocale(R.string.search)
			filterBottomSheetBinding?.tvSubject?.text =
				requireContext().getStringForLocale(R.string.subject)
			filterBottomSheetBinding?.etSearch?.hint =
				requireContext().getStringForLocale(R.string.search)
			filterBottomSheetBinding?.etSubjects?.hint =
				requireContext().getStringForLocale(R.string.subject)
			filterBottomSheetBinding?.btnResetFilter?.text =
				requireContext().getStringForLocale(R.string.resetFilters)
			filterBottomSheetBinding?.btnApply?.text =
				requireContext().getStringForLocale(R.string.apply)

		}
	}

	// Fills the subject dropdown with subject names and enables it.
	override fun showSubjects(testpaperSubjects: List<TestpaperSubjectsPojoItem>) {
		if (context.isNotNull()) {
			filterBottomSheetBinding?.etSubjects?.setAdapter(
				ArrayAdapter(
					requireContext(),
					R.layout.spinner_item,
					testpaperSubjects.map { it.name })
			)
			filterBottomSheetBinding?.etSubjects?.isEnabled = true
			filterBottomSheetBinding?.etSubjects?.hint =
				requireContext().getStringForLocale(R.string.selectSubject)
			// hasActiveClass values of null are not counted. An empty list gives 0 == 0, which is
			// true. Three subjects with two false and one null give 2 != 3, which is false.
			allSubjectsInactive =
				testpaperSubjects.count { it.hasActiveClass == false } == testpaperSubjects.size
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// binding is set before the presenter is created and started, so view methods called
		// during presenter.onCreate find the layout in place.
		binding = FragmentTestpaperBinding.inflate(inflater, container, false)

		presenter = TestpaperPresenter(this)
		presenter.onCreate()
		return binding?.root
	}

	// Each call makes a new Signal and replaces the swipe listener, so only the most recently
	// returned signal receives refreshes.
	override fun getSignal(): Signal<Any> {
		return Signal<Any>().also { signal ->
			binding?.swipeRefresh?.setOnRefreshListener { signal.emit(Unit) }
		}
	}

	// testpaperType is the parameter here, not the field, and null is stored as an empty string.
	// The generate sheet is closed before step 3 opens.
	override fun showDownloadDialog(
		subjectHistory: SubjectHistory,
		isSelfGrading: Boolean,
		testpaperType: String?,
	) {
		val bundle = Bundle()
		bundle.putSerializable("TESTPAPER_HISTORY", subjectHistory)
		bundle.putBoolean("Self-grading Testpaper", isSelfGrading)
		bundle.putString("TESTPAPER_TYPE", testpaperType ?: "")
		onCancel()
		findNavController().navigate(
			R.id.action_testpaperFragment_to_generateTestpaperStep3Fragment, bundle, null, null
		)
	}

	override fun onDestroy() {
		presenter.onDestroy()
		super.onDestroy()
		// Restoring the chat entry needs isB2C to be exactly true, so null counts as false.
		if (UserUtil.isB2C == true) {
			ChatConstants.chatVisibilitySignal.emit(true)
		}
	}

	// Tells the user that the paper is assigned and cannot be deleted.
	override fun clearList() {
		UserInterfaceUtil.showSuccessDialog(
			context = context,
			title = context?.getString(R.string.testpaperIsAssigned),
			message = context?.getString(R.string.cannotDeleteTestpaper),
			okayText = context?.getString(R.string.close)
		)
	}

	// Rebuilds the layout manager and adapter on every call with the kept spanCount, and passes
	// selectedTab as the adapter's remainingCount. The returned options-menu signals get listeners
	// only if showPopup has already built menuBottomSheetBinding.
	override fun setTestPapers(
		testpapers: ArrayList<SubjectHistory>,
		selectedTab: Int
	): HashMap<String, Signal<Any>> {
		setLoadingVisible(false)
		setRefreshing(false)
		// The filter button appears only when there is something to filter, since
		// setRefreshing(false) above hid it.
		if (testpapers.isNotEmpty())
			ViewUtil.toggleView(binding?.fabFilter, true)
		this.testpapers = testpapers
		val recyclerView = binding?.rvTestpapers
		layoutManager = GridLayoutManager(context, spanCount)
		val userRole = getSubjectName()

		// The pre-test action asks to delete, the post-test action asks to duplicate, the score
		// action opens grading history, and the draft action opens the assignment screen.
		gridAdapter = TestpaperGridAdapter(
			mList = testpapers,
			remainingCount = selectedTab,
			userType = userRole,
			generateActionDisabled = allSubjectsInactive ?: false,
			hasGenerateItem = (testpaperType == "standard"),
			showSubmissionDate = (testpaperType == "custom"),
			gridManager = layoutManager,
			onGenerateClick = { onConfirm() },
			onMoreClick = { subjectHistory ->
				// Remember the item the options menu acts on
				this.subjectHistory = subjectHistory as SubjectHistory?
				optionBottomSheetDialog.show()
			},
			onTestpaperClick = { subjectHistory -> showSubmission(subjectHistory as SubjectHistory, false, null, null) },
			onDraftClick = { subjectHistory -> showSubjectDetails(subjectHistory as SubjectHistory) },
			onPreTestClick = { subjectHistory -> showDeleteAlertDialog(subjectHistory as SubjectHistory) },
			onPostTestClick = { subjectHistory -> showDuplicateAlertDialog(subjectHistory as SubjectHistory) },
			onScoreClick = { subjectHistory ->
				this.subjectHistory = subjectHistory as SubjectHistory
				showResult(subjectHistory)
			},
			onSubjectClick = { subjectHistory -> showSubmission(subjectHistory as SubjectHistory, true, true, null) }
		)

		recyclerView?.adapter = gridAdapter
		recyclerView?.layoutManager = layoutManager
		return object : HashMap<String, Signal<Any>>() {
			init {
				// Click signals of the options menu
				fun clickSignal(view: View?): Signal<Any> {
					val signal = Signal<Any>()
					view?.setOnClickListener { signal.emit(Unit) }
					return signal
				}
				put("attempt", clickSignal(menuBottomSheetBinding?.mcAttempt))
				put("delete", clickSignal(menuBottomSheetBinding?.mcDelete))
				put("duplicate", clickSignal(menuBottomSheetBinding?.mcDuplicate))
				put("edit", clickSignal(menuBottomSheetBinding?.mcEdit))
				put("giveAssignment", clickSignal(menuBottomSheetBinding?.mcGiveAssignment))
				put("view", clickSignal(menuBottomSheetBinding?.mcView))
				put("gradingHistory", clickSignal(menuBottomSheetBinding?.mcViewGradingHistory))
			}
		}
	}

	override fun getTitleText(): String {
		return testpaperType
	}

	// Marks that the next onResume should call onReload.
	override fun onPause() {
		refreshPending = true
		super.onPause()
	}

	// Closes the options menu sheet.
	override fun showNoData() {
		optionBottomSheetDialog.dismiss()
	}

	override fun hideNoData() {
		// The title bar is hidden for the Teacher role and shown for any other role.
		ViewUtil.toggleView(binding?.cvTitleBar, !(getSubjectName() == "Teacher"))
	}

	override fun showDuplicateAlertDialog(subjectHistory: SubjectHistory) {
		UserInterfaceUtil.showConfirmDialogDefaults(
			context = context,
			title = context.getStringForLocale(R.string.duplicateTestpaper),
			description = SpannableString.valueOf(context?.getString(R.string.duplicateTestpaperMessage) ?: ""),
			textColor = context.resolveColor(R.color.primary),
			firstButtonTitle = context.getStringForLocale(R.string.duplicate),
		).setOnConfirmListener {
			presenter.duplicateTestpaper(subjectHistory)
		}
	}

	override fun onResume() {
		// The first resume skips onReload, because no pause has set the flag yet.
		if (refreshPending) {
			onReload()
		}
		super.onResume()
	}

	// Sets up the search view and returns its click signals, or null once the binding is gone.
	override fun getSelectedItems(): HashMap<String, Signal<Any>>? {
		binding?.searchTestpaper?.let { search->
			search.setHint(context.getStringForLocale(R.string.searchTestpaper))
			search.setSearchEditorListener()
			return search.getClickListeners()
		}
		return null
	}

	override fun getRetrySignal(): Signal<Boolean>? {
		// Each call shows a new pop-up and keeps it for getClickListener and onReload.
		popUpFragment = TestpaperPopUpFragment()
		popUpFragment?.show(parentFragmentManager, "DIALOG")
		return popUpFragment?.visibilitySignal
	}

	override fun hideLoader() {
		// Opens the downloads screen.
		NavigationUtil.openDownloads(this)
	}

	// Has an effect only once getRetrySignal has created the pop-up.
	override fun onReload() {
		popUpFragment?.setupVideoCallback()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		presenter.onViewCreated()
	}

	// Builds the generate sheet; the descriptions use teacher wording when
	// UserUtil.isTeacherProfileReady is true and student wording otherwise.
	override fun onDismiss() {
		if (context.isNotNull()) {
			bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
			generateBottomSheetBinding =
				GenerateTestpaperBottomsheetBinding.inflate(LayoutInflater.from(requireContext()))
			bottomSheetDialog.setContentView(generateBottomSheetBinding!!.root)

			generateBottomSheetBinding?.tvTitle?.text =
				requireContext().getStringForLocale(R.string.generateTestpaper)
			generateBottomSheetBinding?.tvSelfTestTitle?.text =
				requireContext().getStringForLocale(R.string.selfGradingTestPaper)
			generateBottomSheetBinding?.tvSelfTestDesc?.text =
				requireContext().getStringForLocale(
					if (UserUtil.isTeacherProfileReady)
						R.string.selfTestpaperDesc
					else
						R.string.selfTestpaperStudentDesc
				)
			generateBottomSheetBinding?.tvNormalTestTitle?.text =
				requireContext().getStringForLocale(R.string.normalTestpaper)
			generateBottomSheetBinding?.tvNormalTestDesc?.text =
				requireContext().getStringForLocale(
					if (UserUtil.isTeacherProfileReady)
						R.string.normalTestpaperDesc
					else
						R.string.normalTestpaperStudentDesc
				)
		}
	}

	// Builds the options menu sheet and also resets the title count to zero.
	override fun showPopup() {
		if (context.isNotNull()) {
			optionBottomSheetDialog = BottomSheetDialog(
				requireContext(),
				R.style.AppBottomSheetDialogTheme
			)
			menuBottomSheetBinding =
				TestpaperMenuBottomsheetBinding.inflate(LayoutInflater.from(requireContext()))
			optionBottomSheetDialog.setContentView(menuBottomSheetBinding!!.root)

			menuBottomSheetBinding?.tvEdit?.text =
				requireContext().getStringForLocale(R.string.resume_editing)
			menuBottomSheetBinding?.tvView?.text =
				requireContext().getStringForLocale(R.string.viewTestpaper)
			menuBottomSheetBinding?.tvAttempt?.text =
				requireContext().getStringForLocale(R.string.attemptTestpaper)
			menuBottomSheetBinding?.tvViewGradingHistory?.text =
				requireContext().getStringForLocale(R.string.viewGradingHistory)
			menuBottomSheetBinding?.tvGiveAssignment?.text =
				requireContext().getStringForLocale(R.string.createAssignment)
			menuBottomSheetBinding?.tvDuplicate?.text =
				requireContext().getStringForLocale(R.string.duplicateTest)
			menuBottomSheetBinding?.tvDelete?.text =
				requireContext().getStringForLocale(R.string.deleteTest)
			binding?.tvTitleBar?.text = context?.getString(R.string.testpaperCount, 0)
		}
	}

	// Builds the sheet that showResult, setTestpaperGradingHistory and showNoInternet use.
	override fun clearSelection() {
		if (context.isNotNull()) {
			historyBottomSheetDialog = BottomSheetDialog(
				requireContext(),
				R.style.AppBottomSheetDialogTheme
			)
			gradingHistoryBottomSheetBinding =
				TestpaperGradingHistoryBottomsheetBinding.inflate(LayoutInflater.from(requireContext()))
			historyBottomSheetDialog.setContentView(gradingHistoryBottomSheetBinding!!.root)

			gradingHistoryBottomSheetBinding?.tvDateTime?.text =
				requireContext().getStringForLocale(R.string.dateTime)
			gradingHistoryBottomSheetBinding?.tvScore?.text =
				requireContext().getStringForLocale(R.string.score)


		}
	}

	// Shows the no-resource layout and disables pull-to-refresh, which nothing in this fragment
	// turns back on.
	override fun showFilters() {
		ViewUtil.toggleView(binding?.progressBar, false)
		ViewUtil.toggleView(binding?.fabFilter, false)
		ViewUtil.toggleView(binding?.llNoResource, true)
		ViewUtil.toggleView(binding?.llNoTestpapers, false)
		binding?.swipeRefresh?.isRefreshing = false
		binding?.swipeRefresh?.isEnabled = false
	}

	// Opens url in a full-screen dialog.
	override fun showToast(url: String) {
		val fullScreenDialog = FullScreenDialog(url)
		fullScreenDialog.show(parentFragmentManager, "DIALOG")
	}

	override fun setSelectedTab(selectedTab: Int) {
		// updateProgress passes the list size here, so the title tracks the remaining items.
		binding?.tvTitleBar?.text = context?.getString(R.string.testpaperCount, selectedTab)
	}

	override fun getSelectedSubject(): SubjectHistory {
		return subjectHistory ?: SubjectHistory()
	}

	// Confirms that the verification email was sent.
	override fun showSubmitDialog() {
		UserInterfaceUtil.showSuccessDialog(
			context = context,
			title = context?.getString(R.string.emailSentSuccessfully),
			message = context?.getString(R.string.success)
		)
	}

	override fun onBackPressed() {
		// If the search field is null, toString on the null text gives the string "null".
		presenter.onSearchTextChanged(filterBottomSheetBinding?.etSearch?.text.toString())
	}

	override fun setCurrentPage(selectedTab: Int) {
		// Reports this tab's constructor position, the given count and the type to the owner.
		onTabSet.invoke(
			Triple(position, selectedTab, testpaperType)
		)
	}

}
