/*
 * Shows the upcoming assignments for the signed-in role and a bottom-sheet filter to narrow them,
 * acting as the view for UpcomingAssignmentPresenter. The presenter is built when the view is
 * inflated and is given click and swipe-refresh signals; it then calls back here to draw the list,
 * open or close the filter sheet, pick a date and show dialogs. Filter state lives in the sheet's
 * text fields plus selectedDate, and applyFilters maps the chosen labels back to class ids and
 * assignment-type values from the classes and assignments passed in as arguments. The sheet and
 * its binding are created only in onDismiss, so that call must come before onConfirm, onCancel or
 * applyFilters use filterBottomSheetDialog.
 */
package com.ixrodor.features.dashboard.classroom.assignments.upcomingAssignment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.components.baseLayout.BaseFragment
import com.ixrodor.databinding.FragmentUpcomingAssignmentBinding
import com.ixrodor.databinding.UpcomingAssignmentFilterBottomsheetBinding
import com.ixrodor.extensions.getStringArrayForLocale
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.classroom.assignments.upcomingAssignment.helper.UpcomingAssignmentRecyclerDataModel
import com.ixrodor.features.dashboard.classroom.assignments.upcomingAssignment.helper.UpcomingAssignmentsAdapter
import com.ixrodor.features.dashboard.classroom.helper.pojos.ClassesAndAssignmentsDAO
import com.ixrodor.features.parentDashboard.activity.helper.pojos.ChildClassPojo
import com.ixrodor.features.userNotification.helper.UserNotificationDetailPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.hasItems
import com.ixrodor.utils.isContextActive
import com.ixrodor.utils.isNullOrEmptyText
import com.ixrodor.utils.signal.Signal
import java.util.Calendar
import java.util.Date
import java.util.Locale

class UpcomingAssignmentFragment : BaseFragment(), UpcomingAssignmentContract.View {

