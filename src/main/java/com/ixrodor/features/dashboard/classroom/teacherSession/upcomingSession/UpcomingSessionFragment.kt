/*
 * Shows upcoming sessions as a paged list with a filter bottom sheet, as the view side of
 * UpcomingSessionContract for UpcomingSessionPresenter. The class choices for the filter come from
 * the ClassesAndAssignmentsDAO argument read in onCreate. The presenter is built and started in
 * onCreateView. Clicks and swipe-to-refresh reach the presenter as Signal objects, while
 * applyFilters and resetFilters read the sheet's fields, set the presenter's hasFilter flag and
 * ask it to reload. The first page arrives through showUpcomingSessions, which builds a fresh
 * adapter, and later pages through showSessions, which appends to that adapter.
 */
package com.ixrodor.features.dashboard.classroom.teacherSession.upcomingSession

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.ixrodor.components.baseLayout.BaseFragment
import com.ixrodor.databinding.FragmentUpcomingSessionBinding
import com.ixrodor.databinding.UpcomingAssignmentFilterBottomsheetBinding
import com.ixrodor.extensions.getStringArrayForLocale
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.classroom.assignments.upcomingAssignment.helper.UpcomingAssignmentRecyclerDataModel
import com.ixrodor.features.dashboard.classroom.helper.pojos.ClassesAndAssignmentsDAO
import com.ixrodor.features.dashboard.classroom.teacherSession.upcomingSession.helper.UpcomingSessionsAdapter
import com.ixrodor.features.dashboard.taskList.todayTask.helpers.pojos.TaskSessionPojo
import com.ixrodor.features.parentDashboard.activity.helper.pojos.ChildClassPojo
import com.ixrodor.features.userNotification.helper.UserNotificationDetailPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.NestedRecyclerScrollListener
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.isContextAlive
import com.ixrodor.utils.isNotEmptyList
import com.ixrodor.utils.isEmptyText
import com.ixrodor.utils.signal.Signal
import java.util.Calendar
import java.util.Date
import java.util.UUID

class UpcomingSessionFragment : BaseFragment(), UpcomingSessionContract.View {
    /**
     * Nullable so onDestroyView can drop the views; every access goes through the nullable getter,
     * so a callback that arrives after the view is gone does nothing.
     */
    private var _binding: FragmentUpcomingSessionBinding? = null
    private val binding get() = _binding
    /**
     * Stays null until setUpFilterSheet inflates the sheet and is never cleared here, so filter
     * reads made before that see null text.
     */
    private var _bottomSheetBinding: UpcomingAssignmentFilterBottomsheetBinding? = null
    private val filterBottomsheetBinding get() = _bottomSheetBinding

