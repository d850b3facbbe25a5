/*
 * Acts as the view half of the assignments tab inside a ClassroomFragment. onCreateView builds an
 * AssignmentsPresenter that calls back into these methods to fill the open-assignment list, show
 * loaders, toggle the closed list and build three bottom sheets: extend deadline, download report
 * and select assignment type. Values meant to outlast recreation (class id, class name, cookies,
 * the assignment list, closed-list visibility) are kept in the view model's savedStateHandle,
 * while the tapped row and the assignment types are plain fields. Most actions end in a navigation
 * from the classroom graph, with a Bundle carrying the assignment, cookies and class. Many methods
 * cast parentFragment to ClassroomFragment, and the lateinit sheet dialogs must be built by their
 * builder methods before they are shown or dismissed.
 */
package com.ixrodor.features.dashboard.classroom.assignments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.gson.internal.LinkedTreeMap
import com.lanlelio.validator.ValidationConfig
import com.lanlelio.validator.Validator
import com.lanlelio.validator.contract.Listener
import com.lanlelio.validator.rules.NotEmpty
import com.ixrodor.components.MstDatePicker
import com.ixrodor.components.languageLocale
import com.ixrodor.components.timezone.TimezoneDialogFragment
import com.ixrodor.databinding.DownloadReportBottomsheetBinding
import com.ixrodor.databinding.ExtendDeadlineBottomSheetBinding
import com.ixrodor.databinding.FragmentAssignmentsBinding
import com.ixrodor.databinding.SelectAssignmentBottomSheetBinding
import com.ixrodor.extensions.getFormattedStringCompat
import com.ixrodor.extensions.getStringCompat
import com.ixrodor.features.dashboard.classroom.ClassroomFragment
import com.ixrodor.features.dashboard.classroom.assignments.helper.adapter.AssignmentTypeAdapter
import com.ixrodor.features.dashboard.classroom.assignments.helper.adapter.AssignmentsRecyclerAdapter
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.SignedCookie
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.StudentAssignmentsDataPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.StudentAssignmentsPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.UserAssignmentListPojoItem
import com.ixrodor.features.dashboard.classroom.helper.pojos.ClassesAndAssignmentsDAO
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.SubjectHistory
import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.chapters.helper.VideoOverviewPojo
import com.ixrodor.ivy.utils.uiScope
import com.ixrodor.nepal.R
import com.ixrodor.services.PushNotificationService
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.ResourceUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.isNotNullOrEmpty
import com.ixrodor.utils.signal.Signal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import com.ixrodor.features.dashboard.classroom.getSubjectId
import com.ixrodor.features.dashboard.classroom.getSubjectName
import com.ixrodor.features.dashboard.classroom.refresh
import com.ixrodor.utils.alertDialog
import com.ixrodor.utils.getDatePickerSignal
import com.ixrodor.utils.getFormattedDate
import com.ixrodor.utils.parse
import com.ixrodor.utils.timePickerDialog
import com.ixrodor.utils.getCurrentTimeZone

/**
 * This class is to control teacher class assignment fragment of view & model
 */
@Suppress("TooManyFunctions")
class AssignmentsFragment : Fragment(), AssignmentsContract.View {

    /**
     * Set in onCreateView or attachPresenter and cleared in onDestroyView, so calls made through
     * it with ?. do nothing once the view is gone.
     */
    var presenter: AssignmentsContract.Presenter? = null
    /**
     * Set in onCreateView; every use goes through ?., so a call made before the view exists does
     * nothing.
     */
    var binding: FragmentAssignmentsBinding? = null
    /**
     * Filled only by showNetworkRetry, together with downloadReportDialog; until then every
     * download-report method here does nothing.
     */
    var downloadReportBinding: DownloadReportBottomsheetBinding? = null
    /**
     * Filled by refreshAssignments, together with bottomSheetDialog; showAssignmentList puts its
     * adapter into this binding's list.
     */
    var selectAssignmentBinding: SelectAssignmentBottomSheetBinding? = null
    /**
     * Filled by showRetryButton. Its deadline date, time and timezone fields are read by
     * extendDeadline, getCurrentSubjectId and the validator.
     */
    var extendDeadlineBinding: ExtendDeadlineBottomSheetBinding? = null
    /**
     * Replaced on each showAssignmentList call. Its selectedPosition, which is -1 for no
     * selection, is read by getSelectedAssignment and reset by hideBottomSheet.
     */
    private var assignmentTypeAdapter: AssignmentTypeAdapter? = null
    /**
     * Built by refreshAssignments; hideBottomSheet and hideAssignmentDetails throw
     * UninitializedPropertyAccessException if that has not run with a context.
     */
    private lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * Built by showRetryButton; showEmptyMessage, and extendDeadline through it, throw if that has
     * not run first.
     */
    lateinit var extendDeadlineDialog: BottomSheetDialog
    /**
     * Built by showNetworkRetry; dismissDownloadReportDialog throws if that has not run first.
     */
    private lateinit var downloadReportDialog: BottomSheetDialog
    /**
     * Assigned by getValidationSignal, so validate() throws before that call. Kept as a lambda so
     * each validate builds a Validator over the sheet fields that exist at that moment.
     */
    private lateinit var validator: () -> Validator
    /**
     * Created with the fragment and shared by every time pick. The hour and minute from one pick
     * stay set for the next one.
     */
    private val calendar: Calendar = Calendar.getInstance()
    /**
     * The assignment an extended deadline is sent for: set when an open card is tapped and by
     * openGiveAssignment.
     */
    var assignmentData: StudentAssignmentsDataPojo? = null
    /**
     * Empty until showAssignmentList runs. It is sent inside ClassesAndAssignmentsDAO to the
     * closed-list and upcoming screens.
     */
    private var assignmentTypes = emptyList<UserAssignmentListPojoItem>()
    /**
     * Scoped to this fragment. Its savedStateHandle holds the KEY_ values, and its uiScope is
     * handed to each new presenter.
     */
    val viewModel by viewModels<AssignmentsViewModel>()

    /**
     * Stores the class id under KEY_ASSIGNMENT_CLASS_ID; getAssignmentTitle reads the same key
     * back.
     */
    override fun setSubjectTitle(classId: String) {
        viewModel.savedStateHandle["KEY_ASSIGNMENT_CLASS_ID"] = classId
    }

