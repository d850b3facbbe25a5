/*
 * Displays a classroom's sessions for one week as the passive view of TeacherSessionPresenter,
 * which is built in onCreateView and drives the screen through the TeacherSessionContract.View
 * calls below. User input goes back to the presenter as Signal objects: the date tab listeners,
 * the refresh signal, the adapter signals returned by setTeacherSessions and the map from
 * getClickData. Four bottom sheets (report download, delete, edit, join classroom) are built by
 * the create methods, which must run before anything shows, dismisses, labels or wires them. The
 * parent ClassroomFragment supplies shared signals, notification data, settings and subjects, and
 * other screens open through the navigation controller with Bundle keys.
 */
package com.ixrodor.features.dashboard.classroom.teacherSession

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.components.MstDatePicker
import com.ixrodor.components.MstDateTab
import com.ixrodor.databinding.DeleteSessionBottomsheetBinding
import com.ixrodor.databinding.DialogJoinClassroomBinding
import com.ixrodor.databinding.DownloadReportBottomsheetBinding
import com.ixrodor.databinding.EditSessionBottomsheetBinding
import com.ixrodor.databinding.FragmentClassroomTeacherSessionBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.classroom.ClassroomFragment
import com.ixrodor.features.dashboard.classroom.helper.pojos.ClassesAndAssignmentsDAO
import com.ixrodor.features.dashboard.classroom.helper.pojos.ClassroomSettingPojo
import com.ixrodor.features.dashboard.classroom.teacherSession.helper.adapters.TeacherSessionAdapter
import com.ixrodor.features.dashboard.classroom.teacherSession.helper.pojos.ClassroomSessionPojo
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.features.userNotification.helper.UserNotificationDetailPojo
import com.ixrodor.nepal.R
import com.ixrodor.services.PushNotificationService
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.ResourceUtil
import com.ixrodor.utils.SnackBarUtil
import com.ixrodor.utils.TypefaceUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.fromHtmlString
import com.ixrodor.utils.isAlstonBuild
import com.ixrodor.utils.isIndonesiaBuild
import com.ixrodor.utils.isNotEmpty
import com.ixrodor.utils.signal.Signal
import java.util.Calendar
import java.util.Date
import kotlin.math.roundToInt

/**
 * Launch arguments come through the constructor and are read once, in onCreate. The fragment's own
 * arguments bundle is not read.
 */
