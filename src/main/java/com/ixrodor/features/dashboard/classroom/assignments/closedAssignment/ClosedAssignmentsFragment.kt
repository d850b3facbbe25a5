/*
 * Shows a paged list of closed assignments for one class, with a bottom-sheet filter, as the view
 * side of ClosedAssignmentsContract. onCreateView creates and starts ClosedAssignmentsPresenter.
 * The contract methods then give the presenter click, refresh and search signals, and receive
 * lists through showClosedAssignments and showAssignments. The filter sheet is built in onDismiss
 * and kept in a lateinit field, so onConfirm, onCancel and hideEmptyState need onDismiss to have
 * run first. Filter choices go back as a sort index and an optional assignment type value. Item
 * taps open a teacher report or a detail screen, depending on the stored ROLE preference.
 */
package com.ixrodor.features.dashboard.classroom.assignments.closedAssignment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.components.baseLayout.BaseFragment
import com.ixrodor.databinding.ClosedAssignmentFilterBottomsheetBinding
import com.ixrodor.databinding.FragmentClosedAssignmentsBinding
import com.ixrodor.extensions.getStringArrayForLocale
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.classroom.assignments.helper.adapter.AssignmentsRecyclerAdapter
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.SignedCookie
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.StudentAssignmentsDataPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.UserAssignmentListPojoItem
import com.ixrodor.features.dashboard.classroom.helper.pojos.ClassesAndAssignmentsDAO
import com.ixrodor.nepal.R
import com.ixrodor.utils.NestedRecyclerScrollListener
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.hasContext
import com.ixrodor.utils.isNotEmptyList
import com.ixrodor.utils.signal.Signal

class ClosedAssignmentsFragment : BaseFragment(), ClosedAssignmentsContract.View {
    private var presenter: ClosedAssignmentsContract.Presenter? = null
    lateinit var filterBottomSheetDialog: BottomSheetDialog
    private var binding: FragmentClosedAssignmentsBinding? = null
    private var filterBottomsheetBinding: ClosedAssignmentFilterBottomsheetBinding? = null
    /**
     * Read from the CHILD_CLASS argument in onCreate. Its assignmentTypes fill the type dropdown,
     * and hideEmptyState uses them to map the chosen label back to a value.
     */
    private var childClass: ClassesAndAssignmentsDAO? = null
    /**
     * Replaced by a new instance on every showClosedAssignments call, and showAssignments appends
     * to whichever instance is current.
     */
    var adapter: AssignmentsRecyclerAdapter? = null

    /**
     * The three sheet entries read filterBottomsheetBinding, which stays null until onDismiss
     * inflates it, so those entries only refer to the sheet buttons when this map is built after
     * onDismiss.
     */
    override fun getClickData(): HashMap<String, Signal<*>> =
        object : HashMap<String, Signal<*>>() {
            init {
                put(
                    "back",
                    ViewUtil.createClickSignal(binding?.ivBack)
                )
                put("filter", ViewUtil.createClickSignal(binding?.fabFilter))
                put("applyFilter", ViewUtil.createClickSignal(filterBottomsheetBinding?.btnApply))
                put("reset", ViewUtil.createClickSignal(filterBottomsheetBinding?.btnResetFilter))
                put("bottomBack", ViewUtil.createClickSignal(filterBottomsheetBinding?.ivBottomBack))
            }
        }

    override fun initialize() {
        binding?.tvAssignmentHead?.text = context.getStringForLocale(R.string.closedAssignment)
        binding?.fabFilter?.text = context.getStringForLocale(R.string.filters)
    }

    /**
     * Overwrites the plain heading set in initialize with a formatted string that includes count.
     */
    override fun showTotalCount(count: Int) {
        binding?.tvAssignmentHead?.text = context.getStringWithArgs(R.string.closedAssignmentNo, count)
    }

    override fun setPresenter(presenter: ClosedAssignmentsContract.Presenter) {
        this.presenter = presenter
    }

    /**
     * Needs onDismiss to have run first, because filterBottomSheetDialog is lateinit and reading
     * it earlier throws.
     */
    override fun onConfirm() {
        filterBottomSheetDialog.show()
    }

