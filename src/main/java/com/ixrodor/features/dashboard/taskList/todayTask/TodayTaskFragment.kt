/*
 * Shows today's scheduled sessions and assignments on the dashboard, acting as the passive view of
 * a TodayTaskPresenter that it creates and starts in onCreateView. The presenter drives the screen
 * through the contract methods: it fills one RecyclerView with a session or assignment adapter,
 * toggles the loading, empty and filter states, and reads role and child values from preferences.
 * User input flows back to the presenter as Signal objects returned by the bind, refresh, load and
 * click methods. A session-type filter lives in a bottom sheet that clearList builds. Taps end in
 * navigation to classroom or assignment screens with a serialized UserNotificationDetailPojo.
 */
package com.ixrodor.features.dashboard.taskList.todayTask

import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.databinding.FragmentTodayTaskBinding
import com.ixrodor.databinding.SessionFilterBottomsheetBinding
import com.ixrodor.extensions.getLocalizedString
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.taskList.todayTask.helpers.adapters.TaskAssignmentAdapter
import com.ixrodor.features.dashboard.taskList.todayTask.helpers.adapters.TaskScheduledClassAdapter
import com.ixrodor.features.dashboard.taskList.todayTask.helpers.pojos.TaskSessionPojo
import com.ixrodor.features.teacherDashboard.home.taskList.helper.Assignment
import com.ixrodor.features.userNotification.helper.UserNotificationDetailPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.DashboardFeatureHelper
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.TypefaceUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.extensions.resolveColor
import com.ixrodor.utils.isUsable
import com.ixrodor.utils.signal.Signal
import java.util.UUID

/**
 * Lite mode is fixed at construction. It hides the upcoming-section header and link in
 * setEmptyVisible, is passed to the session adapter, and is the value isLoading reports.
 */
class TodayTaskFragment(val isLiteMode: Boolean) : Fragment(), TodayTaskContract.View {

    /**
     * Created in onCreateView. Methods that use !! on it throw if called before that, while the ?.
     * callers simply do nothing.
     */
    private var binding: FragmentTodayTaskBinding? = null
    /**
     * The JVM setter is renamed because the default setter, setPresenter taking a presenter, would
     * clash with the contract's own setPresenter override below.
     */
    @set:JvmName("setPresenterValue")
    var presenter: TodayTaskContract.Presenter? = null
    /**
     * Null until clearList builds the filter sheet. While it is null, initialize and showProgress
     * skip the work that targets it.
     */
    var filterBinding: SessionFilterBottomsheetBinding? = null
    var bottomSheetDialog: BottomSheetDialog? = null

    override fun showSessionDetail(session: TaskSessionPojo) {
        // roomId is a fresh random UUID on every call, so two opens of the same session never
        // share a room id.
        val data = UserNotificationDetailPojo(
            classRoomId = session.classId,
            subjectId = session.subjectId,
            roomId = UUID.randomUUID().toString(),
            sessionStartDate = session.startTime,
            sessionType = session.sessionType
        )

        val bundle = Bundle()
        bundle.putSerializable("NOTIFICATION_DATA", data)
        // SUBJECT and CLASS_ID repeat, as strings, the ids already held inside the serialized
        // pojo.
        bundle.putString("SUBJECT", session.subjectId.toString())
        bundle.putString("CLASS_ID", session.classId.toString())
        bundle.putBoolean("SCHEDULE", true)
        findNavController().navigate(R.id.classroomFragment, bundle)
    }

    override fun openAssignment(assignment: Assignment) {
        val data = UserNotificationDetailPojo(
            classRoomId = assignment.classId,
            subjectId = assignment.subjectId,
            assignmentId = assignment.id,
            submissionId = assignment.submissionId,
            assignmentName = assignment.title
        )

        val bundle = Bundle()
        bundle.putBoolean("ASSIGNMENT", true)
        bundle.putSerializable("NOTIFICATION_DATA", data)

        // The "ROLE" preference chooses the screen: exactly "Teacher" opens the report, and any
        // other value opens the assignment detail.
        val destinationFragment = if (getSessionFilter() == "Teacher") {
            R.id.teacherAssignmentReportFragment
        } else {
            R.id.assignmentDetailFragment
        }
        findNavController().navigate(destinationFragment, bundle)
    }