    /**
     * Returns the parent presenter's subject id, or "" when that presenter is null. The cast
     * throws if the parent is missing or of another type.
     */
    override fun getSubjectId(): String {
        return (parentFragment as ClassroomFragment).presenter?.getSubjectId().orEmpty()
    }

    /**
     * The cast to Signal<Pair<String, String>> is unchecked: generics are erased, so a value of
     * another type only fails where it is read as a Pair.
     */
    override fun getSubmitSignal(): Signal<Pair<String, String>>? {
        return (parentFragment as ClassroomFragment).subjectSignal as Signal<Pair<String, String>>
    }

    override fun getClassName(): String {
        // The class name stored by showDescription, or "" before that.
        return viewModel.savedStateHandle["KEY_ASSIGNMENT_CLASS_NAME"] ?: ""
    }

    /**
     * Returns the class id stored by setSubjectTitle, or "" if none was stored; openDownloadReport
     * sends it as CLASS_ID.
     */
    override fun getAssignmentTitle(): String {
        return viewModel.savedStateHandle["KEY_ASSIGNMENT_CLASS_ID"] ?: ""
    }

    override fun getChild(): String? {
        // Read from preferences on each call; used to pick parent-specific extras in
        // showTestpaperHistory.
        return PreferenceUtil.getString(context, "CHILD")
    }

    override fun getRole(): String? {
        // Read from preferences on each call. Other methods compare it with "Teacher", "Student"
        // and "Parent", and a null role matches none of them.
        return PreferenceUtil.getString(context, "ROLE")
    }

    override fun setSignedCookie(signedCookie: SignedCookie?) {
        // The assignment and submission cookies go under separate keys, so setting one never
        // overwrites the other.
        viewModel.savedStateHandle["KEY_SIGNED_COOKIE"] = signedCookie
    }

    override fun setVideoCookie(signedCookie: SignedCookie?) {
        viewModel.savedStateHandle["KEY_SUBMISSION_SIGNED_COOKIE"] = signedCookie
    }

    override fun dismissDownloadReportDialog() {
        downloadReportDialog.dismiss()
    }

    /**
     * Closes the extend-deadline sheet first, then navigates to the confirm screen. The bundle
     * carries assignmentData (the row last tapped or opened for giving), not the pojo argument;
     * pojo only supplies a fallback title. Example: for a TESTPAPER whose serviceData holds
     * subjectName "Math" and title "Quiz 1", TESTPAPER is testpaperNameTitle formatted with those
     * two values.
     */
    override fun extendDeadline(pojo: StudentAssignmentsDataPojo?, deadlineDate: String) {
        showEmptyMessage()
        val bundle = Bundle()
        bundle.putBoolean("EXTEND", true)
        bundle.putSerializable("ASSIGNMENTS", assignmentData)
        bundle.putString("Deadline Date", deadlineDate)
        // The timezone is whatever text the picker put in the sheet; with no sheet binding this
        // becomes the string "null".
        bundle.putString("TIMEZONE", extendDeadlineBinding?.etTimeZone?.text.toString())
        bundle.putString("CLASS", getClassName())
        val classroomFragment = parentFragment as ClassroomFragment
        if (assignmentData?.serviceType == "NORMALTESTPAPER" ||
            assignmentData?.serviceType == "TESTPAPER"
        ) {
            if (assignmentData?.serviceData.isNotNullOrEmpty()) {
                // Gson stores an untyped JSON object as LinkedTreeMap; if serviceData is a list or
                // a plain value, this cast throws.
                val testpaper = assignmentData?.serviceData as LinkedTreeMap<*, *>
                // Falls back to the parent's subject name when the map has no subjectName key.
                val subjectName =
                    testpaper["subjectName"] ?: classroomFragment.presenter?.getSubjectName()
                // When pojo is null, toString on the null title yields the text "null".
                val title = testpaper["title"] ?: pojo?.title.toString()
                bundle.putString(
                    "TESTPAPER",
                    context?.getString(R.string.testpaperNameTitle, subjectName, title)
                )
            }
        }
        findNavController().navigate(
            R.id.action_classroomFragment_to_confirmAssignmentFragment, bundle
        )
    }

    /**
     * Only today and later dates can be picked, and today is selected when the picker opens. The
     * picked value is in UTC milliseconds and is written into the deadline field as day, short
     * month name, comma, four-digit year; getCurrentSubjectId later parses it back together with
     * the time.
     */
    override fun openDatePicker(id: String?) {
        val constraintsBuilder = CalendarConstraints.Builder()
        constraintsBuilder.setValidator(DateValidatorPointForward.now())
        val builder = MaterialDatePicker.Builder.datePicker()
        builder.setSelection(MaterialDatePicker.todayInUtcMilliseconds())
        builder.setPositiveButtonText(context.getStringCompat(R.string.okay_, null))
        builder.setNegativeButtonText(context.getStringCompat(R.string.cancel, null))
        builder.setCalendarConstraints(constraintsBuilder.build())
        builder.setTitleText(context.getFormattedStringCompat(R.string.setPicker, "Deadline Date"))
        builder.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
        val picker = builder.build()
        picker.show(parentFragmentManager, "Deadline Date")
        // The listener is added after show, which still works because it only runs when the user
        // presses the positive button later.
        picker.addOnPositiveButtonClickListener { selection ->
            extendDeadlineBinding?.etDeadline?.setText(
                SimpleDateFormat("d MMM, yyyy", Locale.getDefault()).format(Date(selection))
            )
        }
    }

    override fun showDownloadNotification(message: String) {
        // requireContext throws if the fragment is no longer attached when a download finishes.
        PushNotificationService.showNotification(
            requireContext(), "", null,
            title = context.getStringCompat(R.string.downloadCompleted, null),
            messageBody = message
        )
    }

    override fun showToast(message: String) {
        UserInterfaceUtil.showToast(context, message, true)
    }

