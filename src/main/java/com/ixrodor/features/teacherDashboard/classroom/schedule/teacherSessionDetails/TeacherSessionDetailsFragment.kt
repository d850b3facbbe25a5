/*
 * Shows the details of one classroom session in a tabbed pager and lets a teacher edit or delete
 * it through a menu sheet and two choice sheets. The session, class name and attendance flag come
 * from the fragment arguments. The presenter is built in onCreateView with this view and handles
 * the logic by calling the view methods here. The sheet bindings stay null until createMenuSheet,
 * createEditSheet and createDeleteSheet run, so those must come before initialize and
 * setClickListeners for texts and click signals to reach real sheet views.
 */
package com.ixrodor.features.teacherDashboard.classroom.schedule.teacherSessionDetails

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayoutMediator
import com.ixrodor.components.baseLayout.BaseFragment
import com.ixrodor.databinding.AssignmentOptionsBottomsheetBinding
import com.ixrodor.databinding.DeleteSessionBottomsheetBinding
import com.ixrodor.databinding.EditSessionBottomsheetBinding
import com.ixrodor.databinding.FragmentTeacherSessionDetailsBinding
import com.ixrodor.extensions.getStringArrayForLocale
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.classroom.teacherSession.helper.pojos.ClassroomSessionPojo
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.features.teacherDashboard.classroom.schedule.teacherSessionDetails.helper.SessionDetailsPagerAdapter
import com.ixrodor.nepal.R
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.ResourceUtil
import com.ixrodor.utils.SnackBarUtil
import com.ixrodor.utils.TypefaceUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.isContextAvailable
import com.ixrodor.utils.signal.Signal
import java.util.Date

class TeacherSessionDetailsFragment : BaseFragment(), TeacherSessionDetailsContract.View {

    private var binding: FragmentTeacherSessionDetailsBinding? = null
    private var presenter: TeacherSessionDetailsPresenter? = null
    private var classroomSession: ClassroomSessionPojo? = null
    private var className: String? = null
    /**
     * When true, setViewPagerAttendance opens the pager on its second page, index 1, instead of
     * the first.
     */
    private var attendance = false
    private var assignmentOptionsBinding: AssignmentOptionsBottomsheetBinding? = null
    private var editSessionBinding: EditSessionBottomsheetBinding? = null
    private var deleteSessionBinding: DeleteSessionBottomsheetBinding? = null
    /**
     * Starts false, meaning "only this session", and changes only through selectDeleteOption.
     */
    private var deleteAllSelected = false
    /**
     * These dialogs are lateinit and are only assigned in createMenuSheet, createEditSheet and
     * createDeleteSheet, and only when a context is available. Calling show or dismiss on one
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var menuBottomDialog: BottomSheetDialog
    private lateinit var editSessionDialog: BottomSheetDialog
    private lateinit var deleteSessionDialog: BottomSheetDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, classroomSession and className stay null and attendance stays false.
        // A null session then takes the recurring branches below, because `isRecurring == false`
        // is false for null.
        arguments?.let {
            classroomSession =
                it.getSerializableCompat("SESSION", ClassroomSessionPojo::class.java)
            className = it.getString("CLASS")
            attendance = it.getBoolean("ATTENDANCE", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated with attachToRoot false, so the container is used only for layout
        // params and the fragment manager attaches the returned root itself.
        binding = FragmentTeacherSessionDetailsBinding.bind(
            inflater.inflate(
                R.layout.fragment_teacher_session_details,
                container,
                false
            )
        )
        // A new presenter is made for each view and started at once, before the view is returned;
        // onDestroyView pairs this with presenter.onDestroy.
        presenter = TeacherSessionDetailsPresenter(this).also { it.onResume() }
        return binding?.root
    }

    override fun onDestroyView() {
        presenter?.onDestroy()
        super.onDestroyView()
    }

    override fun openEditSheet() {
        // A non-recurring session skips the this/all choice and goes straight to the edit screen
        // through navigateToEditSession. A recurring one opens the edit sheet with "only this session"
        // preselected.
        if (classroomSession?.isRecurring == false) {
            navigateToEditSession()
        } else {
            // The "only this session" label gets the session's start time, formatted with the
            // "onlyDate" pattern.
            editSessionBinding?.thisSessionText?.text =
                getStringWithArgs(
                    context,
                    R.string.onlyThisSession,
                    InteractionDateTimeUtil.formatDate(
                        classroomSession?.startTime,
                        "onlyDate"
                    )
                )
            // The sheet is reset to "only this session" on each opening, so a choice from an
            // earlier opening does not carry over.
            selectEditOption(true)
            editSessionDialog.show()
        }
    }

    override fun isConnected(): Boolean {
        return NetworkUtil.isNetworkAvailable(context)
    }

    override fun showDeleteSuccess() {
        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // TeacherDashboardActivity.
        SnackBarUtil.showSuccessSnackBar(
            (activity as TeacherDashboardActivity).coordinatorLayout,
            getStringForLocale(context, R.string.sessionDeleteSuccess, null)
        )
    }

    /**
     * Retrieves a HashMap containing click signals for various UI elements.
     * Each key in the HashMap names the action of one clickable view.
     */
    override fun setClickListeners(): HashMap<String, Signal<Any>> {
        // An anonymous HashMap subclass fills itself in its init block. Any sheet binding still
        // null at this point hands a null view to createClickSignal.
        return object : HashMap<String, Signal<Any>>() {
            init {
                put("back", ViewUtil.createClickSignal(binding?.ivBackButton))
                put("more", ViewUtil.createClickSignal(binding?.ivMoreButton))
                put("edit", ViewUtil.createClickSignal(assignmentOptionsBinding?.editCard))
                put("delete", ViewUtil.createClickSignal(assignmentOptionsBinding?.deleteCard))
                put(
                    "deleteThisSession",
                    ViewUtil.createClickSignal(deleteSessionBinding?.thisSessionText)
                )
                put(
                    "deleteAllSession",
                    ViewUtil.createClickSignal(deleteSessionBinding?.allSessionText)
                )
                put(
                    "editThisSession",
                    ViewUtil.createClickSignal(editSessionBinding?.thisSessionText)
                )
                put(
                    "editAllSession",
                    ViewUtil.createClickSignal(editSessionBinding?.allSessionText)
                )
                put(
                    "deleteSession",
                    ViewUtil.createClickSignal(deleteSessionBinding?.deleteButton)
                )
                put("editSession", ViewUtil.createClickSignal(editSessionBinding?.editButton))
                put(
                    "closeDeleteDialog",
                    ViewUtil.createClickSignal(deleteSessionBinding?.backIcon)
                )
                put(
                    "closeEditDialog",
                    ViewUtil.createClickSignal(editSessionBinding?.backImage)
                )
            }
        }
    }

