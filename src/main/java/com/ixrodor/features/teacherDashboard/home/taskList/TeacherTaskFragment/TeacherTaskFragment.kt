/*
 * Acts as the view half of a presenter contract for a teacher's task screen, with tabs for
 * scheduled classes and assignments, one shared list, a session filter bottom sheet and navigation
 * when an item is tapped. onCreateView inflates the layout, creates TeacherTaskPresenter and calls
 * its onResume at once. The presenter then drives the screen through the contract methods and
 * listens to the Signals they return for taps, refreshes and tab changes. The filter sheet's
 * binding and dialog stay null until createFilterDialog runs, so the sheet-related methods act
 * only after it. The liteTeacher flag changes the tab setup and which header views appear.
 */
package com.ixrodor.features.teacherDashboard.home.taskList.TeacherTaskFragment

import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.doOnAttach
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.databinding.FragmentTeacherTaskBinding
import com.ixrodor.databinding.SessionFilterBottomsheetBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.taskList.todayTask.helpers.pojos.TaskSessionPojo
import com.ixrodor.features.teacherDashboard.classroom.schedule.attendanceReport.AttendanceOptionCheckListener
import com.ixrodor.features.teacherDashboard.home.taskList.helper.Assignment
import com.ixrodor.features.teacherDashboard.home.taskList.helper.TeacherTaskAssignmentAdapter
import com.ixrodor.features.teacherDashboard.home.taskList.helper.TeacherTaskSessionAdapter
import com.ixrodor.features.userNotification.helper.UserNotificationDetailPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.DashboardFeatureHelper
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.TypefaceUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.isContextValid
import com.ixrodor.utils.extensions.resolveColor
import com.ixrodor.utils.signal.Signal
import java.util.UUID

/**
 * liteTeacher decides whether getPullToRefreshSignal sets up tab 1, whether mcTab shows, whether
 * the view-all link and title can appear, and whether showError() resets to the default tab.
 */