    /**
     * Fills the open list and returns a function that removes one item from this adapter. The
     * heading shows the list size. The adapter gets an ArrayList copy, so its removals never
     * change the caller's list. The no-open-assignments card is hidden here, and null cookies
     * become empty SignedCookie objects at click time. A later call builds a new adapter, so an
     * older returned function only removes items from the old adapter.
     */
    override fun setOpenAssignments(
        assignmentPojo: List<StudentAssignmentsDataPojo>,
        cookie: SignedCookie?, submissionSignedCookie: SignedCookie?
    ): (StudentAssignmentsDataPojo) -> Unit {
        binding?.tvOpenAssignments?.text =
            context.getFormattedStringCompat(R.string.openAssignment, assignmentPojo.size)
        val recyclerView = binding?.rvOpenAssignments
        recyclerView?.layoutManager = LinearLayoutManager(context)
        val openAssignmentAdapter = AssignmentsRecyclerAdapter(
            ArrayList(assignmentPojo),
            getRole().orEmpty(), useCreatedAt = false,
            onCardClick = { assignment ->
                // The row last tapped, which an extended deadline is sent for.
                this.assignmentData = assignment
                OpenAssignmentAdapterLambda(this, cookie ?: SignedCookie(), submissionSignedCookie ?: SignedCookie())(assignment)
            }
        )

        recyclerView?.adapter = openAssignmentAdapter
        setSubmitEnabled(false)

        return {
            openAssignmentAdapter.removeItem(it)
        }
    }

    /**
     * Each call builds a new map from the current binding; a value is null when the binding or
     * that view is missing.
     */
    fun getClickViews(): HashMap<String, View?> {
        return clickViews()
    }

    // Views the presenter attaches its click handling to
    private fun clickViews(): HashMap<String, View?> {
        // An anonymous HashMap subclass whose init block fills the entries; the keys are the
        // strings used to look up each view.
        return object : HashMap<String, View?>() {
            init {
                put("btnNewAssignment", binding?.btnNewAssignment)
                put("btnUpcomingAssignments", binding?.btnUpcomingAssignments)
                put("fabUpcomingAssignment", binding?.fabUpcomingAssignment)
                put("fabDownloadReport", binding?.fabDownloadReport)
                put("btnJoinClass", binding?.btnJoinClass)
                put("tvClosedAssignments", binding?.tvClosedAssignments)
            }
        }
    }

    /**
     * Sets the fixed texts. The sheet texts are only set if those sheets were already built,
     * because their bindings are null otherwise. Any role other than "Teacher", including null,
     * gets the student wording.
     */
    override fun initialize() {
        binding?.apply {
            btnNewAssignment.text = context.getStringCompat(R.string.giveNewAssignments, null)
            // The headings read as with no assignments until the list comes (a refused list leaves them so).
            tvOpenAssignments.text = context.getFormattedStringCompat(R.string.openAssignment, 0)
            showNoOfAssignments(0)
            tvClosedAssignments.text = context.getStringCompat(R.string.closedAssignment, null)
            tvNoCloseAssignments.text = context.getStringCompat(R.string.noCloseAssignments, null)
            tvCloseAssignmentCardTitle.text =
                context.getStringCompat(R.string.closedAssignment, null)
            tvNoNotice.text = context.getStringCompat(R.string.noNotice, null)
            tvNoOpenAssignments.text = context.getStringCompat(
                if (getRole() == "Teacher") R.string.noOpenAssignmentsTeacher else
                    R.string.noOpenAssignmentsStudent, null
            )
        }
        // Set only if refreshAssignments ran before this; a later rebuild of that sheet starts
        // without these texts.
        selectAssignmentBinding?.tvBottomTitle?.text =
            context.getStringCompat(R.string.selectAssignment, null)
        selectAssignmentBinding?.btnContinue?.text =
            context.getStringCompat(R.string.continueP, null)
        binding?.btnJoinClass?.text = context.getStringCompat(R.string.joinClass, null)
        binding?.btnUpcomingAssignments?.text = context.getStringCompat(
            if (getRole() == "Teacher")
                R.string.upcomingAssignments else R.string.upcomingDeadlines, null
        )
        // Set only if showNetworkRetry ran before this, because showNetworkRetry itself sets no
        // texts.
        downloadReportBinding?.apply {
            reportFormatText.text = context.getStringCompat(R.string.reportFormat, null)
            csvCheckBox.text = context.getStringCompat(R.string.csv, null)
            pdfCheckBox.text = context.getStringCompat(R.string.pdf, null)
            dateRangeText.text = context.getStringCompat(R.string.dateRange, null)
            noteText.text = context.getStringCompat(R.string.reportNote, null)
            downloadButton.text = context.getStringCompat(R.string.downloadReport, null)
            dateRangeEditText.hint = context.getStringCompat(R.string.date, null)
        }
    }

    override fun showDownloadLoading(status: Boolean) {
        // Shows or hides the linear progress bar inside the download-report sheet.
        ViewUtil.toggleView(downloadReportBinding?.linearProgressBinding?.root, status)
    }

    /**
     * Flips the closed list's visibility and stores the new state under KEY_CLOSED_VISIBILITY. The
     * arrow points down when the list is collapsed and up when it is expanded. Anything other than
     * VISIBLE, including a missing binding, takes the expand branch.
     */
    override fun toggleClosedAssignments() {
        if (binding?.rvClosedAssignments?.visibility == View.VISIBLE) {
            ViewUtil.toggleView(binding?.rvClosedAssignments, false)
            binding?.tvClosedAssignments?.setCompoundDrawablesWithIntrinsicBounds(
                null, null, ResourceUtil.getDrawable(context, R.drawable.ic_arrow_down),
                null
            )
            viewModel.savedStateHandle["KEY_CLOSED_VISIBILITY"] = false
        } else {
            ViewUtil.toggleView(binding?.rvClosedAssignments, true)
            viewModel.savedStateHandle["KEY_CLOSED_VISIBILITY"] = true
            binding?.tvClosedAssignments?.setCompoundDrawablesWithIntrinsicBounds(
                null, null, ResourceUtil.getDrawable(context, R.drawable.ic_arrow_up),
                null
            )
        }
    }

    override fun hideSwipeRefresh() {
        // Hides the upcoming button and shows the upcoming fab and the join-class button in its
        // place.
        ViewUtil.toggleView(binding?.btnUpcomingAssignments, false)
        ViewUtil.toggleView(binding?.fabUpcomingAssignment, true)
        ViewUtil.toggleView(binding?.btnJoinClass, true)
    }