    /**
     * bindTaskList and bindUpcomingTasks share rvTaskList, so whichever runs last owns the list.
     * Each call installs a new layout manager and adapter and returns that adapter's signal, so
     * the presenter must subscribe to the newest one. The list cast is unchecked, so items of
     * another type fail only when the adapter reads them.
     */
    override fun bindTaskList(data: List<Any>, onItemClick: Boolean): Signal<Any> {
        binding!!.run {
            rvTaskList.run {
                layoutManager = LinearLayoutManager(this@TodayTaskFragment.context)
                val tabLayoutListAdapter = TaskScheduledClassAdapter(data as List<TaskSessionPojo>, onItemClick, isLiteMode)
                adapter = tabLayoutListAdapter
                return tabLayoutListAdapter.sessionSignal as Signal<Any>
            }
        }
    }

    /**
     * Same pattern as bindTaskList, but it installs a TaskAssignmentAdapter and returns its
     * selection signal.
     */
    override fun bindUpcomingTasks(data: List<Any>): Signal<Any> {
        binding!!.run {
            rvTaskList.run {
                layoutManager = LinearLayoutManager(this@TodayTaskFragment.context)
                val assignmentAdapter = TaskAssignmentAdapter(data as List<Assignment>)
                adapter = assignmentAdapter
                return assignmentAdapter.selectionSignal as Signal<Any>
            }
        }
    }

    /**
     * While loading, only the progress bar shows. Afterwards the swipe layout, tabs, tab card and
     * empty layout all return, and updateFilterState then chooses between the empty layout and the
     * list.
     */
    override fun setRefreshing(loading: Boolean) {
        ViewUtil.toggleView(binding?.slTodayTask, !loading)
        ViewUtil.toggleView(binding?.progressBar, loading)
        ViewUtil.toggleView(binding?.tabLayout, !loading)
        ViewUtil.toggleView(binding?.llNoTask, !loading)
        ViewUtil.toggleView(binding?.mcTab, !loading)
    }

    override fun isLoading(): Boolean = isLiteMode

    override fun setPresenter(presenter: TodayTaskContract.Presenter) {
        this.presenter = presenter
    }

    /**
     * A new Signal is made on each call and tied to the swipe-refresh layout with the code 13. If
     * binding is still null, the signal is returned with nothing binding it to the pull gesture.
     */
    override fun getLoadSignal(): Signal<Any> {
        Signal<Any>().run signal@{
            binding?.run {
                ChatComponentHelpers.bindRefreshListener(this@signal, 13, slTodayTask)
            }
            return this
        }
    }