    override fun initialize() {
        // Each text goes through the locale-aware lookup. Safe calls skip, without error, any
        // sheet whose binding has not been created yet.
        binding?.tvAssignmentHead?.text =
            getStringForLocale(context, R.string.details, null)
        assignmentOptionsBinding?.editText?.text =
            getStringForLocale(context, R.string.editSession, null)
        editSessionBinding?.bottomTitleText?.text =
            getStringForLocale(context, R.string.editSession, null)
        assignmentOptionsBinding?.deleteText?.text =
            getStringForLocale(context, R.string.deleteSessionX, null)
        deleteSessionBinding?.bottomTitleText?.text =
            getStringForLocale(context, R.string.deleteSession, null)
        editSessionBinding?.allSessionText?.text =
            getStringForLocale(context, R.string.allSession, null)
        editSessionBinding?.editButton?.text =
            getStringForLocale(context, R.string.continueP, null)
        editSessionBinding?.messageText?.text =
            getStringForLocale(context, R.string.editRepeatSession, null)
        deleteSessionBinding?.deleteButton?.text =
            getStringForLocale(context, R.string.delete, null)
        deleteSessionBinding?.allSessionText?.text =
            getStringForLocale(context, R.string.allSession, null)
        deleteSessionBinding?.messageText?.text =
            getStringForLocale(context, R.string.sureDeleteSessionNew, null)
    }

    override fun onRetry() {
        // The `!!` throws NullPointerException if this runs while binding is null. The snackbar is
        // anchored to the clMain coordinator inside this fragment's layout.
        UserInterfaceUtil.showNetworkErrorSnackbar(
            context,
            binding?.root!!.findViewById<CoordinatorLayout>(R.id.clMain)
        )
    }