    /**
     * Builds a new extend-deadline sheet on every call, replacing the previous dialog and binding,
     * and sets its titles and hints. If the context check fails, nothing is built and the lateinit
     * dialog stays as before, or unset on the first call.
     */
    override fun showRetryButton() {
        if (context.isNotNullOrEmpty()) {
            extendDeadlineDialog =
                BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
            extendDeadlineBinding = ExtendDeadlineBottomSheetBinding.inflate(
                LayoutInflater.from(requireContext()), null, false
            )
            extendDeadlineBinding?.tvBottomTitle?.text =
                context.getStringCompat(R.string.extendDeadline, null)
            extendDeadlineBinding?.tvDeadline?.text =
                context.getStringCompat(R.string.deadlineDate, null)
            extendDeadlineBinding?.tvDeadlineTime?.text =
                context.getStringCompat(R.string.deadlineTime, null)
            extendDeadlineBinding?.tvTimeZone?.text =
                context.getStringCompat(R.string.timeZone, null)
            extendDeadlineBinding?.btnContinue?.text =
                context.getStringCompat(R.string.continueP, null)
            extendDeadlineBinding?.etDeadline?.hint =
                context.getStringCompat(R.string.deadlineDate, null)
            extendDeadlineBinding?.etDeadlineTime?.hint =
                context.getStringCompat(R.string.deadlineTime, null)
            extendDeadlineBinding?.etTimeZone?.hint =
                context.getStringCompat(R.string.timeZone, null)
            // The binding was assigned just above, so the !! does not see null here.
            extendDeadlineDialog.setContentView(extendDeadlineBinding!!.root)
        }
    }

    /**
     * Builds a new download-report sheet and binding. Its texts are not set here; initialize sets
     * them only if it runs after this.
     */
    override fun showNetworkRetry() {
        if (context.isNotNullOrEmpty()) {
            downloadReportDialog =
                BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
            val reportBinding =
                DownloadReportBottomsheetBinding.inflate(LayoutInflater.from(requireContext()))
            downloadReportBinding = reportBinding
            downloadReportDialog.setContentView(reportBinding.root)
        }
    }

    /**
     * Builds a new select-assignment sheet. The type list must be filled by showAssignmentList
     * after this, because a rebuild replaces the list view that held the old adapter.
     */
    override fun refreshAssignments() {
        if (context.isNotNullOrEmpty()) {
            bottomSheetDialog =
                BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
            selectAssignmentBinding = SelectAssignmentBottomSheetBinding.inflate(
                LayoutInflater.from(
                    requireContext()
                ), null, false
            )
            bottomSheetDialog.setContentView(selectAssignmentBinding!!.root)
        }
    }

    override fun showDescription(className: String) {
        // Stores the class name read by getClassName, which several navigations send as CLASS.
        viewModel.savedStateHandle["KEY_ASSIGNMENT_CLASS_NAME"] = className
    }

    override fun setSubmitEnabled(status: Boolean) {
        // Shows or hides the no-open-assignments card. setOpenAssignments and
        // showAssignmentsLoader always pass false here.
        ViewUtil.toggleView(binding?.mcNoOpenAssignments, status)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * A new presenter is made for each view and runs on the view model's uiScope, so its
     * coroutines follow the view model's lifetime rather than the view's.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentAssignmentsBinding.inflate(inflater, container, false)
        val assignmentsPresenter = AssignmentsPresenter(this)
        presenter = assignmentsPresenter
        assignmentsPresenter.attachCoroutineScope(viewModel.uiScope)
        // Started as the sibling pages start theirs: it follows the class picked on the classroom screen.
        assignmentsPresenter.onVisibilityChanged(true)
        // The binding was inflated just above, so the !! does not see null here.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A true value written to RELOAD in the current back stack entry's savedStateHandle reruns
        // the presenter's refresh; false and null are ignored. LiveData replays its last value to
        // a new observer, so a stored true triggers a refresh again when the view is recreated.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("RELOAD")
            ?.observe(viewLifecycleOwner) { if (it == true) presenter?.onRefresh() }
    }

    /**
     * A new ClickSignalMap is built for this fragment on each call.
     */
    override fun getSignalMap(): HashMap<String, Signal<Any>> = ClickSignalMap(this)

    override fun isConnected(): Boolean {
        return NetworkUtil.isNetworkAvailable(context)
    }

    override fun setLoading(loading: Boolean) {
        // Sets whether swipe-to-refresh is allowed at all; the spinning indicator is stopped by
        // closeScreen.
        binding?.swipeRefresh?.isEnabled = loading
    }

    /**
     * Shows the progress bar and hides the main content, the upcoming button, the report fab and
     * both empty-state cards while the list loads.
     */
    override fun showAssignmentsLoader() {
        ViewUtil.toggleView(binding?.progressBar, true)
        ViewUtil.toggleView(binding?.llMain, false)
        ViewUtil.toggleView(binding?.btnUpcomingAssignments, false)
        ViewUtil.toggleView(binding?.fabDownloadReport, false)
        setSubmitEnabled(false)
        ViewUtil.toggleView(binding?.mcNoClosedAssignments, false)
    }

    /**
     * Undoes showAssignmentsLoader, except for the empty-state cards. The report fab returns only
     * for the "Teacher" role.
     */
    override fun hideProgress() {
        closeScreen()
        ViewUtil.toggleView(binding?.llMain, true)
        ViewUtil.toggleView(binding?.btnUpcomingAssignments, true)
        ViewUtil.toggleView(binding?.fabDownloadReport, getRole() == "Teacher")
    }

    override fun closeScreen() {
        // Stops the swipe spinner and hides the progress bar, without showing the content again.
        binding?.swipeRefresh?.isRefreshing = false
        ViewUtil.toggleView(binding?.progressBar, false)
    }

    override fun validate() {
        // Needs getValidationSignal to have run; the result arrives on the signal that call
        // returned, not from here.
        validator().validate(context?.languageLocale)
    }

    override fun getStringResource(id: Int): String {
        return context.getStringCompat(id, null)
    }

    /**
     * Keeps the types for the DAO bundles and puts a new adapter, with no row selected, into the
     * select-assignment sheet. Without that sheet the adapter field is still set but not shown.
     */
    override fun showAssignmentList(assignmentTypes: List<UserAssignmentListPojoItem>) {
        this.assignmentTypes = assignmentTypes
        val recyclerView = selectAssignmentBinding?.rvAssignmentTypes
        recyclerView?.layoutManager = LinearLayoutManager(context)
        assignmentTypeAdapter = AssignmentTypeAdapter(assignmentTypes)
        recyclerView?.adapter = assignmentTypeAdapter
    }