class TeacherSessionFragment(private val launchArguments: Bundle? = null) :
    Fragment(), TeacherSessionContract.View {


    /**
     * Set only through setPresenter, which onCreateView calls with a new presenter each time the
     * view is created. Every call on it is null-safe until then.
     */
    private var presenter: TeacherSessionContract.Presenter? = null
    /**
     * Null until onCreateView. Most view methods use safe calls, but onRetry and
     * setTeacherSessions dereference it with !! and throw if it is null.
     */
    var binding: FragmentClassroomTeacherSessionBinding? = null
    /**
     * The four dialogs are lateinit and are assigned only by their create methods when the context
     * check passes. Showing or dismissing one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var downloadReportDialog: BottomSheetDialog
    private lateinit var deleteSessionDialog: BottomSheetDialog
    private lateinit var editSessionDialog: BottomSheetDialog
    private lateinit var classroomDialog: BottomSheetDialog
    /**
     * Each dialog binding stays null until its create method runs, so setters that touch it
     * earlier do nothing through their safe calls.
     */
    private var downloadReportBinding: DownloadReportBottomsheetBinding? = null
    private var deleteSessionBinding: DeleteSessionBottomsheetBinding? = null
    private var joinClassroomBinding: DialogJoinClassroomBinding? = null
    private var editSessionBinding: EditSessionBottomsheetBinding? = null
    /**
     * Session last passed to showEditSessionDialog or openEditSession. openEditSession reads its
     * isRecurring flag.
     */
    private var selectedSession: ClassroomSessionPojo? = null
    /**
     * Written only by setDeleteSessionEnabled. False means the single session is the delete
     * target.
     */
    private var deleteAllSelected: Boolean = false
    /**
     * Taken from the launch arguments. notificationDetail instead caches the parent's notification
     * each time getClassroomNotification runs.
     */
    private var notificationData: UserNotificationDetailPojo? = null
    private var notificationDetail: UserNotificationDetailPojo? = null

    enum class ReportType {
        csv, excel, pdf
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When there is no launch bundle, or it lacks NOTIFICATION_DATA, notificationData stays
        // null and notificationDataDetail returns null.
        launchArguments?.let {
            notificationData = it.getSerializableCompat(
                "NOTIFICATION_DATA",
                UserNotificationDetailPojo::class.java
            )
        }
    }


    /**
     * Moves the date tab to the week of a notification's session start. getClassroomNotification
     * runs first, so notificationDetail holds the parent's current notification before its
     * sessionStartDate is read. Nothing happens without a non-empty notification and start date.
     */
    override fun updateWeekDate() {
        if (getClassroomNotification()?.isNotEmpty() == true) {
            notificationDetail?.sessionStartDate?.let { sessionStartDate ->
                if (sessionStartDate.isNotEmpty()) {
                    // The presenter gets the start date's weekday before any week signal below is
                    // emitted.
                    presenter?.setSelectedDay(
                        InteractionDateTimeUtil.formatDate(
                            sessionStartDate,
                            "weekDay"
                        )
                    )

                    val startDate =
                        InteractionDateTimeUtil.parseDate(sessionStartDate.toString())

                    // The calendar moves to Sunday of the current week but keeps the current time
                    // of day, so the difference is measured from that moment, not from midnight.
                    val calendar: Calendar = Calendar.getInstance()
                    calendar.firstDayOfWeek = Calendar.SUNDAY

                    calendar[Calendar.DAY_OF_WEEK] =
                        calendar.getActualMinimum(Calendar.DAY_OF_WEEK)

                    val diff = startDate.time - calendar.time.time

                    // 8.64E7 milliseconds make one day
                    val days =
                        (Date(diff).time / 8.64E7).roundToInt()

                    // Integer division drops partial weeks. A start 17.6 days after that Sunday
                    // rounds to 18 days, which gives 2 weeks. A start 5 days later gives 0, and an
                    // earlier date gives 0 or less, so both take the else branch.
                    val totalWeeks = days / 7


                    // Forward case: the selected day is set first, then the tab advances one week
                    // per iteration.
                    if (totalWeeks > 0) {
                        binding?.dateTab?.let { mstDateTab ->
                            mstDateTab.selectedDay =
                                InteractionDateTimeUtil.formatDate(
                                    sessionStartDate,
                                    "weekDay"
                                )
                            repeat(totalWeeks) {
                                // Each step shifts the tab's calendar one week, then emits the
                                // right-arrow signal with the ISO date of the boundary that
                                // formatWeekBoundary returns for the shifted calendar, the same as
                                // a right-arrow press. The shift comes first so the emitted date
                                // belongs to the new week.
                                mstDateTab.shiftWeek(true)
                                    mstDateTab.rightArrowSignal.emit(
                                        InteractionDateTimeUtil.toIsoDate(
                                            MstDateTab.formatWeekBoundary(
                                                mstDateTab.calendar,
                                                true
                                            )
                                        )
                                    )
                            }
                        }
                    } else {
                        // Same week or an earlier one: nothing shifts, and the tab only receives
                        // the weekday through setNotificationWeekDate.
                        binding?.dateTab?.let { mstDateTab ->
                            mstDateTab.setNotificationWeekDate(
                                InteractionDateTimeUtil.formatDate(
                                    sessionStartDate,
                                    "weekDay"
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assigned before the presenter exists, so any view method the presenter
        // calls from onResume already finds the inflated views.
        binding =
            FragmentClassroomTeacherSessionBinding.inflate(inflater, container, false)
        // A new presenter is created on every view creation. Its onResume runs here, not from the
        // fragment's own onResume.
        setPresenter(TeacherSessionPresenter(this))
        presenter?.onResume()
        return binding!!.root
    }

    override fun setPresenter(presenter: TeacherSessionContract.Presenter) {
        this.presenter = presenter
    }

    /**
     * Role read from preferences. The literals "Teacher" and "Student" compared against it
     * elsewhere here decide which controls appear.
     */
    override fun getRole(): String = PreferenceUtil.getString(
        context,
        "ROLE"
    )


    /**
     * Throws NumberFormatException when the stored CHILD value is not a decimal integer.
     */
    override fun getChildId(): Int = PreferenceUtil.getString(
        context,
        "CHILD"
    ).toInt()


    override fun getTimeZoneId(): String = InteractionDateTimeUtil.getTimeZoneId()


    override fun showSessionList(visible: Boolean) {
        ViewUtil.toggleView(binding?.rvTeacherSessions, visible)
    }

    override fun setRefreshEnabled(value: Boolean) {
        binding?.slTeacherSession?.isEnabled = value
    }

    override fun getStringResource(res: Int): String =
        getStringForLocale(context, res)


    override fun doNothing() {
    }

    override fun showToast(message: String) {
        UserInterfaceUtil.showToast(
            context,
            message,
            true
        )
    }

    /**
     * Shows or hides the empty-state message and image. The secondary text is reset to
     * whenTeacherCreates because setFeatureUnavailableVisible puts a different message in the same
     * view.
     */
    override fun setEmptyStateVisible(visible: Boolean) {
        ViewUtil.toggleView(binding?.tvNoClassesSessions, visible)

        binding?.tvTeacherCreatesSessions?.text =
            getStringForLocale(
                context,
                R.string.whenTeacherCreates
            )

        // For the Teacher role, the secondary text's visibility is left as it was.
        if (getRole() != "Teacher") {
            ViewUtil.toggleView(binding?.tvTeacherCreatesSessions, visible)
        }

        ViewUtil.toggleView(binding?.ivCalendarSessions, visible)
    }

    override fun isConnected(): Boolean {
        return NetworkUtil.isConnected(context)
    }

    /**
     * initializeTabLayout runs on the tab on every call, before its listeners are read. Returns
     * null when the binding is gone.
     */
    override fun getDateTabClickListeners(): HashMap<String, Signal<Any>>? {
        return binding?.dateTab?.apply {
            initializeTabLayout()
        }?.getClickListeners()
    }

    /**
     * A new Signal is created and bound to the swipe layout on each call. With no binding, the
     * returned signal is never bound to anything.
     */
    override fun getRefreshSignal(): Signal<Any> {
        return Signal<Any>().apply {
            binding?.slTeacherSession?.let { swipeRefreshLayout ->
                ChatComponentHelpers.bindRefreshListener(
                    this,
                    4,
                    swipeRefreshLayout
                )
            }
        }
    }

    /**
     * The current time is passed as endInterval, and the picker's result is cast unchecked to
     * Signal<Any>.
     */
    override fun showDatePicker(startDate: Long, endDate: Long, type: Int): Signal<Any> =
        MstDatePicker.buildRangePicker(
            requireContext(),
            childFragmentManager,
            startDate,
            endDate,
            type,
            endInterval = Calendar
                .getInstance()
                .timeInMillis
        ) as Signal<Any>


    /**
     * Looks up clMain inside the fragment's root. binding!! throws if the view is already
     * destroyed.
     */
    override fun onRetry() {
        UserInterfaceUtil.showNetworkErrorSnackbar(
            context,
            binding!!.root.findViewById<CoordinatorLayout>(R.id.clMain)
        )
    }

    /**
     * Skipped entirely while UserInterfaceUtil reports a secondary dialog. Errors raised at that
     * time are dropped, not queued.
     */
    override fun showError(title: String?, message: String?) {
        if (!UserInterfaceUtil.isSecondaryDialogShowing()) {
            UserInterfaceUtil.showErrorDialog(
                context,
                title,
                message,
                true,
                true,
                null, null, false
            )
        }
    }

    /**
     * Reuses the empty-state views for the freemium message. The no-classes text is always hidden
     * here, and unlike setEmptyStateVisible, the secondary text follows visible for every role.
     */
    override fun setFeatureUnavailableVisible(visible: Boolean) {

        ViewUtil.toggleView(binding?.tvNoClassesSessions, false)
        binding?.tvTeacherCreatesSessions?.text =
            getStringForLocale(
                context,
                R.string.featureNotAvailableFreemium
            )

        ViewUtil.toggleView(binding?.tvTeacherCreatesSessions, visible)
        ViewUtil.toggleView(binding?.ivCalendarSessions, visible)
    }

    /**
     * Asks the parent ClassroomFragment to reload classroom details. The hard cast throws if this
     * fragment has any other parent.
     */
    override fun refreshClassroom() {
        val bottomNavigationBar = (parentFragment as ClassroomFragment)
        bottomNavigationBar.presenter?.loadClassroomDetails()
    }

    /**
     * Returns the checked box's own label, lowercased, so the format depends on the labels set in
     * initialize. Example: a checked CSV box labelled "CSV" gives "csv". When CSV is unchecked,
     * the PDF label is returned even if PDF is unchecked too.
     */
    override fun getDownloadReportFormat(): String {
        return when (downloadReportBinding?.csvCheckBox?.isChecked) {
            true -> downloadReportBinding?.csvCheckBox?.text.toString()
            else -> downloadReportBinding?.pdfCheckBox?.text.toString()
        }.lowercase()
    }

    /**
     * Both signals are the parent's own fields, so this view hands out the parent's instances, not
     * copies.
     */
    override fun getClassroomSignal(): Signal<Any> {
        return (parentFragment as ClassroomFragment).classroomSignal
    }

    override fun getSessionsTabSignal(): Signal<Any> {
        return (parentFragment as ClassroomFragment).sessionSignal
    }

    /**
     * The parameter means loading. True shows the progress bar and disables or hides controls, and
     * false restores them. The empty state is always hidden here, so a caller that needs it must
     * show it afterwards.
     */
    override fun setActionsEnabled(loading: Boolean) {
        val enableView = !loading
        ViewUtil.toggleView(binding?.progressBar, loading)

        ViewUtil.toggleView(binding?.btnUpcomingSessions, enableView)
        // In the Indonesia and Alston builds, students never see this button; they get
        // fabUpcomingSession instead.
        if ((isIndonesiaBuild() || isAlstonBuild()) && getRole() == "Student") {
            ViewUtil.toggleView(
                binding?.btnUpcomingSessions,
                visible = false
            )
        }

        // The report button appears only for teachers, and only when not loading.
        ViewUtil.toggleView(
            binding?.fabReport,
            enableView && getRole() == "Teacher"
        )

        binding?.dateTab?.apply {
            leftArrow.isEnabled = enableView
            rightArrow.isEnabled = enableView
            leftArrow.isClickable = enableView
            rightArrow.isClickable = enableView

            // Only tab indexes 0 through 6 are touched. A missing tab or custom view is skipped by
            // the safe call.
            repeat(7) {
                tabLayout.getTabAt(it)?.customView?.isEnabled = enableView
            }
        }

        setEmptyStateVisible(
            visible = false
        )

        binding?.btnNewSession?.isEnabled = enableView
        binding?.fabReport?.isEnabled = enableView
        binding?.fabReport?.isClickable = enableView

        // The upcoming-session FAB and the join button appear only for students in those two
        // builds, and only when not loading.
        ViewUtil.toggleView(
            binding?.fabUpcomingSession,
            visible = (isIndonesiaBuild() || isAlstonBuild()) && getRole() == "Student" && enableView
        )

        ViewUtil.toggleView(
            binding?.btnJoinClass,
            visible = (isIndonesiaBuild() || isAlstonBuild()) && getRole() == "Student" && enableView
        )

    }

    /**
     * Reads the parent's notification and also caches it in notificationDetail, which
     * updateWeekDate depends on. A null parent gives null instead of throwing.
     */
    override fun getClassroomNotification(): UserNotificationDetailPojo? {
        val userNotificationDetail =
            (parentFragment as ClassroomFragment?)?.userNotificationDetail
        notificationDetail = userNotificationDetail
        return userNotificationDetail
    }

    /**
     * Each call replaces the layout manager and the adapter with new ones and returns a fresh map
     * of the new adapter's signals. Subscriptions to an earlier map are left on the replaced
     * adapter. A null list is shown as empty.
     */
    override fun setTeacherSessions(sessions: List<ClassroomSessionPojo>?): HashMap<String, Signal<Any>> {
        // Loading ends and the list is shown even for an empty list; clearSessions relies on this.
        setActionsEnabled(loading = false)
        setEmptyStateVisible(visible = false)
        showSessionList(visible = true)
        val recyclerView = binding!!.rvTeacherSessions
        recyclerView.layoutManager = LinearLayoutManager(
            context
        )

        val sessionAdapter = TeacherSessionAdapter(
            sessions = sessions.orEmpty(),
            userRole = getRole(),
            context = requireContext()
        )
        recyclerView.adapter = sessionAdapter
        return object : HashMap<String, Signal<Any>>() {
            init {
                put("classroom", sessionAdapter.joinSignal)
                put("delete", sessionAdapter.detailsSignal)
                put("edit", sessionAdapter.viewReportSignal)
                put("attendance", sessionAdapter.editSignal)
                put("addDetail", sessionAdapter.deleteSignal)
                put("sessionDetails", sessionAdapter.attachmentSignal)
            }
        }
    }

    /**
     * classId is stored with putSerializable under CLASS, while openAddSessionDetails and
     * openEditSession store it with putString.
     */
    override fun openSessionDetails(classroomSessionPojo: ClassroomSessionPojo, classId: String) {
        val bundle = Bundle().apply {
            putSerializable(
                "SESSION",
                classroomSessionPojo
            )
            putSerializable("CLASS", classId)
        }
        findNavController().navigate(
            R.id.action_classroomFragment_to_teacherSessionDetailsFragment,
            bundle
        )
    }

    /**
     * Goes to the same destination as openSessionDetails and differs only by ATTENDANCE set to
     * true. The session may be null here.
     */
    override fun openAttendance(classroomSessionPojo: ClassroomSessionPojo?, classId: String) {
        val bundle = Bundle().apply {
            putSerializable(
                "SESSION",
                classroomSessionPojo
            )
            putSerializable("CLASS", classId)
            putBoolean(
                "ATTENDANCE",
                true
            )
        }
        findNavController().navigate(
            R.id.action_classroomFragment_to_teacherSessionDetailsFragment,
            bundle
        )
    }


    /**
     * The session goes under the CLASSROOM key here, not SESSION as in the details screens.
     */
    override fun openAddSessionDetails(
        classroomSessionPojo: ClassroomSessionPojo,
        classId: String
    ) {
        val bundle = Bundle().apply {
            putSerializable(
                "CLASSROOM", classroomSessionPojo
            )
            putString(
                "CLASS",
                classId
            )
        }
        findNavController().navigate(
            R.id.action_classroomFragment_to_addSessionDetailsFragment,
            bundle
        )
    }

    /**
     * Sends the class id and name under separate keys, with ASSIGNMENT set to false.
     */
    override fun openDownloadReport(classId: String, className: String) {
        val bundle = Bundle().apply {
            putString("CLASS_ID", classId)
            putString("CLASS", className)
            putBoolean(
                "ASSIGNMENT",
                false
            )
        }
        findNavController().navigate(
            R.id.action_classroomFragment_to_downloadReportFragment,
            bundle
        )

    }

    override val notificationDataDetail: UserNotificationDetailPojo?
        get() = notificationData


    /**
     * SUBJECTS is explicitly null. A default ClassroomSettingPojo is sent when the parent has no
     * settings, so the SETTINGS entry is never null.
     */
    override fun openNewSessionFromSettings(classId: String) {
        val bundle = Bundle().apply {
            putSerializable(
                "SUBJECTS",
                null
            )
            putString(
                "CLASS",
                classId
            )
            putSerializable(
                "SETTINGS",
                (parentFragment as ClassroomFragment).classroomSetting ?: ClassroomSettingPojo()
            )
        }
        findNavController().navigate(
            R.id.action_classroomFragment_to_newSessionFragment, bundle
        )
    }


    /**
     * Only ever shows the button; nothing in this class hides it again.
     */
    override fun showNewSessionButton() {
        ViewUtil.toggleView(
            binding?.btnNewSession,
            true
        )
    }

    override fun showWebViewPrompt() {
        UserInterfaceUtil.showInfoDialog(
            context,
            getStringForLocale(context, R.string.featureInWeb),
            getStringForLocale(
                context,
                R.string.continueInWebView
            ),
            true,
            true,
            null
        )
    }

    /**
     * Toggles the same progress view that setReportControlsEnabled sets, so whichever runs later
     * decides its visibility.
     */
    override fun setLoadingOverlayVisible(visible: Boolean) {
        ViewUtil.toggleView(
            downloadReportBinding?.linearProgressBinding?.root,
            visible
        )
    }

    /**
     * Throws if createDownloadReportDialog never assigned the dialog.
     */
    override fun dismissDownloadReportDialog() {
        downloadReportDialog.dismiss()
    }


    /**
     * Ending a refresh also ends the loading state, which hides the empty state through
     * setActionsEnabled.
     */
    override fun stopRefreshing() {
        setActionsEnabled(loading = false)
        binding?.slTeacherSession?.isRefreshing = false
    }

    /**
     * Packs the parent's subjects and an empty second list into one ClassesAndAssignmentsDAO.
     */
    override fun openUpcomingSessions() {
        val classAndVal = ClassesAndAssignmentsDAO(
            (parentFragment as ClassroomFragment).subjects, emptyList()
        )
        val bundle = Bundle().apply {
            putSerializable(
                "CHILD_CLASS",
                classAndVal
            )
        }
        findNavController().navigate(
            R.id.action_classroomFragment_to_upcomingSessionFragment, bundle
        )
    }

    /**
     * Resets the sheet before reuse. The delete button is re-enabled and the progress bar hidden,
     * which undoes showDeleteLoading from an earlier deletion, and the choice returns to this
     * session only.
     */
    override fun showDeleteSessionDialog(sessionPojo: ClassroomSessionPojo?) {
        deleteSessionBinding?.deleteButton?.isEnabled = true
        ViewUtil.toggleView(
            deleteSessionBinding?.linearProgress?.root,
            visible = false
        )

        // The single-session label includes the session start formatted with the onlyDate pattern.
        // A null session passes a null start time to the formatter.
        deleteSessionBinding?.thisSessionText?.text = getStringWithArgs(
            context,
            R.string.onlyThisSession,
            arrayOf(
                InteractionDateTimeUtil.formatDate(
                    sessionPojo?.startTime,
                    "onlyDate"
                )
            )
        )
        deleteSessionBinding?.allSessionText?.text =
            getStringForLocale(
                context,
                R.string.allSession
            )
        setDeleteSessionEnabled(true)
        deleteSessionDialog.show()
    }

    /**
     * Deletion goes through the presenter only when the dialog reports true; false or null does
     * nothing.
     */
    override fun confirmDeleteSession(sessionPojo: ClassroomSessionPojo?) {
        UserInterfaceUtil.showConfirmDialog(
            context,
            getStringForLocale(
                context,
                R.string.deleteSession
            ),
            SpannableString.valueOf(
                fromHtmlString(
                    getStringWithArgs(
                        context,
                        R.string.deleteSessionMessage,
                        arrayOf(
                            sessionPojo?.name
                        )
                    )
                )
            ),
            false,
            true,
            getStringForLocale(
                context,
                R.string.delete
            ),
            null,
            null
        ).connect { isConfirmed ->
            if (isConfirmed == true) {
                presenter?.deleteInClassSession()
            }
        }
    }

    override fun showSuccess(title: String?, message: String?) {
        UserInterfaceUtil.showSuccessDialog(
            context,
            message,
            title,
            true
        )
    }

    override fun dismissDeleteSessionDialog() {
        deleteSessionDialog.dismiss()
    }

    /**
     * Uses the host activity's coordinator layout, so the cast throws under any other activity.
     */
    override fun showDeleteSuccess() {
        SnackBarUtil.showSuccessSnackBar(
            (activity as TeacherDashboardActivity).coordinatorLayout,
            getStringForLocale(
                context,
                R.string.sessionDeleteSuccess
            )
        )
    }

    /**
     * Disables the delete button and shows the progress bar, blocking repeat taps until
     * showDeleteSessionDialog resets them.
     */
    override fun showDeleteLoading() {
        deleteSessionBinding?.deleteButton?.isEnabled = false
        ViewUtil.toggleView(
            deleteSessionBinding?.linearProgress?.root,
            visible = true
        )
    }

    override fun isDeleteAllSelected(): Boolean {
        return deleteAllSelected
    }

    /**
     * True selects this session only, and false selects all sessions. Only the chosen option's
     * check box is visible, and its label is bold.
     */
    override fun setDeleteSessionEnabled(status: Boolean) {

        ViewUtil.toggleView(
            deleteSessionBinding?.thisSessionCheckBox,
            visible = status
        )

        ViewUtil.toggleView(
            deleteSessionBinding?.allSessionCheckBox,
            visible = !status
        )

        TypefaceUtil.loadSatoshiTypeface(context)
            .let {
                deleteSessionBinding?.thisSessionText?.setTypeface(
                    it,
                    when (status) {
                        true -> Typeface.BOLD
                        false -> Typeface.NORMAL
                    }
                )

                deleteSessionBinding?.allSessionText?.setTypeface(
                    it,
                    when (status) {
                        true -> Typeface.NORMAL
                        false -> Typeface.BOLD
                    }
                )
            }

        // isDeleteAllSelected returns true exactly when "all sessions" is the current choice.
        deleteAllSelected = !status
    }


    /**
     * Built only when context.isNotEmpty() holds. Otherwise classroomDialog stays unassigned and
     * showClassroomDialog throws.
     */
    override fun createJoinClassroomDialog() {
        if (context.isNotEmpty()) {
            classroomDialog = BottomSheetDialog(context!!, R.style.AppBottomSheetDialogTheme)
            joinClassroomBinding = DialogJoinClassroomBinding.inflate(
                LayoutInflater.from(context),
                null,
                false
            )
            classroomDialog.setContentView(joinClassroomBinding!!.root)

        }
    }

    override fun showClassroomDialog() {
        classroomDialog.show()
    }

    /**
     * While loading, the browser button is disabled, so the link cannot be opened twice.
     */
    override fun setJoinButtonLoading(status: Boolean) {
        ViewUtil.toggleView(
            joinClassroomBinding?.layoutLinearLoading?.root,
            status
        )

        joinClassroomBinding?.btnContinueInBrowser?.isEnabled = !status
    }

    /**
     * Applies the same visual selection as setDeleteSessionEnabled to the edit sheet, but stores
     * no flag. openEditSession reads the choice back from check box visibility.
     */
    override fun selectEditOption(status: Boolean) {
        ViewUtil.toggleView(editSessionBinding?.thisSessionCheckBox, status)

        ViewUtil.toggleView(
            editSessionBinding?.allSessionCheckBox,
            visible = !status
        )

        TypefaceUtil.loadSatoshiTypeface(context)
            .let {
                editSessionBinding?.thisSessionText?.setTypeface(
                    it,
                    when (status) {
                        true -> Typeface.BOLD
                        false -> Typeface.NORMAL
                    }
                )

                editSessionBinding?.allSessionText?.setTypeface(
                    it,
                    when (status) {
                        true -> Typeface.NORMAL
                        false -> Typeface.BOLD
                    }
                )
            }
    }

    /**
     * Puts the adapter item at index into the dropdown without filtering, which is what the false
     * argument means. The index must be within the adapter's range.
     */
    override fun selectRangeItem(index: Int) {
        downloadReportBinding?.lastDaysDropdown?.apply {
            setText(
                adapter?.getItem(index).toString(), false
            )
        }
    }

    /**
     * Keeps exactly one of CSV and PDF checked.
     */
    override fun setReportFormatChecked(isCsvChecked: Boolean) {
        downloadReportBinding?.csvCheckBox?.isChecked = isCsvChecked
        downloadReportBinding?.pdfCheckBox?.isChecked = !isCsvChecked
    }

    /**
     * Uses the same guard as createJoinClassroomDialog. Calling it again replaces both the dialog
     * and its binding, so click signals from earlier getClickData calls stay on the old views.
     */
    override fun createDownloadReportDialog() {
        if (context.isNotEmpty()) {
            downloadReportDialog =
                BottomSheetDialog(context!!, R.style.AppBottomSheetDialogTheme)
            downloadReportBinding = DownloadReportBottomsheetBinding.inflate(
                LayoutInflater.from(
                    context
                )
            )
            downloadReportDialog.setContentView(downloadReportBinding!!.root)

        }
    }

    override fun createDeleteSessionDialog() {
        if (context.isNotEmpty()) {
            deleteSessionDialog =
                BottomSheetDialog(context!!, R.style.AppBottomSheetDialogTheme)
            deleteSessionBinding = DeleteSessionBottomsheetBinding.inflate(
                LayoutInflater.from(
                    context
                )
            )
            deleteSessionDialog.setContentView(deleteSessionBinding!!.root)
        }
    }

    override fun createEditSessionDialog() {
        if (context.isNotEmpty()) {
            editSessionDialog =
                BottomSheetDialog(context!!, R.style.AppBottomSheetDialogTheme)
            editSessionBinding = EditSessionBottomsheetBinding.inflate(
                LayoutInflater.from(
                    context
                )
            )
            editSessionDialog.setContentView(editSessionBinding!!.root)
        }
    }

    /**
     * Records the session, fills the labels for it and preselects this session only before
     * showing. The sheet must have been created first.
     */
    override fun showEditSessionDialog(sessionPojo: ClassroomSessionPojo?) {
        selectedSession = sessionPojo
        editSessionBinding?.thisSessionText?.text = getStringWithArgs(
            context,
            R.string.onlyThisSession,
            arrayOf(
                InteractionDateTimeUtil.formatDate(
                    sessionPojo?.startTime,
                    "onlyDate"
                )
            )
        )
        editSessionBinding?.allSessionText?.text =
            getStringForLocale(
                context,
                R.string.allSession
            )

        editSessionBinding?.messageText?.text = getStringForLocale(
            context,
            R.string.editRepeatSession
        )

        selectEditOption(status = true)

        editSessionDialog.show()
    }

    override fun dismissEditSessionDialog() {
        editSessionDialog.dismiss()
    }

    /**
     * True hides the progress bar and enables the format, download, day range and date range
     * controls. False does the opposite, locking the form during a request.
     */
    override fun setReportControlsEnabled(status: Boolean) {
        downloadReportBinding?.linearProgressBinding?.root?.visibility =
            if (status) View.GONE else View.VISIBLE
        downloadReportBinding?.reportFormatLayout?.isEnabled = status
        downloadReportBinding?.reportFormatLayout?.isClickable = status
        downloadReportBinding?.downloadButton?.isEnabled = status
        downloadReportBinding?.daysDropdownLayout?.isEnabled = status
        downloadReportBinding?.dateRangeLayout?.isEnabled = status
    }

    /**
     * The text color is set back to primary because setNoReportsState paints the same view with
     * the danger color.
     */
    override fun setReportsAvailableCount(count: String) {

        downloadReportBinding?.availableReportsText?.setTextColor(
            ResourceUtil.getColor(context, R.color.primary)
        )

        downloadReportBinding?.availableReportsText?.text =
            getStringWithArgs(
                context,
                R.string.reportsAvailable,
                arrayOf(
                    count
                )
            )
    }

    /**
     * Passing true only re-enables the download button. The message and its color change back when
     * setReportsAvailableCount runs.
     */
    override fun setNoReportsState(enable: Boolean) {
        downloadReportBinding?.downloadButton?.isEnabled = enable

        if (!enable) {
            downloadReportBinding?.availableReportsText?.text =
                getStringForLocale(
                    context,
                    R.string.noReports
                )
            downloadReportBinding?.availableReportsText?.setTextColor(
                ResourceUtil.getColor(
                    context,
                    R.color.danger
                )
            )
        }

    }

    /**
     * GROUP may be written up to three times, and the last write wins. Example: a recurring
     * session with all sessions chosen ends with sessionEditAll. A non-recurring session always
     * ends with sessionEditAll, even if this session was chosen. When isRecurring is null, the
     * check box choice stands.
     */
    override fun openEditSession(
        sessionPojo: ClassroomSessionPojo?,
        classId: String
    ) {
        val bundle = Bundle().apply {
            // Assigned inside the bundle block so the isRecurring check below reads this session.
            selectedSession = sessionPojo
            putSerializable(
                "CLASSROOM",
                sessionPojo
            )
            putString(
                "GROUP",
                getStringForLocale(
                    context,
                    R.string.sessionEditSpecific
                )
            )
            putString(
                "CLASS",
                classId
            )
            // The edit dialog keeps its "this" or "all" choice only as check box visibility, set
            // by selectEditOption. That visibility is read back here.
            if (editSessionBinding?.thisSessionCheckBox?.visibility == View.VISIBLE) {
                putString(
                    "GROUP",
                    getStringForLocale(
                        context,
                        R.string.sessionEditSpecific
                    )
                )
            } else if (editSessionBinding?.allSessionCheckBox?.visibility == View.VISIBLE) {
                putString(
                    "GROUP",
                    getStringForLocale(
                        context,
                        R.string.sessionEditAll
                    )
                )
            }
            if (selectedSession?.isRecurring == false) {
                putString(
                    "GROUP",
                    getStringForLocale(
                        context,
                        R.string.sessionEditAll
                    )
                )
            }
        }

        dismissEditSessionDialog()

        findNavController().navigate(
            R.id.action_classroomFragment_to_newSessionFragment,
            bundle
        )
    }

    override fun openLink(link: String) {
        try {
            // The link is parsed as given. If no app handles it, startActivity throws
            // and the toast is shown. The join dialog is dismissed only when the launch succeeds.
            val uri = Uri.parse(link)
            context?.startActivity(Intent(Intent.ACTION_VIEW, uri))
            classroomDialog.dismiss()
        } catch (ex: Exception) {
            Toast.makeText(
                context, getStringForLocale(context, R.string.invalidURL),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Each signal is bound to whatever view exists at call time. This must run after the
     * create*Dialog and createJoinClassroomDialog calls, or those entries wrap null views. A new map
     * is built on every call.
     */
    override fun getClickData(): HashMap<String, Signal<Any>> {
        return object : HashMap<String, Signal<Any>>() {
            init {
                put(
                    "openSession",
                    ViewUtil.createClickSignal(joinClassroomBinding?.btnContinueInBrowser)
                )
                put(
                    "closeDeleteDialog",
                    ViewUtil.createClickSignal(deleteSessionBinding?.backIcon)
                )
                put(
                    "closeEditDialog",
                    ViewUtil.createClickSignal(editSessionBinding?.backImage)
                )
                put(
                    "closeReportDialog",
                    ViewUtil.createClickSignal(downloadReportBinding?.backImage)
                )

                // Tapping these option labels is the selection gesture for the this-or-all choice
                // in the delete and edit sheets.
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
                put(
                    "editSession",
                    ViewUtil.createClickSignal(editSessionBinding?.editButton)
                )

                // Main-layout buttons come from binding and exist once the view is created,
                // independent of the dialogs.
                put("newSession", ViewUtil.createClickSignal(binding?.btnNewSession))
                put("downloadReport", ViewUtil.createClickSignal(binding?.fabReport))
                put("upcoming", ViewUtil.createClickSignal(binding?.btnUpcomingSessions))
                put("upcomingFab", ViewUtil.createClickSignal(binding?.fabUpcomingSession))
                put("joinClass", ViewUtil.createClickSignal(binding?.btnJoinClass))
                put(
                    "commitDownload",
                    ViewUtil.createClickSignal(downloadReportBinding?.downloadButton)
                )
                put("csv", ViewUtil.createClickSignal(downloadReportBinding?.csvCheckBox))
                put(
                    "pdf",
                    ViewUtil.createClickSignal(
                        downloadReportBinding?.pdfCheckBox
                    )
                )
                put(
                    "openRangeCalendar",
                    ViewUtil.createClickSignal(
                        downloadReportBinding?.dateRangeEditText
                    )
                )

                // The range dropdown reports item selections, not plain clicks.
                put(
                    "rangeSelection",
                    ViewUtil.createItemClickSignal(
                        downloadReportBinding?.lastDaysDropdown
                    )
                )

            }
        }
    }

    /**
     * Sets every localized label, including the dialogs' labels. Labels of a dialog whose binding
     * is still null are skipped, so the create methods must run first for those to be labelled.
     */
    override fun initialize() {
        binding?.tvNoClassesSessions?.text =
            getStringForLocale(
                context,
                R.string.noClassesThisDate
            )
        binding?.tvTeacherCreatesSessions?.text =
            getStringForLocale(
                context,
                R.string.whenTeacherCreates
            )
        binding?.btnNewSession?.text =
            getStringForLocale(
                context,
                R.string.createNewSession
            )
        binding?.btnUpcomingSessions?.text =
            getStringForLocale(
                context,
                R.string.upcomingSession
            )
        deleteSessionBinding?.bottomTitleText?.text =
            getStringForLocale(
                context,
                R.string.deleteSession
            )
        deleteSessionBinding?.messageText?.text =
            getStringForLocale(
                context,
                R.string.sureDeleteSessionNew
            )
        deleteSessionBinding?.deleteButton?.text =
            getStringForLocale(
                context,
                R.string.delete
            )
        joinClassroomBinding?.continueInBrowser?.text =
            getStringForLocale(
                context,
                R.string.continueInWebBrowser
            )
        joinClassroomBinding?.btnContinueInBrowser?.text =
            getStringForLocale(
                context,
                R.string.continueUsingWebBrowser
            )
        binding?.btnJoinClass?.text = getStringForLocale(
            context,
            R.string.joinClass
        )
        downloadReportBinding?.reportFormatText?.text =
            getStringForLocale(
                context,
                R.string.reportFormat
            )
        // These two labels are what getDownloadReportFormat lowercases and returns.
        downloadReportBinding?.csvCheckBox?.text =
            getStringForLocale(
                context,
                R.string.csv
            )
        downloadReportBinding?.pdfCheckBox?.text =
            getStringForLocale(
                context,
                R.string.pdf
            )
        downloadReportBinding?.dateRangeText?.text =
            getStringForLocale(
                context,
                R.string.dateRange
            )
        downloadReportBinding?.noteText?.text =
            getStringForLocale(
                context,
                R.string.reportNote
            )
        downloadReportBinding?.downloadButton?.text =
            getStringForLocale(
                context,
                R.string.downloadReport
            )
        downloadReportBinding?.dateRangeEditText?.hint =
            getStringForLocale(
                context,
                R.string.date
            )
        editSessionBinding?.bottomTitleText?.text =
            getStringForLocale(
                context,
                R.string.editSession
            )
        editSessionBinding?.editButton?.text =
            getStringForLocale(
                context,
                R.string.continueP
            )
    }

    /**
     * The plan text fills the date range field, and the same string goes to the presenter as the
     * report label.
     */
    override fun showSubscriptionPlan(planName: String?, planPeriod: String?) {
        val subscriptionPlan = getStringWithArgs(
            context,
            R.string.subscriptionPlan,
            arrayOf(
                planName,
                planPeriod
            )
        )
        downloadReportBinding?.dateRangeEditText?.setText(subscriptionPlan)

        presenter?.setReportLabel(subscriptionPlan)
    }

    override fun showDownloadCompleteNotification(message: String) {
        PushNotificationService.showDownloadNotification(
            context,
            getStringForLocale(context, R.string.downloadCompleted),
            message
        )
    }

    override fun showDayTabs(visible: Boolean) {
        ViewUtil.toggleView(binding?.dateTab, visible)
    }

    /**
     * Goes through setTeacherSessions, so a new empty adapter replaces the old one and loading
     * ends. The returned signal map is discarded.
     */
    override fun clearSessions() {
        setTeacherSessions(emptyList())
    }

    /**
     * Null when the view is gone.
     */
    override fun getSelectedDayTab(): String? = binding?.dateTab?.selectedDay

    override fun scrollDown() {
        // Smoothly scrolls the main scroll view to a vertical offset of 1000 pixels.
        binding?.svMain?.smoothScrollTo(0, 1000)
    }

    override fun onDestroy() {
        // The presenter is told first, while the fragment is still intact.
        presenter?.onDestroy()
        super.onDestroy()
    }


}