    /**
     * Assigned only in setUpFilterSheet; onConfirm and onCancel need that to have run first,
     * because reading a lateinit before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var filterBottomSheetDialog: BottomSheetDialog

    private var presenter: UpcomingSessionPresenter? = null
    private var classesAndAssignments: ClassesAndAssignmentsDAO? = null
    private var sessionsAdapter: UpcomingSessionsAdapter? = null
    /**
     * Raw selection from the date picker in epoch milliseconds; applyFilters uses it only when the
     * date field shows text, so the leftover 0 is never read on its own.
     */
    private var selectedDateFilterValue: Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Without arguments or this key the DAO stays null, and the class lookup in
            // applyFilters then never finds a class id.
            classesAndAssignments = it.getSerializableCompat("CHILD_CLASS", ClassesAndAssignmentsDAO::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_upcoming_session, container, false)
        _binding = FragmentUpcomingSessionBinding.bind(view)
        // A new presenter is made each time the view is created, holding this fragment as its
        // view.
        presenter = UpcomingSessionPresenter(this)
        // Started after the binding is set, because the presenter's callbacks write to binding
        // views.
        presenter?.onResume()
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding keeps no views alive past the view lifecycle; the later binding?.
        // calls then fall through as no-ops.
        _binding = null
    }

    override fun openDatePicker() {
        // Days before today are disabled in the picker.
        val dateValidator = DateValidatorPointForward.now()
        val constraintsBuilder = CalendarConstraints.Builder().setValidator(dateValidator)

        val datePickerBuilder = MaterialDatePicker.Builder.datePicker()
        // The picker opens with today selected.
        datePickerBuilder.setSelection(Calendar.getInstance().timeInMillis)
        datePickerBuilder.setPositiveButtonText(getStringForLocale(context, R.string.okay_))
        datePickerBuilder.setNegativeButtonText(getStringForLocale(context, R.string.cancel))
        datePickerBuilder.setCalendarConstraints(constraintsBuilder.build())

        datePickerBuilder.build().run {
            show(
                this@UpcomingSessionFragment.parentFragmentManager,
                this@UpcomingSessionFragment.tag
            )
            // The listener gets the selection in milliseconds; it shows a month-day label and
            // keeps the raw value, and applyFilters later treats a non-empty label as the sign
            // that a date was chosen.
            addOnPositiveButtonClickListener {
                filterBottomsheetBinding?.dateInput?.setText(InteractionDateTimeUtil.formatMonthDay(Date(it)))
                selectedDateFilterValue = it
            }
        }
    }

    override fun showLoading(show: Boolean) {
        // bottom pagination progress bar
        ViewUtil.toggleView(binding?.progressBarPagination, show)
        binding?.progressBarPagination?.requestFocus()
        // scroll down so the pagination progress bar is visible
        binding?.svMain?.run {
            // The first child's height is the full scroll content height, so this scrolls to the
            // very bottom over 250 ms; with no child it scrolls to 0.
            smoothScrollTo(0, getChildAt(0)?.height ?: 0, 250)
        }
    }

    /**
     * Swaps the list and the filter button for the top spinner; applyFilters turns it on and
     * showUpcomingSessions turns it off.
     */
    fun showListLoading(show: Boolean) {
        // top listing progress bar
        ViewUtil.toggleView(binding?.progressBar, show)
        ViewUtil.toggleView(binding?.rvAssignments, !show)
        ViewUtil.toggleView(binding?.fabFilter, !show)
    }

    /**
     * The presenter looks these signals up by these keys. The sheet entries are only backed by
     * views after setUpFilterSheet has built the sheet.
     */
    override fun setClickListeners(): HashMap<String, Signal<Any>> {
        // Each signal is made from whatever view the bindings hold at call time, so the six
        // entries reflect the views present when this runs.
        return object : HashMap<String, Signal<Any>>() {
            init {
                put("back", ViewUtil.createClickSignal(binding?.ivBackButton))
                put("filter", ViewUtil.createClickSignal(binding?.fabFilter))
                put("applyFilter", ViewUtil.createClickSignal(filterBottomsheetBinding?.applyButton))
                put("reset", ViewUtil.createClickSignal(filterBottomsheetBinding?.resetFilterButton))
                put("date", ViewUtil.createClickSignal(filterBottomsheetBinding?.dateInput))
                put("bottomBack", ViewUtil.createClickSignal(filterBottomsheetBinding?.backIcon))
            }
        }
    }

    override fun initialize() {
        binding?.run {
            // The header set here is replaced by the count text once showUpcomingSessions runs.
            tvUpcomingAssignments.text = getStringForLocale(context, R.string.upcomingSession)
            tvNoUpcoming.text = getStringForLocale(context, R.string.noUpcomingSession)
            fabFilter.text = getStringForLocale(context, R.string.filters)
        }
    }

    override fun isConnected(): Boolean {
        return NetworkUtil.isNetworkAvailable(context)
    }

    override fun resetFilters() {
        // The flag is cleared before the reload, so the list that comes back counts as unfiltered
        // when the filter button's visibility is worked out.
        presenter?.hasFilter = false
        presenter?.callWithDefaults()
        filterBottomsheetBinding?.run {
            // Puts back the adapter's first entry, the blank any-class choice; passing false keeps
            // AutoCompleteTextView from opening its suggestion list.
            classInput.setText(classInput.adapter?.getItem(0).toString(), false)
            assignmentTypeInput.setText("")
            dateInput.setText("")
        }
    }

    override fun applyFilters() {
        presenter?.hasFilter = true
        // Matches by displayed class name, so with duplicate names the first class wins; no match
        // gives null, which is passed on as no class restriction.
        var classFilterId: Int? =
            classesAndAssignments?.classes?.firstOrNull {
                it.className == filterBottomsheetBinding?.classInput?.text.toString()
            }?.classId
        val sessionTypeArray = getStringArrayForLocale(R.array.sessionTypeArray, context)
        // Compares the shown label with the localized array by position: entry 0 maps to "CLASS",
        // entry 1 to "STUDENT", and an empty or other text maps to null.
        var sessionType = when (filterBottomsheetBinding?.assignmentTypeInput?.text.toString()) {
            sessionTypeArray[0] -> "CLASS"
            sessionTypeArray[1] -> "STUDENT"
            else -> null
        }

        var date: String? = null
        // The date text only marks that a date was picked; the value sent is built from the stored
        // milliseconds and upper-cased.
        if (!filterBottomsheetBinding?.dateInput?.text.isEmptyText()) {
            date = InteractionDateTimeUtil.formatDashDate(Date(selectedDateFilterValue)).uppercase()
        }

        // After asking for the filtered list, the sheet is closed, the empty-state block is hidden
        // and the list spinner runs until showUpcomingSessions replies.
        presenter?.callWithDefaults(classFilterId, date, sessionType)
        onCancel()
        ViewUtil.toggleView(binding?.llNoUpcoming, false)
        showListLoading(true)
    }

    override fun openSessionUrl(link: String) {
        // Hands the link to any app that handles ACTION_VIEW for the parsed URI.
        Intent(Intent.ACTION_VIEW, Uri.parse(link)).run {
            startActivity(this)
        }
    }

    override fun showUpcomingSessions(
        totalSessions: Int,
        sessions: ArrayList<UpcomingAssignmentRecyclerDataModel>,
        hasFilter: Boolean
    ) {
        // The stored role is passed to the adapter along with the sessions.
        val role = PreferenceUtil.getString(context, "ROLE")
        // A new adapter replaces any earlier one, dropping pages appended through showSessions;
        // the empty lambda is the adapter's other callback and the trailing lambda handles item
        // taps.
        sessionsAdapter = UpcomingSessionsAdapter(sessions, role, {}) {
            // in-class sessions open the classroom, the others are verified by the presenter
            if (it.sessionType == "INCLASS") {
                // The classroom screen is entered with the same notification-style bundle, with
                // SCHEDULE set to true.
                val notificationDataPojo = UserNotificationDetailPojo(
                    classRoomId = it.classId,
                    subjectId = it.subjectId,
                    roomId = it.roomId,
                    sessionStartDate = it.startTime,
                    sessionType = it.sessionType
                )
                val args = Bundle().apply {
                    putSerializable("NOTIFICATION_DATA", notificationDataPojo)
                    putString("SUBJECT", it.subjectId.toString())
                    putString("CLASS_ID", it.classId.toString())
                    putBoolean("SCHEDULE", true)
                }
                findNavController().run {
                    navigate(R.id.classroomFragment, args)
                }
            }
            else{
                presenter?.verifySession(it)
            }
        }
        binding?.run {
            rvAssignments.layoutManager = LinearLayoutManager(context)
            if (sessions.isNotEmptyList()) {
                // The callback asks the presenter for the next page, which comes back through
                // showSessions; an empty first page attaches no listener, so no further pages are
                // requested.
                NestedRecyclerScrollListener.attachScrollListener(svMain, rvAssignments) {
                    presenter?.loadMore()
                }
            }
            rvAssignments.adapter = sessionsAdapter
        }
        showListLoading(false)
        binding?.run {
            tvUpcomingAssignments.text =
                getStringWithArgs(context, R.string.upcomingSessionsNo, totalSessions)
        }
        // Stops the swipe-refresh spinner that getSignal's refresh listener set going.
        binding?.swipeRefresh?.isRefreshing = false
        ViewUtil.toggleView(binding?.rvAssignments, sessions.isNotEmptyList())
        ViewUtil.toggleView(binding?.llNoUpcoming, sessions.isEmpty())
        // An empty unfiltered list hides the filter button, since there is nothing to narrow; an
        // empty filtered list keeps it so the user can change or reset the filter.
        val showFilterButton = if (sessions.isEmpty() && !hasFilter) false else true
        ViewUtil.toggleView(binding?.fabFilter, showFilterButton)
    }

    override fun showSessions(newSessions: List<UpcomingAssignmentRecyclerDataModel>) {
        // Appends to the current adapter; before showUpcomingSessions has built one, the new items
        // are dropped.
        sessionsAdapter?.addItems(newSessions)
    }

    override fun showError(title: String?, message: String?) {
        UserInterfaceUtil.showErrorDialog(context, title, message)
    }

    override fun showSuccess(title: String?, message: String?) {
        UserInterfaceUtil.showSuccessDialog(context, title, message)
    }

    override fun setUpFilterSheet() {
        // The sheet, its binding and the dialog are built only while the context is alive, which
        // the later non-null assertion relies on.
        if (context.isContextAlive()) {
            context!!.run {
                filterBottomSheetDialog = BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme)
                val bottomSheetBinding =
                    UpcomingAssignmentFilterBottomsheetBinding.inflate(LayoutInflater.from(this))
                _bottomSheetBinding = bottomSheetBinding
                filterBottomSheetDialog.setContentView(bottomSheetBinding.root)

                bottomSheetBinding.filterLabel.text = getStringForLocale(this, R.string.filters)
                bottomSheetBinding.classLabel.text = getStringForLocale(this, R.string.spinnerClass)
                // The sheet also has a status field that applyFilters never reads, so its label
                // and layout are hidden.
                ViewUtil.toggleView(bottomSheetBinding.statusLabel, false)
                ViewUtil.toggleView(bottomSheetBinding.statusLayout, false)
                bottomSheetBinding.assignmentTypeLabel.text =
                    getStringForLocale(this, R.string.sessionType)
                bottomSheetBinding.dateInput.hint = getStringForLocale(this, R.string.selectDate)
                bottomSheetBinding.statusInput.hint = getStringForLocale(this, R.string.status)
                bottomSheetBinding.dateLabel.text = getStringForLocale(this, R.string.selectDate)
                bottomSheetBinding.assignmentTypeInput.hint =
                    getStringForLocale(this, R.string.sessionType)
                bottomSheetBinding.resetFilterButton.text =
                    getStringForLocale(this, R.string.resetFilters)
                bottomSheetBinding.applyButton.text = getStringForLocale(this, R.string.apply)

                // classes array
                val classesArray: MutableList<ChildClassPojo>? =
                    classesAndAssignments?.classes?.toMutableList()
                // A blank class is put at index 0 as the "any class" choice that the lookup in
                // applyFilters does not match.
                classesArray?.add(0, ChildClassPojo())
                val classLabelArray: MutableList<String?>? =
                    classesArray?.map { it.className }?.toMutableList()
                // A null class list becomes an empty adapter.
                val classAdapter = ArrayAdapter(this, R.layout.spinner_item, classLabelArray ?: listOf())
                bottomSheetBinding.classInput.setAdapter(classAdapter)
                bottomSheetBinding.classInput.isEnabled = true
                // Starts on index 0, the blank any-class entry.
                bottomSheetBinding.classInput.setText(
                    bottomSheetBinding.classInput.adapter?.getItem(0).toString(),
                    false
                )

                // session type array
                val sessionTypeArray = getStringArrayForLocale(R.array.sessionTypeArray, this)
                // Labels come from the same array applyFilters maps by position, so the array's
                // first two entries must stay in that order.
                val sessionTypeAdapter = ArrayAdapter(this, R.layout.spinner_item, sessionTypeArray)
                bottomSheetBinding.assignmentTypeInput.setAdapter(sessionTypeAdapter)
                bottomSheetBinding.assignmentTypeInput.isEnabled = true
            }
        }
    }

    override fun onConfirm() {
        filterBottomSheetDialog.show()
    }

    override fun onCancel() {
        filterBottomSheetDialog.dismiss()
    }

    override fun onRetry() {
        // The snackbar is anchored to the activity's clMain view, looked up at call time.
        UserInterfaceUtil.showNetworkErrorSnackbar(
            context,
            activity?.findViewById<CoordinatorLayout>(R.id.clMain),
        )
    }

    override fun navigateBack() {
        findNavController().popBackStack()
    }

    /**
     * Lets the presenter read strings in the app's chosen locale.
     */
    override fun getStringResource(id: Int): String = getStringForLocale(context, id)

    override fun getSignal(): Signal<Any> {
        return Signal<Any>().apply {
            // The listener is registered when the signal is made, and each pull triggers it with
            // true.
            binding?.swipeRefresh?.setOnRefreshListener {
                trigger(true)
            }
        }
    }
}