    /**
     * Opens the teacher report for one assignment, with both cookies, the class name and the
     * parent's subject name.
     */
    override fun showAssignmentTiles(
        studentAssignmentsPojo: StudentAssignmentsDataPojo,
        signedCookie: SignedCookie, submissionSignedCookie: SignedCookie
    ) {
        val classroomFragment = parentFragment as ClassroomFragment
        val bundle = Bundle()
        bundle.putSerializable("STUDENT_ASSIGNMENT_DATA", studentAssignmentsPojo)
        bundle.putSerializable("SIGNED_COOKIE", signedCookie)
        bundle.putSerializable("SUBMISSION_SIGNED_COOKIE", submissionSignedCookie)
        bundle.putString("CLASS", getClassName())
        bundle.putString("SUBJECT", classroomFragment.presenter?.getSubjectName())
        findNavController().navigate(
            R.id.action_classroomFragment_to_teacherAssignmentReportFragment, bundle
        )
    }

    /**
     * Despite the parameter name, the list is sent as the closed assignments under "Closed",
     * wrapped with both cookies. CHILD_CLASS pairs the parent's subjects with assignmentTypes,
     * which is empty until showAssignmentList runs.
     */
    override fun showOpenAssignments(
        closedAssignments: List<StudentAssignmentsDataPojo>,
        signedCookie: SignedCookie, submissionSignedCookie: SignedCookie
    ) {
        val classroomFragment = parentFragment as ClassroomFragment
        val classesAndAssignments =
            ClassesAndAssignmentsDAO(classroomFragment.subjects, assignmentTypes)
        val bundle = Bundle()

        bundle.putSerializable(
            "Closed",
            StudentAssignmentsPojo(closedAssignments, signedCookie, submissionSignedCookie)
        )
        bundle.putSerializable("CHILD_CLASS", classesAndAssignments)
        bundle.putString("CLASS", getClassName())
        bundle.putString("SUBJECT_NAME", classroomFragment.presenter?.getSubjectName())
        findNavController().navigate(
            R.id.action_classroomFragment_to_closedAssignmentsFragment,
            bundle
        )
    }

    /**
     * Only the assignment id travels here, so the submit screen receives the id, not the whole
     * object.
     */
    override fun showSubmitAssignments(
        studentAssignmentsPojo: StudentAssignmentsDataPojo,
        signedCookie: SignedCookie, submissionSignedCookie: SignedCookie
    ) {
        val bundle = Bundle()
        bundle.putString("ASSIGNMENT_ID", studentAssignmentsPojo.id)
        bundle.putSerializable("SIGNED_COOKIE", signedCookie)
        bundle.putSerializable("SUBMISSION_SIGNED_COOKIE", submissionSignedCookie)
        findNavController().navigate(
            R.id.action_classroomFragment_to_submitAssignmentsFragment, bundle
        )
    }

    /**
     * Sends the whole assignment object and both cookies to the detail screen.
     */
    override fun showAssignmentDetail(
        studentAssignmentsPojo: StudentAssignmentsDataPojo,
        signedCookie: SignedCookie, submissionSignedCookie: SignedCookie
    ) {
        val bundle = Bundle()
        bundle.putSerializable("STUDENT_ASSIGNMENT_DATA", studentAssignmentsPojo)
        bundle.putSerializable("SIGNED_COOKIE", signedCookie)
        bundle.putSerializable("SUBMISSION_SIGNED_COOKIE", submissionSignedCookie)
        findNavController().navigate(
            R.id.action_classroomFragment_to_assignmentDetailFragment, bundle
        )
    }

    /**
     * Does not navigate itself: it asks for resubmission, and only a confirmation passes the same
     * arguments to the presenter.
     */
    override fun showFullAssignment(
        studentAssignmentsPojo: StudentAssignmentsDataPojo,
        signedCookie: SignedCookie, submissionSignedCookie: SignedCookie,
        history: SubjectHistory?,
        role: String?, videoOverviewPojo: VideoOverviewPojo?
    ) {
        showResubmitAlertDialog(
            studentAssignmentsPojo, signedCookie, submissionSignedCookie, history, role,
            videoOverviewPojo
        )
    }

    override fun setAssignments(assignments: List<StudentAssignmentsDataPojo>) {
        // Stores the list under KEY_ASSIGNMENTS in the view model's saved state.
        viewModel.savedStateHandle["KEY_ASSIGNMENTS"] = assignments
    }

    /**
     * Joins the sheet's date text ("d MMM, yyyy" from openDatePicker) and time text ("h:mm aa"
     * from showCourseMessage), then reformats them with the time first. A missing sheet binding
     * gives the text "null" for each field.
     */
    override fun getCurrentSubjectId(): String {
        val date = extendDeadlineBinding?.etDeadline?.text.toString()
        val time = extendDeadlineBinding?.etDeadlineTime?.text.toString()
        return InteractionDateTimeUtil.getFormattedDate(
            InteractionDateTimeUtil.parse(date, time),
            "h:mm aa, d MMM, yyyy"
        )
    }

    override fun showEmptyMessage() {
        // Dismisses the extend-deadline sheet, and throws if showRetryButton never built it.
        extendDeadlineDialog.dismiss()
    }

    override fun setRefreshing(status: Boolean) {
        // Keeps exactly one format checked: true checks CSV, false checks PDF. getSubjectName
        // reads the choice back.
        downloadReportBinding?.csvCheckBox?.isChecked = status
        downloadReportBinding?.pdfCheckBox?.isChecked = !status
    }

    override fun hideAssignmentDetails() {
        // Dismisses the select-assignment sheet; each picker navigation below calls this after it
        // navigates.
        bottomSheetDialog.dismiss()
    }

    override fun showAttachmentName(count: String) {
        // Shows the count in the primary colour, which also undoes the danger colour set by
        // setButtonEnabled(false).
        downloadReportBinding?.reportsAvailableText?.setTextColor(
            ResourceUtil.getColor(context, R.color.primary)
        )
        downloadReportBinding?.reportsAvailableText?.text =
            context.getFormattedStringCompat(R.string.reportsAvailable, count)
    }

    /**
     * true only enables the button; false also replaces the text with the no-reports message in
     * the danger colour.
     */
    override fun setButtonEnabled(status: Boolean) {
        downloadReportBinding?.downloadButton?.isEnabled = status
        if (!status) {
            downloadReportBinding?.reportsAvailableText?.text =
                context.getStringCompat(R.string.noReports, null)
            downloadReportBinding?.reportsAvailableText?.setTextColor(
                ResourceUtil.getColor(context, R.color.danger)
            )
        }
    }