    override fun setViewPagerAttendance() {
        binding?.vpSession?.apply {
            // When the pager is already attached, the page is set directly. Otherwise the listener
            // sets it on first attach and then removes itself, so it fires once; for example,
            // attendance true selects page 1.
            if (isAttachedToWindow) {
                binding?.vpSession?.currentItem = if (attendance) 1 else 0
            } else {
                addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(view: View) {
                        removeOnAttachStateChangeListener(this)
                        binding?.vpSession?.currentItem = if (attendance) 1 else 0
                    }

                    override fun onViewDetachedFromWindow(view: View) {
                        // no-op
                    }
                })
            }
        }
    }

    override fun dismissMenuSheet() {
        menuBottomDialog.dismiss()
    }

    override fun createDeleteSheet() {
        // Each call makes a new dialog and binding and replaces the previous ones. Signals made
        // earlier by setClickListeners stay tied to the old views, so setClickListeners has to run
        // after the latest create call.
        if (isContextAvailable(context)) {
            deleteSessionDialog =
                BottomSheetDialog(context!!, R.style.AppBottomSheetDialogTheme)
            deleteSessionBinding = DeleteSessionBottomsheetBinding.inflate(
                LayoutInflater.from(context)
            )
            deleteSessionDialog.setContentView(deleteSessionBinding?.root!!)
        }
    }

    override fun createEditSheet() {
        // Follows the same pattern as createDeleteSheet, for the edit sheet: a fresh dialog and
        // binding replace any previous pair.
        if (isContextAvailable(context)) {
            editSessionDialog =
                BottomSheetDialog(context!!, R.style.AppBottomSheetDialogTheme)
            editSessionBinding = EditSessionBottomsheetBinding.inflate(
                LayoutInflater.from(context)
            )
            editSessionDialog.setContentView(editSessionBinding?.root!!)
        }
    }

    /**
     * The two checkboxes are mutually exclusive and the chosen label is bold. The choice is kept
     * in deleteAllSelected, which isDeleteAllSelected returns.
     */
    override fun selectDeleteOption(onlyThis: Boolean) {
        val typeface = TypefaceUtil.loadSatoshiTypeface(context)
        ViewUtil.toggleView(deleteSessionBinding?.thisSessionCheckBox, onlyThis)
        ViewUtil.toggleView(deleteSessionBinding?.allSessionCheckBox, !onlyThis)
        deleteSessionBinding?.thisSessionText?.setTypeface(
            typeface,
            if (onlyThis) Typeface.BOLD else Typeface.NORMAL
        )
        deleteSessionBinding?.allSessionText?.setTypeface(
            typeface,
            if (!onlyThis) Typeface.BOLD else Typeface.NORMAL
        )
        // For example, selectDeleteOption(false) shows the "all" checkbox, bolds its label and
        // makes isDeleteAllSelected return true.
        deleteAllSelected = !onlyThis
    }

    override fun showMenuSheet() {
        // This throws UninitializedPropertyAccessException if createMenuSheet has not yet assigned
        // the dialog with a context.
        menuBottomDialog.show()
    }

    override fun navigateToEditSession() {
        // The bundle carries the session under CLASSROOM, the class name under CLASS, and under
        // GROUP the localized "specific" or "all" text rather than a fixed key.
        val bundle = Bundle().apply {
            putSerializable("CLASSROOM", classroomSession)
            putString("GROUP", getStringForLocale(context, R.string.sessionEditSpecific, null))
            putString("CLASS", className)
        }
        // GROUP starts as "specific", and the selection is then read from which edit checkbox is
        // visible (set by selectEditOption). A non-recurring session overrides both and is always
        // sent as "all".
        if (editSessionBinding?.thisSessionCheckBox?.visibility == View.VISIBLE) {
            bundle.putString(
                "GROUP",
                getStringForLocale(context, R.string.sessionEditSpecific, null)
            )
        } else if (editSessionBinding?.allSessionCheckBox?.visibility == View.VISIBLE) {
            bundle.putString(
                "GROUP",
                getStringForLocale(context, R.string.sessionEditAll, null)
            )
        }
        if (classroomSession?.isRecurring == false) {
            bundle.putString(
                "GROUP",
                getStringForLocale(context, R.string.sessionEditAll, null)
            )
        }
        // The edit sheet is dismissed before navigating. It must already have been created by
        // createEditSheet.
        dismissEditSheet()
        // Opens the session form screen through the navigation action, with the bundle built
        // above.
        findNavController().navigate(
            R.id.action_teacherSessionDetailsFragment_to_newSessionFragment,
            bundle
        )
    }

    override fun isDeleteAllSelected(): Boolean {
        return deleteAllSelected
    }

    override fun showDeleteAlertDialog() {
        // A non-recurring session gets a simple confirmation alert. The delete is sent to the
        // presenter only when the dialog's signal reports true, so cancelling does nothing.
        if (classroomSession?.isRecurring == false) {
            UserInterfaceUtil.showAlertDialog(
                context,
                getStringForLocale(context, R.string.deleteSession, null),
                getStringWithArgs(
                    context,
                    R.string.deleteSessionMessage,
                    classroomSession?.name
                ),
                getStringForLocale(context, R.string.delete, null),
                ResourceUtil.getColor(context, R.color.danger)
            ).connect {
                if (it == true) {
                    presenter?.deleteInclasssSession(classroomSession)
                }
            }
        } else {
            // Before a recurring session's sheet opens, the delete button is re-enabled and the
            // progress bar hidden. A sheet reopened after an earlier attempt therefore starts in
            // its idle state.
            deleteSessionBinding?.deleteButton?.isEnabled = true
            ViewUtil.toggleView(deleteSessionBinding?.linearProgress?.root, false)
            deleteSessionBinding?.thisSessionText?.text =
                getStringWithArgs(
                    context,
                    R.string.onlyThisSession,
                    InteractionDateTimeUtil.formatDate(
                        classroomSession?.startTime,
                        "onlyDate"
                    )
                )
            // Like the edit sheet, the delete sheet always opens with "only this session"
            // preselected, which also resets deleteAllSelected to false.
            selectDeleteOption(true)
            deleteSessionDialog.show()
        }
    }

    override fun createMenuSheet() {
        // Without a context, the dialog stays unassigned and assignmentOptionsBinding stays null,
        // so the edit and delete click signals get null views.
        if (isContextAvailable(context)) {
            menuBottomDialog =
                BottomSheetDialog(context!!, R.style.AppBottomSheetDialogTheme)
            assignmentOptionsBinding = AssignmentOptionsBottomsheetBinding.inflate(
                LayoutInflater.from(context)
            )
            menuBottomDialog.setContentView(assignmentOptionsBinding?.root!!)
        }
    }

    override fun dismissDeleteSheet() {
        deleteSessionDialog.dismiss()
    }

    /**
     * This mirrors selectDeleteOption for the edit sheet. The choice is not stored and is read
     * back from checkbox visibility in navigateToEditSession.
     */
    override fun selectEditOption(onlyThis: Boolean) {
        // Unlike selectDeleteOption, nothing is stored here. navigateToEditSession later works out
        // the choice from which edit checkbox is visible.
        val typeface = TypefaceUtil.loadSatoshiTypeface(context)
        ViewUtil.toggleView(editSessionBinding?.thisSessionCheckBox, onlyThis)
        ViewUtil.toggleView(editSessionBinding?.allSessionCheckBox, !onlyThis)
        editSessionBinding?.thisSessionText?.setTypeface(
            typeface,
            if (onlyThis) Typeface.BOLD else Typeface.NORMAL
        )
        editSessionBinding?.allSessionText?.setTypeface(
            typeface,
            if (!onlyThis) Typeface.BOLD else Typeface.NORMAL
        )
    }

    override fun dismissEditSheet() {
        editSessionDialog.dismiss()
    }

    override fun setupSessionTabs() {
        // The list is copied into a mutable list so that the second tab title can be removed
        // below.
        val tabTitles = getStringArrayForLocale(R.array.session_tabs, context).toMutableList()
        // after is true once the current time is past the session start. A null start time is
        // passed to parseDate as an empty string.
        val after = Date().after(
            InteractionDateTimeUtil.parseDate(classroomSession?.startTime ?: "")
        )
        // The tab bar is hidden unless the session has started and the stored role is exactly
        // "Teacher". For example, a started session seen by a Teacher keeps all tabs, while a
        // future one shows a single page titled as session detail.
        val hideEdit = !after || PreferenceUtil.getString(context, "ROLE") != "Teacher"
        if (hideEdit) {
            ViewUtil.toggleView(binding?.tlTeacherSession, false)
            ViewUtil.toggleView(binding?.tabDivider, false)
            binding?.tvAssignmentHead?.text =
                getStringForLocale(context, R.string.inclassSessionDetail, null)
            // This drops the title at index 1, so the adapter gets one page fewer. It throws
            // IndexOutOfBoundsException if the array has fewer than two entries.
            tabTitles.removeAt(1)
        }
        // Only a Teacher viewing a session that has not started yet is shown the more button,
        // which is the way into edit and delete.
        if (!after && PreferenceUtil.getString(context, "ROLE") == "Teacher") {
            ViewUtil.toggleView(binding?.ivMoreButton, true)
        }
        // Without a context, the adapter is null and the pager is left with no pages.
        val adapter = context?.let {
            // The adapter takes the possibly shortened title list, so its page count matches the
            // tabs named below. A null class name is passed as an empty string.
            SessionDetailsPagerAdapter(
                childFragmentManager,
                lifecycle,
                it,
                tabTitles,
                classroomSession,
                className ?: ""
            )
        }
        binding?.vpSession?.adapter = adapter
        // The mediator is attached even when the tab bar is hidden. Each tab is titled from
        // tabTitles by position, and `!!` throws if binding is null.
        TabLayoutMediator(
            binding!!.tlTeacherSession,
            binding!!.vpSession
        ) { tab, position -> tab.text = tabTitles[position] }.attach()
    }

    override fun showError(title: String?, desc: String?) {
        // Title and description are passed through unchanged, so either may be null.
        UserInterfaceUtil.showErrorDialog(context, title, desc)
    }

    override fun navigateBack() {
        findNavController().navigateUp()
    }

    override fun getSessionPojo(): ClassroomSessionPojo? {
        // This is the same instance read from the arguments in onCreate, or null when none was
        // given.
        return classroomSession
    }
}