class TeacherTaskFragment(val liteTeacher: Boolean) : Fragment(),
    TeacherTaskContract.View {

    /**
     * Set in onCreateView; getPullToRefreshSignal, getTaskSignal and getFilterSignal use !!, so
     * they must not run before it.
     */
    private var binding: FragmentTeacherTaskBinding? = null
    /**
     * Renames the generated setter so it does not share a JVM signature with the contract's
     * setPresenter method, which would otherwise clash.
     */
    @set:JvmName("setPresenterValue")
    var presenter: TeacherTaskContract.Presenter? = null
    /**
     * Created together with filterDialog in createFilterDialog.
     */
    var filterBinding: SessionFilterBottomsheetBinding? = null
    var filterDialog: BottomSheetDialog? = null

    companion object {
        /**
         * Tab index that showError() passes to setupTabLayout, while getPullToRefreshSignal passes
         * 1.
         */
        private const val DEFAULT_TAB = 0
    }

    /**
     * Styles the tab strip, then runs the tab setup and initialize right away if the TabLayout is
     * attached, or on attach if it is not, and returns the tab listener's signal.
     */
    override fun getPullToRefreshSignal(): Signal<String> {
        // The TabLayout's first child is checked as a LinearLayout before dividers are set on it.
        val tabStrip = binding!!.tabLayout.getChildAt(0)
        // Thin divider drawn between the tabs
        if (tabStrip is LinearLayout) {
            tabStrip.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            val drawable = GradientDrawable()
            drawable.setColor(
                resolveColor(
                    context,
                    R.color.secondary
                )
            )
            // 2 px wide; the height is left at 0.
            drawable.setSize(2, 0)
            tabStrip.dividerDrawable = drawable
        }
        if (!liteTeacher)
            binding?.tabLayout?.let { tabLayout ->
                if (tabLayout.isAttachedToWindow) {
                    DashboardFeatureHelper.setupTabLayout(
                        binding?.contentLayout,
                        binding?.tabLayout,
                        1
                    )
                } else {
                    tabLayout.doOnAttach {
                        DashboardFeatureHelper.setupTabLayout(
                            binding?.contentLayout,
                            binding?.tabLayout,
                            1
                        )
                    }
                }
            }
        binding?.tabLayout?.let { tabLayout ->
            if (tabLayout.isAttachedToWindow) {
                initialize()
            } else {
                tabLayout.doOnAttach {
                    initialize()
                }
            }
        }
        return binding!!.tabLayout.setTabLayoutListener()
    }

    /**
     * An anonymous HashMap whose init block maps "filter" to the filter button's click signal and
     * "view" to the view-all link's.
     */
    override fun getClickData(): HashMap<String, Signal<Any>?> = object :
        HashMap<String, Signal<Any>?>() {
        init {
            put(
                "filter",
                ViewUtil.createClickSignal(binding?.fabFilter)
            )
            put(
                "view",
                ViewUtil.createClickSignal(binding?.tvViewAll)
            )
        }
    }

    override fun isConnected(): Boolean = NetworkUtil.isConnected(context)

    /**
     * Replaces the list's adapter, so whichever of this and getFilterSignal runs last owns
     * rvTaskList. The cast is unchecked, so taskList must hold only Assignment items.
     */
    override fun getTaskSignal(taskList: List<Any>): Signal<Assignment> {
        val recyclerView = binding!!.rvTaskList
        recyclerView.layoutManager = LinearLayoutManager(context)
        val assignmentAdapter = TeacherTaskAssignmentAdapter(taskList as List<Assignment>)
        recyclerView.adapter = assignmentAdapter
        return assignmentAdapter.signal as Signal<Assignment>
    }

    override fun initialize() {
        // Counts child views of the TabLayout; the second tab gets its label only when the count
        // is above zero.
        val tabs = binding?.tabLayout?.childCount ?: 0
        binding?.tabLayout?.getTabAt(0)?.text =
            getStringForLocale(context, R.string.scheduledClass)
        if (tabs > 0)
            binding?.tabLayout?.getTabAt(1)?.text =
                getStringForLocale(context, R.string.assignments)
        binding?.tvNoTask?.text = getStringForLocale(context, R.string.nothingInYourList)
        // filterBinding stays null until createFilterDialog builds the sheet, so these labels apply only
        // after it has run.
        filterBinding?.let {
            it.option1Button?.text = getStringForLocale(context, R.string.allSession)
            it.option2Button?.text = getStringForLocale(context, R.string.onlineSession)
            it.option3Button?.text = getStringForLocale(context, R.string.inclassSession)
        }
        binding?.tvUpcomingSessionTitle?.text = getStringForLocale(context, R.string.nextSevenScheduled)
        binding?.tvViewAll?.text = getStringForLocale(context, R.string.viewAll)
        binding?.fabFilter?.text = getStringForLocale(context, R.string.filters)
        filterBinding?.titleText?.text = getStringForLocale(context, R.string.sessionType)

    }

    /**
     * Anchors the network error snackbar on the activity's clMain coordinator, if it is found.
     */
    override fun onRetry() {
        UserInterfaceUtil.showNetworkErrorSnackbar(
            context,
            activity?.findViewById<CoordinatorLayout>(R.id.clMain)
        )
    }

    /**
     * Each call builds the payload with a new random roomId, then opens the classroom screen in
     * schedule mode.
     */
    override fun showSession(session: TaskSessionPojo) {
        session.let {
            val notificationPojo = UserNotificationDetailPojo(
                classRoomId = it.classId,
                subjectId = it.subjectId,
                roomId = UUID.randomUUID().toString(),
                sessionStartDate = it.startTime,
                sessionType = it.sessionType
            )
            val bundle = Bundle()
            bundle.putSerializable("NOTIFICATION_DATA", notificationPojo)
            bundle.putString("SUBJECT", "${it.subjectId}")
            bundle.putString("CLASS_ID", "${it.classId}")
            bundle.putBoolean("SCHEDULE", true)
            findNavController().navigate(R.id.classroomFragment, bundle)
        }
    }

    override fun showAssignment(assignment: Assignment) {
        assignment.let {
            val notificationData = UserNotificationDetailPojo(
                classRoomId = it.classId,
                subjectId = it.subjectId,
                assignmentName = it.title,
                assignmentId = it.id
            )
            val bundle = Bundle()
            bundle.putBoolean("ASSIGNMENT", true)
            bundle.putSerializable("NOTIFICATION_DATA", notificationData)
            // Only the exact stored role "Teacher" opens the report screen; any other value,
            // including an empty one, opens the detail screen.
            val fragment = if (getRole() == "Teacher") {
                R.id.teacherAssignmentReportFragment
            } else {
                R.id.assignmentDetailFragment
            }
            findNavController().navigate(fragment, bundle)
        }
    }

    override fun openLink(link: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        startActivity(intent)
        // Dismisses the filter sheet if it has been created.
        filterDialog?.dismiss()
    }

    override fun setPresenter(presenter: TeacherTaskContract.Presenter) {
        this.presenter = presenter
    }

    /**
     * Whatever visible is, this shows the refresh layout and tabs, hides the progress bar and
     * shows mcTab only for lite teachers.
     */
    override fun setProgressVisible(visible: Boolean) {
        ViewUtil.toggleView(binding?.slTodayTask, true)
        ViewUtil.toggleView(binding?.progressBar, false)
        ViewUtil.toggleView(binding?.tabLayout, true)
        ViewUtil.toggleView(binding?.mcTab, liteTeacher)
    }

    /**
     * typeface!! throws if the typeface fails to load. The listener is attached only to the sheet
     * binding current at this call.
     */
    override fun setFilterOptionListener() {
        val typeface = TypefaceUtil.loadSatoshiTypeface(context)
        // Does nothing until createFilterDialog has created the sheet binding.
        filterBinding?.sessionGroup?.setOnCheckedChangeListener(
            AttendanceOptionCheckListener(
                this,
                typeface!!,
                1
            )
        )
    }

    override fun showError(title: String?, message: String?) {
        // Skips the dialog while a secondary dialog is open, so the two do not stack.
        if (!UserInterfaceUtil.isSecondaryDialogShowing()) {
            UserInterfaceUtil.showErrorDialog(
                context,
                title,
                message
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun getRole(): String =
        PreferenceUtil.getString(context, "ROLE")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment's container attaches the returned root
        // itself.
        binding = FragmentTeacherTaskBinding.inflate(inflater, container, false)
        // A new presenter is made each time the view is created. Its onResume runs before the view
        // is attached, which is why the tab setup waits for doOnAttach.
        presenter = TeacherTaskPresenter(this)
        presenter?.onResume()
        return binding?.root
    }

    /**
     * Fires when slTodayTask is swiped to refresh; if the binding is null, the signal is returned
     * unbound and never fires.
     */
    override fun getEmptyStateSignal(): Signal<Any> {
        val signal = Signal<Any>()
        binding?.slTodayTask?.let {
            ChatComponentHelpers.bindRefreshListener(signal, 21, it)
        }
        return signal
    }

    override fun onDestroy() {
        // The presenter is released in onDestroy, not when the view is destroyed.
        presenter?.onDestroy()
        super.onDestroy()
    }

    override fun stopRefreshing() {
        binding?.slTodayTask?.isRefreshing = false
    }

    override fun openSchedule() {
        val bundle = Bundle()
        bundle.putBoolean("SCHEDULE", true)
        findNavController().navigate(R.id.classroomFragment, bundle)
    }

    /**
     * The flag sets visibility: for example, with liteTeacher true and refreshing true, the filter
     * button shows but the view-all link and title stay hidden.
     */
    override fun setRefreshing(refreshing: Boolean) {
        ViewUtil.toggleView(binding?.fabFilter, refreshing)
        ViewUtil.toggleView(binding?.tvViewAll, !liteTeacher && refreshing)
        ViewUtil.toggleView(binding?.tvUpcomingSessionTitle, !liteTeacher && refreshing)
    }

    /**
     * Resets the tabs to DEFAULT_TAB only when the session feature is disabled and the user is a
     * lite teacher; otherwise this does nothing.
     */
    override fun showError() {
        binding?.tabLayout?.let { tabLayout ->
            if (tabLayout.isAttachedToWindow) {
                if (DashboardFeatureHelper.isSessionDisabled(
                        context
                    ) && liteTeacher
                ) {
                    DashboardFeatureHelper.setupTabLayout(
                        binding?.contentLayout,
                        binding?.tabLayout,
                        DEFAULT_TAB
                    )
                }
            } else {
                tabLayout.doOnAttach {
                    if (DashboardFeatureHelper.isSessionDisabled(
                            context
                        ) && liteTeacher
                    ) {
                        DashboardFeatureHelper.setupTabLayout(
                            binding?.contentLayout,
                            binding?.tabLayout,
                            DEFAULT_TAB
                        )
                    }
                }
            }
        }
    }

    /**
     * Uses the same RecyclerView as getTaskSignal, with a session adapter that also receives
     * liteTeacher.
     */
    override fun getFilterSignal(taskList: List<Any>): Signal<TaskSessionPojo> {
        val recyclerView = binding!!.rvTaskList
        recyclerView.layoutManager = LinearLayoutManager(context)
        val assignmentAdapter = TeacherTaskSessionAdapter(taskList, liteTeacher)
        recyclerView.adapter = assignmentAdapter
        return assignmentAdapter.clickSignal as Signal<TaskSessionPojo>
    }

    override fun getAssignmentsTitle(): String =
        getStringForLocale(context, R.string.assignments).uppercase()

    /**
     * Does nothing while the context is invalid. Calling it again replaces both the dialog and its
     * binding, so labels and the check listener must be applied again afterwards.
     */
    override fun createFilterDialog() {
        if (isContextValid(context)) {
            val typeface = TypefaceUtil.loadSatoshiTypeface(context)
            filterDialog = BottomSheetDialog(
                context!!,
                R.style.AppBottomSheetDialogTheme
            )
            filterBinding = SessionFilterBottomsheetBinding.inflate(
                LayoutInflater.from(
                    context
                )
            )
            // Only the first option is set bold, matching the "all sessions" choice.
            filterBinding?.option1Button?.setTypeface(
                typeface,
                Typeface.BOLD
            )
            filterDialog?.setContentView(filterBinding!!.root)
        }
    }

    override fun showFilterDialog() {
        // Shows nothing until createFilterDialog has created the dialog.
        filterDialog?.show()
    }

    override fun setSwipeEnabled(enabled: Boolean) {
    }

    /**
     * enabled switches between the list and the empty placeholder. assignment picks the
     * placeholder: true gives the calendar icon with noSessionTask, false gives the classroom icon
     * with noAssignmentTask.
     */
    override fun setButtonsEnabled(enabled: Boolean, assignment: Boolean) {
        binding?.ivNoTask?.setImageResource(if (assignment) R.drawable.ic_calendar_gray else R.drawable.ic_classroom)
        binding?.tvNoTask?.text =
            getStringForLocale(
                context,
                if (assignment) R.string.noSessionTask else R.string.noAssignmentTask
            )
        ViewUtil.toggleView(binding?.llNoNotice, !enabled)
        ViewUtil.toggleView(binding?.rvTaskList, enabled)
    }

    override fun isLiteTeacher(): Boolean = liteTeacher

}