    override fun scrollToTop() {
        (parentFragment as ClassroomFragment).presenter?.refresh()
    }

    override fun scrollDown() {
        // Scrolls to a fixed 1000-pixel offset, whatever the content height.
        binding?.svMain?.smoothScrollTo(0, 1000)
    }

    /**
     * The row is only marked for rebinding here. It is redrawn on the next layout, after
     * selectedPosition has become -1, so it shows as unselected when the sheet opens.
     */
    override fun hideBottomSheet() {
        assignmentTypeAdapter?.notifyItemChanged(assignmentTypeAdapter?.selectedPosition ?: -1)
        assignmentTypeAdapter?.selectedPosition = -1
        bottomSheetDialog.show()
    }

    /**
     * Returns null when there is no adapter, no selection, or a position past the end. Example:
     * with 3 types, position 2 gives the third type and position 3 gives null.
     */
    override fun getSelectedAssignment(): UserAssignmentListPojoItem? {
        val adapter = assignmentTypeAdapter ?: return null
        val position = adapter.selectedPosition
        return if (position != -1 && position < adapter.assignmentTypes.size)
            adapter.assignmentTypes[position] as UserAssignmentListPojoItem else null
    }

    /**
     * Opens the test-paper chooser with the "Interactive Video" flag, then closes the type sheet.
     */
    override fun showSubmittedMessage(classId: String) {
        findNavController().navigate(R.id.action_classroomFragment_to_selectTestpaperFragment,
            Bundle().apply {
                putString("CLASS", classId)
                val classroomFragment = parentFragment as ClassroomFragment
                putBoolean("Interactive Video", true)
                putString("SUBJECT", classroomFragment.presenter?.getSubjectId())
            })
        hideAssignmentDetails()
    }

    /**
     * Opens the same chooser with the EBOOK flag, then closes the type sheet.
     */
    override fun showIvyPicker(classId: String) {
        findNavController().navigate(R.id.action_classroomFragment_to_selectTestpaperFragment,
            Bundle().apply {
                putString("CLASS", classId)
                val classroomFragment = parentFragment as ClassroomFragment
                putBoolean("EBOOK", true)
                putString("SUBJECT", classroomFragment.presenter?.getSubjectId())
            })
        hideAssignmentDetails()
    }

    /**
     * Opens the chooser as a competency test paper with self-marking, then closes the type sheet.
     */
    override fun openCompetencyTestpaper(classId: String) {
        findNavController().navigate(R.id.action_classroomFragment_to_selectTestpaperFragment,
            Bundle().apply {
                putBoolean("COMPETENCYTESTPAPER", true)
                putString("TEST", "selfMark")
                putString("CLASS", classId)
                putString("SUBJECT", (parentFragment as ClassroomFragment).presenter?.getSubjectId())
            })
        hideAssignmentDetails()
    }

    /**
     * TEST is "selfMark" for self-grading and "normal" otherwise.
     */
    override fun openTestpaperPicker(classId: String, isSelfGrading: Boolean) {
        findNavController().navigate(R.id.action_classroomFragment_to_selectTestpaperFragment,
            Bundle().apply {
                putString("TEST", if (isSelfGrading) "selfMark" else "normal")
                putString("CLASS", classId)
                putString("SUBJECT", (parentFragment as ClassroomFragment).presenter?.getSubjectId())
            })
        hideAssignmentDetails()
    }

    /**
     * The extras depend on the role: "Student" adds IS_ATTEMPT, "Parent" adds the stored child as
     * STUDENT, and any other role adds neither.
     */
    override fun showTestpaperHistory(
        history: SubjectHistory?,
        studentAssignmentsPojo: StudentAssignmentsDataPojo,
        classId: String,
        isSelfGrading: Boolean
    ) {
        findNavController().navigate(R.id.action_classroomFragment_to_viewTestpaperFragment,
            Bundle().apply {
                putSerializable("TESTPAPER_HISTORY", history)
                putBoolean("Self-grading Testpaper", isSelfGrading)
                putString("CLASS_ID", classId)
                putString("ASSIGNMENT_ID", studentAssignmentsPojo.id)
                if (getRole() == "Student") putBoolean("IS_ATTEMPT", true)
                if (getRole() == "Parent") putString("STUDENT", getChild())
            })
    }

    override fun showCompletedTab() {
        // Only shows the new-assignment button.
        ViewUtil.toggleView(binding?.btnNewAssignment, true)
    }

    /**
     * Works in reverse for the progress bar: false shows it and turns off the format, date-range,
     * days and download controls; true hides it and turns them back on.
     */
    override fun setDownloadVisible(status: Boolean) {
        downloadReportBinding?.linearProgressBinding?.root?.isVisible = !status
        downloadReportBinding?.reportFormatLayout?.isEnabled = status
        downloadReportBinding?.reportFormatLayout?.isClickable = status
        downloadReportBinding?.downloadButton?.isEnabled = status
        downloadReportBinding?.dateRangeLayout?.isEnabled = status
        downloadReportBinding?.daysDropdownLayout?.isEnabled = status
    }

    override fun getTimerSignal(minDate: Long, maxDate: Long, selectionMode: Int): Signal<List<Long>> {
        // The picker's start date is the current time, and each call builds a new picker signal.
        val startDate = Calendar.getInstance().timeInMillis
        return MstDatePicker.getDatePickerSignal(
            context,
            childFragmentManager,
            minDate,
            maxDate,
            selectionMode,
            null,
            startDate
        )
    }

    override fun showNoOfAssignments(data: Int) {
        // Writes the count into the closed-list heading.
        binding?.tvNoOfClosedAssignment?.text =
            context.getFormattedStringCompat(R.string.noOfAssignments, data)
    }