    /**
     * When the tab layout is not yet attached, setup waits for the first attach, and the listener
     * removes itself so setup runs once. With binding null, nothing happens.
     */
    override fun configureForLiteChild() {
        binding?.tabLayout?.run {
            if (isAttachedToWindow) {
                DashboardFeatureHelper.setupTabLayout(binding?.contentLayout, binding?.tabLayout, defaultTabIndex)
            } else {
                addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        removeOnAttachStateChangeListener(this)
                        DashboardFeatureHelper.setupTabLayout(
                            binding?.contentLayout,
                            binding?.tabLayout,
                            defaultTabIndex
                        )
                    }

                    override fun onViewDetachedFromWindow(v: View) {}
                })
            }
        }
    }

    /**
     * Same deferral as configureForLiteChild, but the tabs are set up only when
     * DashboardFeatureHelper reports sessions disabled. When setup is deferred, that check runs at
     * attach time.
     */
    override fun configureForLiteStudent() {
        binding?.tabLayout?.run {
            if (isAttachedToWindow) {
                if (DashboardFeatureHelper.isSessionDisabled(this@TodayTaskFragment.requireContext())) {
                    DashboardFeatureHelper.setupTabLayout(
                        binding?.contentLayout,
                        binding?.tabLayout,
                        defaultTabIndex
                    )
                }
            } else {
                addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        removeOnAttachStateChangeListener(this)
                        if (DashboardFeatureHelper.isSessionDisabled(this@TodayTaskFragment.requireContext())) {
                            DashboardFeatureHelper.setupTabLayout(
                                binding?.contentLayout,
                                binding?.tabLayout,
                                defaultTabIndex
                            )
                        }
                    }

                    override fun onViewDetachedFromWindow(v: View) {}
                })
            }
        }
    }

    /**
     * The tab layout's first child is taken as its tab strip. When it is a LinearLayout, it gets a
     * divider between tabs: a drawable 2 px wide and 0 tall in the secondary color. The
     * tab-selection signal is returned after that, and the call throws if binding is null.
     */
    override fun getRefreshSignal(): Signal<Any> {
        binding!!.tabLayout.getChildAt(0).let { tabStrip ->
            if (tabStrip is LinearLayout) {
                tabStrip.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE

                val drawable = GradientDrawable()
                drawable.setColor(context.resolveColor(R.color.secondary))
                drawable.setSize(2, 0)
                tabStrip.dividerDrawable = drawable
            }
        }

        return binding!!.tabLayout.observeTabSelection() as Signal<Any>
    }

    /**
     * Labels are applied in the current locale. The filter-sheet labels are set only if clearList
     * has already created filterBinding; otherwise they keep their layout text.
     */
    override fun initialize() {
        binding?.tabLayout?.getTabAt(0)?.text =
            context.getStringForLocale(R.string.scheduledClass)
        if ((binding?.tabLayout?.tabCount ?: 0) > 0) binding?.tabLayout?.getTabAt(1)?.text =
            context.getStringForLocale(R.string.assignments)

        filterBinding?.option1Button?.text = context.getStringForLocale(R.string.allSession)
        filterBinding?.option2Button?.text = context.getStringForLocale(R.string.onlineSession)
        filterBinding?.option3Button?.text = context.getStringForLocale(R.string.inclassSession)

        binding?.tvUpcomingSessionTitle?.text = context.getStringForLocale(R.string.nextSeven)
        binding?.tvViewAll?.text = context.getStringForLocale(R.string.viewAll)
        binding?.fabFilter?.text = context.getStringForLocale(R.string.filters)
        filterBinding?.titleText?.text = context.getStringForLocale(R.string.sessionType)
    }

    override fun openScheduledClasses() {
        val bundle = Bundle()
        bundle.putBoolean("SCHEDULE", true)
        findNavController().navigate(R.id.classroomFragment, bundle)
    }

    /**
     * Builds a new dialog and filter binding on each call and replaces the previous ones. A
     * listener from showProgress or labels from initialize must therefore be applied again
     * afterwards. Nothing is built when isUsable rejects the context.
     */
    override fun clearList() {
        if (isUsable(context)) {
            val sourceSansFont = TypefaceUtil.loadSatoshiTypeface(context)
            bottomSheetDialog = BottomSheetDialog(context!!, R.style.AppBottomSheetDialogTheme)
            filterBinding = SessionFilterBottomsheetBinding.inflate(LayoutInflater.from(context))
            filterBinding!!.run {
                // Only the first option is set in the bold Satoshi face loaded above.
                sourceSansFont.let { option1Button.setTypeface(sourceSansFont, Typeface.BOLD) }
                bottomSheetDialog!!.setContentView(this.root)
            }
        }
    }

    /**
     * The localized assignments label is upper-cased without locale rules, e.g. "Assignments"
     * gives "ASSIGNMENTS".
     */
    override fun getSearchQuery(): String =
        context.getStringForLocale(R.string.assignments).uppercase()

    override fun showMessage(link: String) {
        try {
            // The link, a session token in its query included, is parsed as given. Any failure,
            // such as no app to open it, shows a toast instead. The sheet is dismissed in both
            // cases.
            val uri: Uri = Uri.parse(link)
            val browseIntent = Intent(Intent.ACTION_VIEW, uri)
            context?.startActivity(browseIntent)
            bottomSheetDialog?.dismiss()
        } catch (e: Exception) {
            // The toast shows the localized invalid-URL message whatever the actual cause of the
            // failure.
            Toast.makeText(
                context,
                context.getStringForLocale(R.string.invalidURL),
                Toast.LENGTH_LONG
            ).show()
            bottomSheetDialog?.dismiss()
        }
    }

    /**
     * The snackbar is anchored to the activity's clMain. If the fragment has no activity, the
     * anchor passed is null.
     */
    override fun onRetry() {
        UserInterfaceUtil.run {
            UserInterfaceUtil.showNetworkErrorSnackbar(
                this@TodayTaskFragment.context,
                activity?.findViewById<CoordinatorLayout>(R.id.clMain)
            )
        }
    }

    /**
     * Does nothing until clearList has created the dialog.
     */
    override fun showFilterBottomSheet() {
        bottomSheetDialog?.show()
    }

    override fun isConnected(): Boolean =
        NetworkUtil.isNetworkAvailable(context)

    /**
     * The dialog is skipped while a secondary dialog is already on screen, so error dialogs do not
     * stack over it.
     */
    override fun showError(dialogTitle: String?, errorMsg: String?) {
        UserInterfaceUtil.run {
            if (!UserInterfaceUtil.isSecondaryDialogShowing()) UserInterfaceUtil.showErrorDialog(
                this@TodayTaskFragment.context,
                dialogTitle,
                errorMsg
            )
        }
    }

    /**
     * Only stops the swipe-refresh spinner. The separate progress bar is controlled by
     * setRefreshing.
     */
    override fun hideProgress() {
        binding?.slTodayTask?.setRefreshing(false)
    }

    /**
     * The stored "ROLE" value, which openAssignment compares with "Teacher".
     */
    override fun getSessionFilter(): String = PreferenceUtil.getString(context, "ROLE")

    /**
     * Triggers callback while filter session is checked
     */
    override fun showProgress() {
        // The listener is built with 0 and this view and replaces any earlier listener on
        // sessionGroup. It goes on the sheet from the latest clearList call, and nothing is set
        // before that call.
        filterBinding?.run {
            sessionGroup.setOnCheckedChangeListener(RadioCheckListener(0, this@TodayTaskFragment))
        }
    }

    override fun setClickListeners(): HashMap<String, Signal<Any>> {
        // An anonymous HashMap subclass fills itself in its init block. Each call makes fresh
        // click signals under "filter" for the filter button and "view" for the view-all link,
        // built from null views if binding is null.
        return object : HashMap<String, Signal<Any>>() {
            init {
                put("filter", ViewUtil.createClickSignal(binding?.fabFilter))
                put("view", ViewUtil.createClickSignal(binding?.tvViewAll))
            }
        }
    }

    /**
     * The "CHILD" preference is parsed as an integer, e.g. "3" gives 3. Text that is not a whole
     * number makes toInt throw NumberFormatException.
     */
    override fun getPageNumber(): Int = PreferenceUtil.getString(context, "CHILD").toInt()

    /**
     * isAssignment picks both the empty image and the message. showView then shows exactly one of
     * the list and the empty layout, e.g. showView false shows llNoTask and hides rvTaskList.
     */
    override fun updateFilterState(showView: Boolean, isAssignment: Boolean) {
        binding?.run {
            emptyImage.setImageResource(
                if (isAssignment) R.drawable.ic_calendar_gray else R.drawable.ic_classroom
            )

            tvNoTask.text = context.getStringForLocale(
                if (isAssignment) R.string.noSessionTask else R.string.noAssignmentTask
            )
        }

        ViewUtil.toggleView(binding?.llNoTask, !showView)
        ViewUtil.toggleView(binding?.rvTaskList, showView)
    }

    override fun setUpcomingVisible(visible: Boolean) {
    }

    /**
     * The filter button follows visible alone, but the upcoming title and view-all link also need
     * non-lite mode. With isLiteMode true and visible true, only the button shows.
     */
    override fun setEmptyVisible(visible: Boolean) {
        with(ViewUtil.Companion) {
            toggleView(binding?.fabFilter, visible)
            toggleView(binding?.tvUpcomingSessionTitle, isLiteMode.not() && visible)
            toggleView(binding?.tvViewAll, isLiteMode.not() && visible)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        state: Bundle?
    ): View {
        binding = FragmentTodayTaskBinding.inflate(inflater, container, false)
        // The presenter is created and its onResume runs before root is returned. Any view calls
        // made here reach views that exist but are not yet attached to a window, and the lite
        // configuration methods wait for attach to handle that case.
        presenter = TodayTaskPresenter(this)
        presenter!!.onResume()

        context.getStringForLocale(R.string.allSession)
        // Default empty-list text, which updateFilterState later replaces.
        binding?.tvNoTask?.text = context.getStringForLocale(R.string.nothingInYourList)

        return binding!!.root
    }

    companion object {
        /**
         * Tab index passed to setupTabLayout by both lite configuration methods.
         */
        private const val defaultTabIndex = 0
    }

    /**
     * Shown for a parent whose selected child is on the lite plan.
     */
    override fun showContent() = configureForLiteChild()

    /**
     * "View all" opens the scheduled classes.
     */
    override fun showEmptyView() = openScheduledClasses()
}