    override fun showSuccess(title: String?, subTitle: String?) {
        UserInterfaceUtil.showSuccessDialog(context, title, subTitle)
    }

    /**
     * The progress bar follows isLoading. The refresh spinner is hidden on every call.
     */
    override fun setLoading(isLoading: Boolean) {
        ViewUtil.toggleView(binding?.progressBar, isLoading)
        binding?.swipeRefresh?.isRefreshing = false
    }

    /**
     * Toggles the pagination spinner, then smoothly scrolls svMain over 250 ms toward the height
     * of its first child, which brings the area below the list into view. With no child the target
     * is 0.
     */
    override fun setEmptyState(isEmpty: Boolean) {
        ViewUtil.toggleView(binding?.progressBarPagination, isEmpty)
        binding?.progressBarPagination?.requestFocus()
        binding?.svMain?.let { svMain ->
            svMain.smoothScrollTo(0, svMain.getChildAt(0)?.height ?: 0, 250)
        }
    }

    override fun showError(title: String?, subTitle: String?) {
        UserInterfaceUtil.showErrorDialog(context, title, subTitle)
    }

    override fun hideLoader() {
        findNavController().popBackStack()
    }

    /**
     * Gives the presenter this fragment's navigation arguments.
     */
    override fun getBundle(): Bundle? = arguments

    override fun getStringResource(id: Int): String = context.getStringForLocale(id)