    companion object {
        /**
         * Position of the class entry preselected in the class field; in onDismiss, position 0
         * holds the ChildClassPojo() inserted ahead of the real classes.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Assigned only in onDismiss; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var filterBottomSheetDialog: BottomSheetDialog
    private var presenter: UpcomingAssignmentPresenter? = null
    private var fragmentBinding: FragmentUpcomingAssignmentBinding? = null
    private var filterBinding: UpcomingAssignmentFilterBottomsheetBinding? = null
    /**
     * Read from the "CHILD_CLASS" argument in onCreate; when it is null the filter lists come out
     * empty and the class and type lookups in applyFilters yield null.
     */
    private var classesAndAssignments: ClassesAndAssignmentsDAO? = null
    /**
     * Epoch milliseconds of the last date picked in openDatePicker; 0 until a date is picked, and
     * only read when the date field has text.
     */
    private var selectedDate: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            classesAndAssignments = it.getSerializableCompat(
                "CHILD_CLASS",
                ClassesAndAssignmentsDAO::class.java
            )
        }
    }

    /**
     * Reads the same "ROLE" preference as getRole; the code compares that value with "Teacher" to
     * pick the navigation target and to hide the status filter.
     */
    override val userRole: String?
        get() = PreferenceUtil.getString(context, "ROLE")

    private fun getRole(): String? =
        PreferenceUtil.getString(context, "ROLE")

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentBinding = FragmentUpcomingAssignmentBinding.inflate(inflater, container, false)
        // A new presenter is created for each inflated view, and its onResume is called here
        // rather than from the fragment's own onResume.
        presenter = UpcomingAssignmentPresenter(this)
        presenter?.onResume()
        return fragmentBinding?.root
    }

    override fun onDestroyView() {
        // The presenter is told first so it can stop its work before the view is torn down by
        // super.
        presenter?.onDestroy()
        super.onDestroyView()
    }

    override fun getSwipeRefreshSignal(): Signal<Any> {
        val signal = Signal<Any>()
        // If the layout is missing, the signal is returned without any refresh listener bound to
        // it.
        fragmentBinding?.swipeRefreshLayout?.run {
            ChatComponentHelpers.bindRefreshListener(signal, 2, this)
        }
        return signal
    }

    override fun setClickListeners(): HashMap<String, Signal<*>> {
        // The last four entries are made from filterBinding as it stands now, so they refer to the
        // sheet's buttons only if onDismiss has already inflated the sheet.
        return object : HashMap<String, Signal<*>>() {
            init {
                put("back", ViewUtil.createClickSignal(fragmentBinding?.ivBackButton))
                put("filter", ViewUtil.createClickSignal(fragmentBinding?.fabFilter))
                put("applyFilter", ViewUtil.createClickSignal(filterBinding?.btnApply))
                put("reset", ViewUtil.createClickSignal(filterBinding?.btnReset))
                put("date", ViewUtil.createClickSignal(filterBinding?.actSelectDate))
                put("bottomBack", ViewUtil.createClickSignal(filterBinding?.ivBack))
            }
        }
    }

    /**
     * toInt throws NumberFormatException if the stored "CHILD" value is not a whole number.
     */
    override fun getStudentId(): Int =
        PreferenceUtil.getString(context, "CHILD").toInt()

    override fun isConnected(): Boolean {
        return NetworkUtil.isNetworkAvailable(context)
    }

    /**
     * Each call builds a fresh dialog and binding, replacing the previous ones; nothing happens
     * when the context is no longer active.
     */
    override fun onDismiss() {
        if (isContextActive(context)) {
            filterBottomSheetDialog = BottomSheetDialog(
                requireContext(),
                R.style.AppBottomSheetDialogTheme
            )
            filterBinding = UpcomingAssignmentFilterBottomsheetBinding.inflate(
                LayoutInflater.from(
                    requireContext()
                )
            )
            // The binding was inflated just above, so the non-null assertion holds here.
            filterBottomSheetDialog.setContentView(filterBinding?.root!!)
            /*Localization*/
            filterBinding?.tvFilters?.text = requireContext().getStringForLocale(R.string.filters)
            filterBinding?.tvClass?.text = requireContext().getStringForLocale(R.string.spinnerClass)
            filterBinding?.tvStatus?.text = requireContext().getStringForLocale(R.string.status)
            filterBinding?.tvAssignmentType?.text =
                requireContext().getStringForLocale(R.string.assignmentType)
            filterBinding?.actSelectDate?.hint =
                requireContext().getStringForLocale(R.string.selectDate)
            filterBinding?.actStatus?.hint = requireContext().getStringForLocale(R.string.status)
            filterBinding?.tvDate?.text = requireContext().getStringForLocale(R.string.selectDate)
            filterBinding?.actAssignmentType?.hint =
                requireContext().getStringForLocale(R.string.assignmentType)
            filterBinding?.btnReset?.text = requireContext().getStringForLocale(R.string.resetFilters)
            filterBinding?.btnApply?.text = requireContext().getStringForLocale(R.string.apply)
            val classesList =
                classesAndAssignments?.classes?.toMutableList()?.apply { add(0, ChildClassPojo()) }
            val classesLabel = classesList?.map { it.className } ?: emptyList()
            val classesAdapter = ArrayAdapter(
                requireContext(),
                R.layout.spinner_item,
                classesLabel
            )
            filterBinding?.actClass?.setAdapter(classesAdapter)
            filterBinding?.actClass?.isEnabled = true
            // The takeIf guards an empty adapter: with a count of 0 the text becomes ""; the false
            // argument stops the field from filtering its dropdown on this text.
            filterBinding?.actClass?.setText(
                filterBinding?.actClass?.adapter?.takeIf { it.count > DEFAULT_INDEX }
                    ?.let { it.getItem(DEFAULT_INDEX).toString() }.orEmpty(),
                false
            )
            val assignmentLabel =
                classesAndAssignments?.assignments?.toMutableList()?.map { it.label } ?: emptyList()
            val assignmentTypeAdapter = ArrayAdapter(
                requireContext(),
                R.layout.spinner_item,
                assignmentLabel
            )
            filterBinding?.actAssignmentType?.setAdapter(assignmentTypeAdapter)
            filterBinding?.actAssignmentType?.isEnabled = true
            val statusArray =
                getStringArrayForLocale(
                    R.array.statusArray,
                    requireContext()
                )
            val statusAdapter = ArrayAdapter(
                requireContext(),
                R.layout.spinner_item,
                statusArray
            )
            filterBinding?.actStatus?.setAdapter(statusAdapter)
            filterBinding?.actStatus?.isEnabled = true
            // Teachers get no status row, so their status field stays empty and applyFilters sends
            // a null status.
            if (getRole() == "Teacher") {
                ViewUtil.toggleView(filterBinding?.tvStatus, false)
                ViewUtil.toggleView(filterBinding?.statusLayout, false)
            }
        }
    }

    override fun onConfirm() {
        filterBottomSheetDialog.show()
    }

    override fun onCancel() {
        filterBottomSheetDialog.dismiss()
    }

    /**
     * Loads the list without filters, then puts the class field back on entry 0 and clears type
     * and date; the status text is not cleared here.
     */
    override fun reload() {
        presenter?.refreshing = false
        presenter?.loadUpcomingAssignments(true, true)
        filterBinding?.actClass?.setText(
            filterBinding?.actClass?.adapter?.getItem(DEFAULT_INDEX).toString(),
            false
        )
        filterBinding?.actAssignmentType?.setText("")
        // Clearing the date text is enough to drop the date filter, because applyFilters ignores
        // selectedDate when this field is empty.
        filterBinding?.actSelectDate?.setText("")
    }

    override fun goBack() {
        findNavController().popBackStack()
    }

    override fun getStringResource(id: Int): String = context.getStringForLocale(id)

    override fun initialize() {
        /*localization*/
        fragmentBinding?.tvUpcomingAssignments?.text =
            context.getStringForLocale(R.string.upcomingAssignments)
        fragmentBinding?.tvNoUpcoming?.text =
            context.getStringForLocale(R.string.noUpcomingAssignments)
        fragmentBinding?.fabFilter?.text = context.getStringForLocale(R.string.filters)
    }

    /**
     * Builds a new adapter on every call, so the previous list and its click handler are replaced.
     */
    override fun setUpcomingAssignments(list: ArrayList<UpcomingAssignmentRecyclerDataModel>, hasFilterSelected: Boolean) {
        val adapter =
            UpcomingAssignmentsAdapter(
                list,
                getRole().orEmpty(),
                onAssignmentClick = { assignment ->
                    val pojo = UserNotificationDetailPojo(
                        classRoomId = assignment.classId?.toInt(),
                        assignmentName = assignment.title,
                        submissionId = assignment.submissionId,
                        assignmentId = assignment.id
                    )
                    findNavController().navigate(
                        if (getRole() == "Teacher") {
                            R.id.teacherAssignmentReportFragment
                        } else {
                            R.id.assignmentDetailFragment
                        }, Bundle().apply {
                            putBoolean("ASSIGNMENT", true)
                            putSerializable("NOTIFICATION_DATA", pojo)
                        }
                    )
                }
            )
        fragmentBinding?.rvAssignments?.run {
            layoutManager = LinearLayoutManager(context)
        }
        fragmentBinding?.rvAssignments?.adapter = adapter
        ViewUtil.toggleView(fragmentBinding?.progressBar, false)
        // These visibilities are provisional; the toggles at the end of the method set the final
        // state from the list contents.
        ViewUtil.toggleView(fragmentBinding?.rvAssignments, true)
        ViewUtil.toggleView(fragmentBinding?.fabFilter, true)
        // The title shows the summed counts of all rows, treating a null count as 0: counts 3,
        // null and 2 give 5.
        fragmentBinding?.tvUpcomingAssignments?.text =
            context.getStringWithArgs(
                R.string.upcomingAssignmentsNo,
                list.sumOf { it.count ?: 0 })
        fragmentBinding?.swipeRefreshLayout?.isRefreshing = false
        ViewUtil.toggleView(fragmentBinding?.rvAssignments, list.hasItems())
        ViewUtil.toggleView(fragmentBinding?.llNoUpcoming, list.isEmpty())
        // The filter button stays visible after a filtered query returns nothing, so the user can
        // still change or reset the filter.
        ViewUtil.toggleView(fragmentBinding?.fabFilter, list.isNotEmpty() || hasFilterSelected)
    }

    override fun openDatePicker() {
        val datePicker =
            MaterialDatePicker.Builder.datePicker().apply {
                val constraintBuilder = CalendarConstraints.Builder()
                // Days before today cannot be picked, and the selection starts on the current
                // time.
                constraintBuilder.setValidator(DateValidatorPointForward.now())
                setSelection(Calendar.getInstance().timeInMillis)
                setPositiveButtonText(context.getStringForLocale(R.string.okay_))
                setNegativeButtonText(context.getStringForLocale(R.string.cancel))
                setCalendarConstraints(constraintBuilder.build())
            }.build()
        datePicker.show(parentFragmentManager, tag)
        // The field shows a month-day text for the user while the raw milliseconds are kept in
        // selectedDate; applyFilters reformats them with formatDashDate.
        datePicker.addOnPositiveButtonClickListener { selection ->
            val date = InteractionDateTimeUtil.formatMonthDay(Date(selection))
            filterBinding?.actSelectDate?.setText(date)
            selectedDate = selection
        }
    }

    override fun showError(title: String?, message: String?) {
        UserInterfaceUtil.showErrorDialog(context, title, message)
    }

    override fun showSuccess(title: String?, message: String?) {
        UserInterfaceUtil.showSuccessDialog(context, title, message)
    }

    /**
     * Unmatched lookups become null: the default class entry at index 0 is not in classes, so
     * leaving it selected sends no class id, and an empty type field sends no type value.
     */
    override fun applyFilters() {
        presenter?.refreshing = true
        presenter?.loadUpcomingAssignments(
            true,
            true,
            classesAndAssignments?.classes?.firstOrNull {
                it.className == filterBinding?.actClass?.text.toString()
            }?.classId,
            if (filterBinding?.actStatus?.text.isNullOrEmptyText()) null
            else filterBinding?.actStatus?.text.toString().uppercase(Locale.ROOT),
            if (filterBinding?.actSelectDate?.text.isNullOrEmptyText()) null
            else InteractionDateTimeUtil.formatDashDate(Date(selectedDate)),
            classesAndAssignments?.assignments?.firstOrNull {
                it.label == filterBinding?.actAssignmentType?.text.toString()
            }?.value
        )
        // The sheet is dismissed right after the filtered load is requested.
        onCancel()
    }


    /**
     * The presenter's date-filter action opens the same picker that openDatePicker builds.
     */
    override fun showDateFilter() = openDatePicker()

    /**
     * refreshing is true when the list comes from applied filters.
     */
    override fun showAssignments(data: ArrayList<UpcomingAssignmentRecyclerDataModel>, refreshing: Boolean) =
        setUpcomingAssignments(data, refreshing)
}