    @Suppress("NestedBlockDepth")
    override fun showAssignmentHeader(studentAssignmentsPojo: StudentAssignmentsDataPojo) {
        with(studentAssignmentsPojo.serviceType) {
            when (this) {
                "NORMAL" ->
                    UserInterfaceUtil.alertDialog(
                        context,
                        context.getStringCompat(R.string.featureInWeb, null),
                        context.getFormattedStringCompat(
                            R.string.submitOnWeb, context.getStringCompat(R.string.richText, null)
                        ),
                        withCancel = true
                    )

                "IVY" ->
                    UserInterfaceUtil.alertDialog(
                        context,
                        context.getStringCompat(R.string.featureInWeb, null),
                        context.getFormattedStringCompat(
                            R.string.submitOnWeb, context.getStringCompat(R.string.ivy, null)
                        ),
                        withCancel = true
                    )

                "EBOOK" ->
                    UserInterfaceUtil.alertDialog(
                        context,
                        context.getStringCompat(R.string.featureInWeb, null),
                        context.getFormattedStringCompat(
                            R.string.submitOnWeb, context.getStringCompat(R.string.eBook, null)
                        ),
                        withCancel = true
                    )

                "TESTPAPER" ->
                    UserInterfaceUtil.alertDialog(
                        context,
                        context.getStringCompat(R.string.featureInWeb, null),
                        context.getFormattedStringCompat(
                            R.string.submitOnWeb,
                            context.getStringCompat(R.string.selfGradingTestPaper, null)
                        ),
                        withCancel = true
                    )

                "COMPETENCYTESTPAPER" ->
                    UserInterfaceUtil.alertDialog(
                        context,
                        context.getStringCompat(R.string.featureInWeb, null),
                        context.getFormattedStringCompat(
                            R.string.submitOnWeb,
                            context.getStringCompat(R.string.competencyTestpaper, null)
                        ),
                        withCancel = true
                    )

                "NORMALTESTPAPER" ->
                    UserInterfaceUtil.alertDialog(
                        context,
                        context.getStringCompat(R.string.featureInWeb, null),
                        context.getFormattedStringCompat(
                            R.string.submitOnWeb,
                            context.getStringCompat(R.string.normalTestpaper, null)
                        ),
                        withCancel = true
                    )

                else ->
                    UserInterfaceUtil.alertDialog(
                        context,
                        context.getStringCompat(R.string.featureInWeb, null),
                        context.getFormattedStringCompat(R.string.submitOnWeb, ""),
                        withCancel = true
                    )
            }
        }
    }

    /**
     * Opens the upcoming screen with the parent's subjects and the assignment types known so far.
     */
    override fun openAssignmentPicker() {
        val bundle = Bundle()
        bundle.putSerializable(
            "CHILD_CLASS",
            ClassesAndAssignmentsDAO(
                (parentFragment as ClassroomFragment).subjects,
                assignmentTypes
            )
        )
        findNavController().navigate(
            R.id.action_classroomFragment_to_upcomingAssignmentFragment, bundle
        )
    }

    override fun onRetry() {
        // Anchors the snackbar to the activity's clMain layout; if it is not found, null is
        // passed.
        UserInterfaceUtil.showNetworkErrorSnackbar(
            context,
            activity?.findViewById<CoordinatorLayout>(R.id.clMain)
        )
    }

    // Shows the time picker dialog
    override fun showCourseMessage(id: String?) {
        // Uses the shared calendar. On OK the picked hour and minute are written into it and shown
        // in "h:mm aa" format, so 14:05 shows as 2:05 with the locale's PM marker.
        val timePicker = InteractionDateTimeUtil.timePickerDialog(
            context, calendar, context.getFormattedStringCompat(R.string.setPicker, "Deadline Time")
        )
        timePicker.show(childFragmentManager, "Deadline Time")
        timePicker.addOnPositiveButtonClickListener {
            calendar.set(Calendar.HOUR_OF_DAY, timePicker.hour)
            calendar.set(Calendar.MINUTE, timePicker.minute)
            extendDeadlineBinding?.etDeadlineTime?.setText(
                SimpleDateFormat("h:mm aa", Locale.getDefault()).format(calendar.time)
            )
        }
    }

    override fun showCookieAuthorizedAssignment(
        studentAssignmentsPojo: StudentAssignmentsDataPojo,
        signedCookie: SignedCookie, submissionSignedCookie: SignedCookie
    ) {
        val bundle = Bundle()
        bundle.putString("ASSIGNMENT_ID", studentAssignmentsPojo.id)
        bundle.putSerializable("SIGNED_COOKIE", signedCookie)
        bundle.putSerializable("SUBMISSION_SIGNED_COOKIE", submissionSignedCookie)
        bundle.putBoolean("STUDENT_SUBMISSION", true)
        findNavController().navigate(
            R.id.action_classroomFragment_to_richTextFormFragment, bundle
        )
    }

    /**
     * This one-argument overload submits nothing: it asks for confirmation to delete the
     * assignment.
     */
    override fun showSubmitAssignments(studentAssignmentsPojo: StudentAssignmentsDataPojo) {
        showDeleteAlertDialog(studentAssignmentsPojo)
    }

    override fun openGiveAssignment(
        pojo: StudentAssignmentsDataPojo?,
        classId: String,
        cookie: SignedCookie?
    ) {
        val bundle = Bundle()
        assignmentData = pojo
        bundle.putSerializable("TEACHER_ASSIGNMENT_DATA", pojo)
        bundle.putSerializable("SIGNED_COOKIE", cookie)
        bundle.putString("CLASS", classId)
        bundle.putString(
            "SUBJECT_NAME",
            (parentFragment as ClassroomFragment).presenter?.getSubjectName()
        )
        findNavController().navigate(
            R.id.action_classroomFragment_to_giveAssignmentFragment, bundle
        )
        hideAssignmentDetails()
    }

    override fun openInteractiveVideo(
        videoOverviewPojo: VideoOverviewPojo?,
        studentAssignmentsPojo: StudentAssignmentsDataPojo?
    ) {
        val bundle = Bundle()
        bundle.putParcelable("VIDEO_POJO", videoOverviewPojo)
        bundle.putBoolean("ASSIGNMENT", true)
        bundle.putSerializable("STUDENT_ASSIGNMENT_DATA", studentAssignmentsPojo)
        view?.post {
            findNavController().navigate(
                R.id.action_classroomFragment_to_videoPlayerFragment, bundle
            )
        }
    }

    override fun showInfoMessage(title: String?, message: String?) {
        UserInterfaceUtil.showInfoDialog(context, title, message)
    }

    override fun showErrorMessage(title: String?, message: String?) {
        UserInterfaceUtil.showErrorDialog(context, title, message)
    }

    /** The presenter's errors (a refused assignments list, a failed call): its message in the error dialog. */
    override fun showError(title: String?, message: String?) = showErrorMessage(title, message)

    override fun getTimezone(): String {
        // Returns the device's current zone from InteractionDateTimeUtil, independent of the
        // timezone field in the sheet.
        return InteractionDateTimeUtil.getCurrentTimeZone()
    }