    /**
     * Restores the defaults that onDismiss sets. Inside run, adapter resolves to the text field's
     * own dropdown adapter rather than the fragment's field, so index 0 is the prepended all-types
     * entry and index 2 is the third sort option. setText with false fills the field without
     * filtering the dropdown, and the presenter is then told to reset.
     */
    override fun showRetry() {
        filterBottomsheetBinding?.etAssignmentType?.run {
            setText(adapter?.getItem(0).toString(), false)
        }
        binding?.searchAssignments?.clearIfBlank()
        filterBottomsheetBinding?.etSortBy?.run {
            setText(adapter?.getItem(2).toString(), false)
        }
        presenter?.resetFilter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { safeArg ->
            childClass = safeArg.getSerializableCompat("CHILD_CLASS", ClassesAndAssignmentsDAO::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentClosedAssignmentsBinding.inflate(
            inflater,
            container,
            false
        )
        // The binding is inflated before the presenter is created and started, so the views exist
        // when start runs. The also step stores the presenter before start is called.
        ClosedAssignmentsPresenter(this).also { presenter = it }.start()
        return binding?.root
    }

    /**
     * Returns a new Signal wired to the swipe-to-refresh gesture, or an unbound Signal if binding
     * is null.
     */
    override fun getSignal(): Signal<Any> {
        return Signal<Any>().apply {
            binding?.swipeRefresh?.let { swipeRefresh ->
                ChatComponentHelpers.bindRefreshListener(this, 1, swipeRefresh)
            }
        }
    }

    /**
     * Sets the localized search hint and returns the search view's listener map, or null when
     * binding is null.
     */
    override fun getFilters(): HashMap<String, Signal<Any>>? {
        return binding?.searchAssignments?.run {
            setHint(this@ClosedAssignmentsFragment.context.getStringForLocale(R.string.searchAssignments))
            getClickListeners()
        }
    }

    override fun showClosedAssignments(
        closedAssignments: List<StudentAssignmentsDataPojo>,
        signedCookie: SignedCookie,
        submissionSignedCookie: SignedCookie,
        isSearching: Boolean
    ): HashMap<String, Signal<*>> {
        setLoading(false)
        ViewUtil.toggleView(binding?.fabFilter, true)
        ViewUtil.toggleView(binding?.llNoUpcoming, false)
        // The list is visible only when there are items; for an empty list the no-results layout
        // hidden above is shown again further down.
        ViewUtil.toggleView(binding?.rvClosedAssignments, closedAssignments.isNotEmptyList())
        val recyclerView = binding?.rvClosedAssignments
        recyclerView?.layoutManager = LinearLayoutManager(context)
        // Each call builds a fresh adapter over a copy of the list, so later appends in
        // showAssignments leave the caller's list unchanged.
        closedAssignments.toMutableList().let { items ->
            val userRole = PreferenceUtil.getString(this@ClosedAssignmentsFragment.context, "ROLE")
            // The role given to the adapter is read once here, but the click handler reads ROLE
            // again on every tap, so navigation follows the preference as it is at tap time.
            adapter = AssignmentsRecyclerAdapter(ArrayList(items), role = userRole, useCreatedAt = false) { item ->
                if (PreferenceUtil.getString(
                        this@ClosedAssignmentsFragment.context,
                        "ROLE"
                    ) == "Teacher"
                ) {
                    // Teachers go to the report screen, which also receives this screen's CLASS
                    // and SUBJECT_NAME arguments. Any other role goes to the detail screen with
                    // only the item and the two cookies.
                    val bundle = Bundle()
                    bundle.putSerializable("STUDENT_ASSIGNMENT_DATA", item)
                    bundle.putSerializable("SIGNED_COOKIE", signedCookie)
                    bundle.putSerializable("SUBMISSION_SIGNED_COOKIE", submissionSignedCookie)
                    bundle.putString("CLASS", arguments?.getString("CLASS"))
                    bundle.putString("SUBJECT_NAME", arguments?.getString("SUBJECT_NAME"))
                    findNavController().navigate(
                        R.id.action_closedAssignmentsFragment_to_teacherAssignmentReportFragment,
                        bundle,
                        null,
                        null
                    )
                } else {
                    val bundle = Bundle()
                    bundle.putSerializable("STUDENT_ASSIGNMENT_DATA", item)
                    bundle.putSerializable("SIGNED_COOKIE", signedCookie)
                    bundle.putSerializable("SUBMISSION_SIGNED_COOKIE", submissionSignedCookie)
                    findNavController().navigate(
                        R.id.action_closedAssignmentsFragment_to_assignmentDetailFragment,
                        bundle,
                        null,
                        null
                    )
                }
            }
        }
        // The empty message starts as the no-closed-assignments text and icon. It is swapped for
        // the no-results pair when the empty list came from a search.
        if (closedAssignments.isEmpty()) {
            binding?.run {
                tvNoResults.text =
                    context.getStringForLocale(R.string.noCloseAssignments)
                ivNoResults.setImageResource(R.drawable.ic_calendar_gray)
                if (isSearching) {
                    tvNoResults.text = context.getStringForLocale(R.string.noResults)
                    ivNoResults.setImageResource(R.drawable.ic_no_search_results)
                }
                ViewUtil.toggleView(llNoUpcoming, true)
            }
        }
        // Paging is wired only for a non-empty list. The scroll listener calls presenter.loadMore,
        // and the next page is expected back through showAssignments.
        if (closedAssignments.isNotEmptyList()) {
            NestedRecyclerScrollListener.attachScrollListener(binding?.svMain, recyclerView!!) {
                presenter?.loadMore()
            }
        }
        recyclerView?.adapter = adapter
        // Returns the new adapter's per-item signals under fixed keys. The map refers to this
        // adapter only, so each call yields a fresh set.
        return object : HashMap<String, Signal<*>>() {
            init {
                put("details", this@ClosedAssignmentsFragment.adapter!!.detailsSignal)
                put("extendDeadline", this@ClosedAssignmentsFragment.adapter!!.extendDeadlineSignal)
                put("closedReport", adapter!!.closedReportSignal)
                put("availableInWeb", adapter!!.availableInWebSignal)
            }
        }
    }

    /**
     * Appends each item to the current adapter and reports its position. With 10 items shown and 3
     * new ones, positions 10, 11 and 12 are inserted. Nothing happens before showClosedAssignments
     * has created an adapter.
     */
    override fun showAssignments(newClosedAssignments: List<StudentAssignmentsDataPojo>) {
        newClosedAssignments.forEach { assignmentsDataPojo ->
            adapter?.apply {
                items.add(assignmentsDataPojo)
                notifyItemInserted(items.size - 1)
            }
        }
    }

    /**
     * Builds the filter sheet and its binding from scratch, and only when a context is present.
     * Each call replaces both, so signals taken from an earlier binding still point at the old
     * views.
     */
    override fun onDismiss() {
        if (hasContext(context)) {
            val safeContext = context!!
            filterBottomSheetDialog =
                BottomSheetDialog(
                    safeContext,
                    R.style.AppBottomSheetDialogTheme
                )
            filterBottomsheetBinding =
                ClosedAssignmentFilterBottomsheetBinding.inflate(LayoutInflater.from(context))
            filterBottomsheetBinding?.root?.let { root -> filterBottomSheetDialog.setContentView(root) }
            filterBottomsheetBinding?.tvFilter?.text = context.getStringForLocale(R.string.filters)
            filterBottomsheetBinding?.tvSortBy?.text = context.getStringForLocale(R.string.sortBy)
            filterBottomsheetBinding?.tvAssignmentType?.text =
                context.getStringForLocale(R.string.assignmentType)
            filterBottomsheetBinding?.etAssignmentType?.hint =
                context.getStringForLocale(R.string.assignmentType)
            filterBottomsheetBinding?.btnResetFilter?.text = context.getStringForLocale(R.string.resetFilters)
            filterBottomsheetBinding?.btnApply?.text = context.getStringForLocale(R.string.apply)
            // The all-types entry is prepended to a copy, so it sits at index 0 of the dropdown
            // but is absent from childClass.assignmentTypes. With no childClass the dropdown gets
            // an empty list.
            val assignmentTypeList = childClass?.assignmentTypes?.toMutableList()
            assignmentTypeList?.add(0, UserAssignmentListPojoItem("All Assignment Types"))
            assignmentTypeList?.map { it.label }.let { safeType ->
                ArrayAdapter(
                    safeContext, R.layout.spinner_item,
                    safeType.orEmpty()
                )
            }.also { safeAdapter ->
                filterBottomsheetBinding?.etAssignmentType?.setAdapter(safeAdapter)
                filterBottomsheetBinding?.etAssignmentType?.isEnabled = true
            }
            // Selects index 0, the all-types entry, as the initial assignment type.
            filterBottomsheetBinding?.etAssignmentType?.setText(
                @Suppress("DEPRECATION")
                filterBottomsheetBinding?.etAssignmentType?.adapter?.getItem(0).toString(), false
            )
            getStringArrayForLocale(R.array.sortClosedBy, context).let { safeType ->
                ArrayAdapter(
                    safeContext,
                    R.layout.spinner_item,
                    safeType
                )
            }.also { safeAdapter ->
                filterBottomsheetBinding?.etSortBy?.setAdapter(safeAdapter)
                filterBottomsheetBinding?.etSortBy?.isEnabled = true
            }
            // The third sortClosedBy entry is the initial sort, the same one showRetry restores.
            filterBottomsheetBinding?.etSortBy?.setText(
                @Suppress("DEPRECATION")
                filterBottomsheetBinding?.etSortBy?.adapter?.getItem(2).toString(), false
            )
        }
    }

    /**
     * Reads the sheet back. sortType is the position of the chosen text in the localized
     * sortClosedBy array, so the third entry gives 2 and text not in the array gives -1.
     * filterValue is the value of the first type whose label matches; the all-types label matches
     * none, so choosing it yields null.
     */
    override fun hideEmptyState() {
        val sortType =
            getStringArrayForLocale(R.array.sortClosedBy, context).indexOf(
                filterBottomsheetBinding?.etSortBy?.text.toString()
            )
        val filterValue =
            childClass?.assignmentTypes?.firstOrNull {
                it.label == filterBottomsheetBinding?.etAssignmentType?.text.toString()
            }?.value

        binding?.searchAssignments?.clearIfBlank()

        presenter?.applyFilter(sortType, filterValue)
        // The sheet is closed only after the presenter has received the choices.
        onCancel()
    }

    /**
     * Like onConfirm, this needs the dialog that onDismiss builds.
     */
    override fun onCancel() {
        filterBottomSheetDialog.dismiss()
    }
}