    override fun openDownloadReport() {
        // CLASS_ID is the class id saved by setSubjectTitle, read through getAssignmentTitle.
        val bundle = Bundle()
        bundle.putString("CLASS_ID", getAssignmentTitle())
        bundle.putString("CLASS", getClassName())
        bundle.putBoolean("ASSIGNMENT", true)
        findNavController().navigate(
            R.id.action_classroomFragment_to_downloadReportFragment, bundle
        )
    }

    override fun setSelectedDays(position: Int) {
        // Shows the adapter's item at that position; false stops the dropdown from filtering on
        // the new text. With no adapter the text becomes "null".
        downloadReportBinding?.daysDropdown?.let {
            it.setText(it.adapter?.getItem(position).toString(), false)
        }
    }

    override fun setDateRange(startDate: String?, endDate: String?) {
        // The presenter receives exactly the text shown in the field, built from the
        // subscriptionPlan string with both dates.
        val dateRange =
            context.getFormattedStringCompat(R.string.subscriptionPlan, startDate, endDate)
        downloadReportBinding?.dateRangeEditText?.setText(dateRange)
        presenter?.onDateRangeChanged(dateRange)
    }

    override fun getRefreshSignal(): Signal<Boolean> {
        // Each call replaces the refresh listener, so only the newest signal receives emits.
        val signal = Signal<Boolean>()
        binding?.swipeRefresh?.setOnRefreshListener { signal.emit(true) }
        return signal
    }

    override fun dismissDialog() {}

    override fun getValidationSignal(): Signal<Boolean> {
        // Replaces the validator lambda, so only the newest signal receives results. Each validate
        // builds a Validator with a NotEmpty rule for each deadline date and time layout that
        // exists at that time; with no sheet the list is empty.
        return Signal<Boolean>().also { result ->
            validator = {
                Validator(
                    context,
                        listOfNotNull(
                            extendDeadlineBinding?.tilDeadlineDate,
                            extendDeadlineBinding?.tilDeadlineTime
                        ).map { ValidationConfig(it, "deadline", NotEmpty()) },
                    object : Listener.OnValidationListener {
                        override fun onValidationSucceeded() = result.emit(true)
                        override fun onValidationFailed() = result.emit(false)
                    }
                ) }
        }
    }

    override fun getSubjectName(): String {
        // Returns the lower-cased label of the checked format: CSV if it is checked, otherwise
        // PDF. With no sheet binding it returns "null".
        val format = if (downloadReportBinding?.csvCheckBox?.isChecked == true) {
            downloadReportBinding?.csvCheckBox?.text
        } else downloadReportBinding?.pdfCheckBox?.text
        return format.toString().lowercase(Locale.ROOT)
    }

    private fun showDeleteAlertDialog(
        assignmentPojo: StudentAssignmentsDataPojo
    ) {
        // On confirmation the presenter disables the assignment by its id; cancelling does
        // nothing.
        UserInterfaceUtil.confirmationDialog(
            context,
            context.getStringCompat(R.string.deleteAssignment, null),
            context.getFormattedStringCompat(
                R.string.deleteAssignmentMessage, assignmentPojo.title
            ),
            context.getStringCompat(R.string.delete, null),
            ResourceUtil.getColor(context, R.color.danger)
        ).connect {
            presenter?.disableAssignment(assignmentPojo.id)
        }
    }

    private fun showResubmitAlertDialog(
        assignmentPojo: StudentAssignmentsDataPojo,
        signedCookie: SignedCookie,
        submissionSignedCookie: SignedCookie,
        history: SubjectHistory?,
        role: String?,
        videoOverviewPojo: VideoOverviewPojo?
    ) {
        // On confirmation the presenter gets all the arguments unchanged, in its own parameter
        // order.
        UserInterfaceUtil.confirmationDialog(
            context,
            context.getStringCompat(R.string.confirmResubmit, null),
            context.getStringCompat(R.string.resubmitMessage, null),
            context.getStringCompat(R.string.okay_, null),
            ResourceUtil.getColor(context, R.color.primary)
        ).connect {
            presenter?.resubmitAssignment(
                assignmentPojo, history, role, signedCookie, submissionSignedCookie,
                videoOverviewPojo
            )
        }
    }

    override fun openTimeZonePicker() {
        // Writes the chosen zone's toString into the sheet; extendDeadline sends that text as
        // TIMEZONE.
        TimezoneDialogFragment {
            extendDeadlineBinding?.etTimeZone?.setText(it.toString())
        }.show(parentFragmentManager, "DIALOG")
    }

    override fun attachPresenter(presenter: AssignmentsContract.Presenter) {
        // Replaces the presenter built in onCreateView; onDestroyView destroys whichever one is
        // set at that time.
        this.presenter = presenter
    }

    /**
     * The parent's assignments-tab signal, shared rather than copied.
     */
    override fun getClickSignal(): Signal<Any> = (parentFragment as ClassroomFragment).assignmentsTabSignal

    override fun getClassSignal(): Signal<Any> = (parentFragment as ClassroomFragment).subjectSignal

    override fun hideKeyboard() {
        // Does nothing when there is no context or no view; flag 0 requests no special hide
        // behaviour.
        val imm = context?.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as? android.view.inputmethod.InputMethodManager
        imm?.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    /**
     * The open list is built by setOpenAssignments; its adapter's row signals are handed back.
     */
    override fun createOpenAssignmentsCallback(
        assignments: List<StudentAssignmentsDataPojo>,
        signedCookie: SignedCookie?,
        submissionSignedCookie: SignedCookie?
    ): HashMap<String, Signal<Any>> {
        // The removal function returned by setOpenAssignments is dropped here. With no binding or
        // adapter an empty map is returned.
        setOpenAssignments(assignments, signedCookie, submissionSignedCookie)
        return (binding?.rvOpenAssignments?.adapter as? AssignmentsRecyclerAdapter)?.let { OpenAssignmentsMap(it) } ?: HashMap()
    }

    override fun onDestroyView() {
        // The presenter built for this view is released with it; the next view builds its own.
        presenter?.onDestroy()
        // Cleared so onDestroy and later callbacks do not reach the destroyed presenter.
        presenter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // After onDestroyView this is normally null, so it only acts on a presenter attached after
        // the view was destroyed.
        presenter?.onDestroy()
        super.onDestroy()
    }
}
