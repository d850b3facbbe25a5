/*
 * Shows one student's activity dashboard, either for a parent viewing a child or for a teacher
 * viewing a selected student. It pulls profile, class, recent-activity and usage-summary data from
 * the models and pushes it into the view. onVisibilityChanged is the main entry point: it resets
 * the range to the last seven days and loads the profile for the "Parent" or "Teacher" subject. It
 * then either restores lists from the view's filter params or fetches classes and recent activity
 * over the network. loadSummaries sends three requests for rangeStart..rangeEnd and hides the
 * bottom sheet once all three have succeeded. Click signals from the view are collected in one
 * CompositeSignal, which onPause disposes along with the coroutine job.
 */
package com.ixrodor.features.parentDashboard.activity

import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.home.HomeModel
import com.ixrodor.features.parentDashboard.activity.helper.pojos.ChildClassPojo
import com.ixrodor.features.parentDashboard.activity.helper.pojos.DetailActivityResultPojo
import com.ixrodor.features.parentDashboard.activity.helper.pojos.RecentActivityTempPojo
import com.ixrodor.features.parentDashboard.activity.recentActivities.helper.DetailedActivityHelper
import com.ixrodor.features.parentDashboard.activity.teacherHelper.pojos.StudentDetailPojo
import com.ixrodor.features.parentDashboard.home.ParentHomeModel
import com.ixrodor.features.profile.helper.parent.ChildDetailPojo
import com.ixrodor.features.teacherDashboard.classroom.students.helper.StudentIvyListItem
import com.ixrodor.nepal.R
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.formatDecimal
import com.ixrodor.utils.hasValue
import com.ixrodor.utils.isAlstonBuild
import com.ixrodor.utils.isGlobalBuild
import com.ixrodor.utils.isIndonesiaBuild
import com.ixrodor.utils.isNotEmpty
import com.ixrodor.utils.isNull
import com.ixrodor.utils.buildAssetUrlVariant
import com.ixrodor.utils.nepalAssetPathUrl
import com.ixrodor.utils.signal.CompositeSignal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Registers itself with the view on construction. All coroutines use the main dispatcher, so the
 * view calls made inside launch blocks run on the UI thread.
 */
class ParentActivityPresenter(private val view: ParentActivityContract.View) : ParentActivityContract.Presenter {

    /**
     * Class currently shown. handleClasses sets it from the requested id or to the first class,
     * and "changeSubject" replaces it with pendingClass when one exists.
     */
    private var selectedClass: ChildClassPojo? = null
    /**
     * Assigned only in handleClasses. The "openIvyReport" handler reads it, so that handler needs
     * handleClasses to have run at least once.
     */
    private lateinit var classes: List<ChildClassPojo>
    /**
     * Holds the last successful getActivityDetail response. The detailed-activity handlers fall
     * back to an empty DetailActivityResultPojo while this is null.
     */
    private var activityResult: DetailActivityResultPojo? = null
    /**
     * Set only on the Teacher path, from saved arguments. While it is null, requests use
     * view.getCurrentPage() as the student id and the report handlers take their parent-mode
     * branch.
     */
    private var selectedStudent: StudentIvyListItem? = null
    /**
     * Teacher-path student detail. The teacher branches of the report handlers do nothing until
     * this is loaded.
     */
    private var studentDetail: StudentDetailPojo? = null
    /**
     * Comes from the child profile on the Parent path and stays false otherwise. It hides the
     * recent card and disables swiping.
     */
    private var isLiteStudent = false
    /**
     * Values 0 to 3 select the preset ranges in applyRange, and 4 marks a custom calendar range.
     * It is passed back to getReportSignal when the range dialog opens.
     */
    private var rangeIndex = 0
    /**
     * Both bounds are epoch milliseconds. loadSummaries formats them into request dates; the end
     * is clamped there and the start is sent as is.
     */
    private var rangeEnd = 0L
    private var rangeStart = 0L

    /**
     * Mirrors the isVisible argument of the latest onVisibilityChanged call. It is read only in
     * the child-profile callback, to decide whether to set the recent card's visibility.
     */
    private var restoring = false
    /**
     * Last class emitted by observeActivities. It is only remembered here and takes effect when
     * "changeSubject" fires.
     */
    private var pendingClass: ChildClassPojo? = null
    /**
     * Stays false until the first network callback. That first callback only updates the menu;
     * later callbacks with a connection reload via onVisibilityChanged(false).
     */
    private var hasBeenVisible = false

    /**
     * Every subscribed click signal is added here so onPause can dispose them all in one call.
     */
    private val signals = CompositeSignal()

    /**
     * Parent job of scope. Cancelling it in onPause stops in-flight requests, and it is never
     * recreated afterwards.
     */
    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.Main + job)
    /**
     * Source of the class, activity, student-detail and summary requests. Each returns
     * Result.Success with data or Result.Error.
     */
    private val model = ParentActivityModel()
    private val homeModel = HomeModel()
    private val parentHomeModel = ParentHomeModel()

    /**
     * String resource for the current range. It is sent to setSelectedClassIndex and to the
     * date-range dialog.
     */
    private var rangeLabel = R.string.lastSevenDays

    /**
     * Each flag is set true when loadSummaries starts and false only when its own request
     * succeeds. A failed request leaves its flag true, so the bottom sheet stays visible.
     */
    private var creditLoading = true
    private var sessionLoading = true
    private var summaryLoading = true

    init {
        view.setPresenter(this)
    }

    /**
     * isVisible true restores lists from the view's saved filter params. false fetches classes and
     * recent activity when online. Either way the range is first reset to seven days and the
     * profile for the current subject is loaded.
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
        restoring = isVisible
        view.clearState()
        view.hideBottomSheet()

        setClickListeners()

        // Resets the range to seven days ending now. rangeStart is the device calendar moved back
        // seven calendar days, keeping the current time of day.
        rangeIndex = 0
        rangeLabel = R.string.lastSevenDays
        view.setSelectedClassIndex(rangeLabel)
        rangeEnd = InteractionDateTimeUtil.getCurrentMillis()
        val cal = Calendar.getInstance()
        cal.add(Calendar.DATE, -7)
        rangeStart = cal.timeInMillis
        loadSummaries()

        view.refreshData()
        // Only these two build flavours clear the list before reloading.
        if (isAlstonBuild() || isGlobalBuild()) {
            view.clearList()
        }

        // The subject string picks the profile path. Any value other than "Parent" or "Teacher"
        // skips profile loading but still runs the restore or fetch step below.
        val subject = view.getSelectedSubject()
        if (subject == "Parent") {
            UserUtil.isB2C
            val currentStudentId = view.getCurrentPage()
            // Looks up the child for the current page id. The callback fills the profile,
            // confirmation and report sections, or shows the error text.
            UserUtil.getStudent(currentStudentId,
                object : UserUtil.Companion.SelectedStudent {
                    override fun onStudentSelected(studentPojo: ChildDetailPojo?, id: String?) {
                        // Only an explicit isLite of true marks a lite student; a null profile
                        // counts as not lite.
                        isLiteStudent = studentPojo?.isLite == true
                        view.showChildProfile(studentPojo)
                        view.showConfirmation(
                            studentPojo?.studentName, studentPojo?.nickname,
                            studentPojo?.photoUrl, isLiteStudent
                        )
                        // Card visibility is only set here during a restore. Otherwise
                        // updateClassDisplay sets it once classes arrive.
                        if (restoring) {
                            view.setRecentCardVisible(!isLiteStudent)
                        }
                        // Calling toString on a null profile or a null credit gives the text
                        // "null", which is what the view receives in that case.
                        view.showReport(
                            studentPojo?.emailAddress,
                            studentPojo?.schoolName,
                            studentPojo?.address,
                            studentPojo?.tutorCredit.toString()
                        )
                        view.showSubjectName(id)
                    }

                    override fun onError(error: String?) {
                        view.showError(error)
                    }
                }
            )

            // The "ACTIVITY" argument is consumed once. Removing it keeps the intro dialog from
            // reopening on the next visibility change.
            if (!view.isLoading()) {
                val isComingFromActivity = view.getSavedArguments()?.getBoolean("ACTIVITY") == true
                if (isComingFromActivity) {
                    view.getSavedArguments()?.remove("ACTIVITY")
                    // Once the dialog emits, its "close" signal clears filters and its
                    // "openFullScreen" signal shows a video path that depends on the build
                    // flavour. Both signals are added to the presenter's collection.
                    view.openActivityDialog().subscribe {
                        val signals = view.getClickListeners()
                        signals?.get("close")
                            ?.also { signal ->
                                signal.subscribe {
                                    view.clearFilters()
                                }
                                // The local val signals shadows the field, so the qualified
                                // reference is needed to reach the presenter's collection.
                                this@ParentActivityPresenter.signals.add(signal)
                            }

                        signals?.get("openFullScreen")
                            ?.also { signal ->
                                signal.subscribe {
                                    view.showTitleText(
                                        if (isIndonesiaBuild()) buildAssetUrlVariant("mobile/pop-videos/Parents/Activity%20on%20Platform%20indo.mp4")
                                        else nepalAssetPathUrl("mobile/pop-videos/Parents/Activity%20on%20Platform.mp4")
                                    )
                                }

                                this@ParentActivityPresenter.signals.add(signal)
                            }
                    }
                }
            }
            // Fetches the parent profile and finds the child whose studentUserId matches the
            // current page. If there is no match, the view receives the text "null".
            scope.launch {
                val parentDetail = parentHomeModel.getParentProfile()
                val childDetails = parentDetail?.childDetails
                if (childDetails != null && isNotEmpty(childDetails)) {
                    val childDetail =
                        childDetails.find { it.studentUserId == view.getCurrentPage() }
                    view.showTitle(childDetail?.schoolPhotoUrl.toString())
                }
            }
        } else if (subject == "Teacher") {
            // The teacher path reads the serialized student from the saved arguments under
            // "STUDENT_PROFILE"; it is null when absent.
            selectedStudent =
                view.getSavedArguments()?.getSerializableCompat(
                    "STUDENT_PROFILE", StudentIvyListItem::class.java
                )
            view.resetDataState()
            // A null student or userId becomes the text "null" as the request id.
            val studentId = selectedStudent?.userId.toString()
            // When offline, nothing is requested and the view is asked to offer a retry.
            if (view.isConnected()) {
                scope.launch {
                    when (val response = model.getStudentDetail(studentId)) {
                        is Result.Success -> {
                            studentDetail = response.data
                            view.showReport(
                                studentDetail?.emailAddress,
                                studentDetail?.schoolName, studentDetail?.address,
                                studentDetail?.tutorCredit.toString()
                            )
                            view.showConfirmation(
                                studentDetail?.studentName,
                                studentDetail?.nickName,
                                studentDetail?.photoUrl,
                                false
                            )
                            // A non-empty parent list is shown as subjects; an empty one just
                            // hides the loader.
                            if (studentDetail?.parentDetail?.size!! > 0) view.showSubjects(
                                studentDetail?.parentDetail
                            ) else
                                view.hideLoader()
                        }

                        is Result.Error -> {
                            view.showError(response.error.message)
                        }
                    }
                }
            } else view.onRetry()
        }
        // Restores from the view's filter params under the keys "activities", "classes" and
        // "selectedClass". filterIsInstance drops elements of any other type. A missing activities
        // list shows as empty, and a missing class id lets handleClasses pick the first class.
        if (isVisible) {
            val filterParams = view.getFilterParams()
            val recentActivities = filterParams["activities"] as List<*>?
            val result =
                (recentActivities?.filterIsInstance<RecentActivityTempPojo>()
                    ?: emptyList())
            view.showRecentActivities(result)
            view.showOfflineState()
            val filteredClass =
                filterParams.get("classes") as List<*>?
            val classes = filteredClass?.filterIsInstance<ChildClassPojo>()
            val selectedClass = filterParams.get("selectedClass") as Int?
            handleClasses(selectedClass, classes)
        } else if (view.isConnected()) {
            if (view.isConnected()) {
                // Class and activity requests run as two independent coroutines, so either can
                // finish first.
                scope.launch {
                    // The elvis operator belongs to the else branch only: in teacher mode a null
                    // userId becomes 0, and in parent mode the current page id is used.
                    val studentId =
                        if (isNull(selectedStudent)) view.getCurrentPage() else selectedStudent?.userId
                            ?: 0
                    when (val response =
                        model.getChildClasses(studentId, isNotEmpty(selectedStudent))) {
                        is Result.Success -> handleClasses(null, response.data)
                        is Result.Error -> {
                            view.showError(response.error.message)
                        }
                    }
                }
            } else view.onRetry()

            if (view.isConnected()) {
                scope.launch {
                    val studentId =
                        if (isNull(selectedStudent)) view.getCurrentPage() else selectedStudent?.userId
                            ?: 0
                    // Recent activity is requested for the current day, formatted by
                    // formatDashDate.
                    val currentDate =
                        Date(
                            InteractionDateTimeUtil.getCurrentMillis()
                        )
                    val date = InteractionDateTimeUtil.formatDashDate(currentDate)
                    when (val response = model.getActivityDetail(studentId, date)) {
                        is Result.Success -> {
                            activityResult = response.data
                            val recentList = mutableListOf<RecentActivityTempPojo>()
                            val detailActivitiesList = response.data.detailActivities
                            // Walks the events of all detail activities in order, so the five kept
                            // are the earliest in the response.
                            detailActivitiesList.forEach { detailActivitiesPojo ->
                                val eventWiseList = detailActivitiesPojo.events
                                eventWiseList.forEach { eventWisePojo ->
                                    // Only the first five events are shown as recent activities
                                    if (recentList.size < 5) {
                                        // Credit events sum their parameter values, with null
                                        // counting as 0; other events count their parameters. For
                                        // example, values 2, null and 3 give 5 for TUTOR_CREDITS
                                        // but 3 for any other type.
                                        val count = if (eventWisePojo.event
                                                ?.type != "TESTPAPER_CREDITS" && eventWisePojo.event
                                                ?.type != "TUTOR_CREDITS"
                                        ) {
                                            eventWisePojo.parameters.size
                                        } else eventWisePojo.parameters.sumOf {
                                            it.value ?: 0
                                        }
                                        // The label is built by the view from the helper's type
                                        // label and action label for the event.
                                        val label = view.formatDateRange(
                                            DetailedActivityHelper.getTypeLabel(eventWisePojo.event,
                                                view.getViewContext()),
                                            DetailedActivityHelper.getActionLabel(eventWisePojo.event,
                                                view.getViewContext())
                                        )
                                        // A missing event type is stored as an empty string.
                                        val type = eventWisePojo.event?.type ?: ""
                                        recentList.add(
                                            RecentActivityTempPojo(
                                                label, count,
                                                type
                                            )
                                        )
                                    }
                                }
                            }
                            // The list can be empty when the response has no events.
                            view.showRecentActivities(recentList)
                            view.showOfflineState()
                        }

                        is Result.Error -> {
                            // The offline state is also shown on failure, before the error
                            // message.
                            view.showOfflineState()
                            view.showError(response.error.message)
                        }
                    }
                }
            } else view.onRetry()
        }
        loadSummaries()
    }

    /**
     * Shows the range text, opens the bottom sheet and resets the three loading flags. It then
     * sends the credit, session and summary requests as separate coroutines, each using the same
     * start and clamped end dates.
     */
    private fun loadSummaries() {
        view.showNotice(
            InteractionDateTimeUtil.formatMonthDay(
                Date(rangeStart)
            ),
            InteractionDateTimeUtil.formatMonthDay(Date(rangeEnd))
        )
        view.setBottomSheetVisible(true)
        creditLoading = true
        sessionLoading = true
        summaryLoading = true
        // The end of the requested range is never earlier than 1 November 2020
        val startOfHistory = Calendar.getInstance().apply {
            set(2020, Calendar.NOVEMBER, 1)
        }.time.time
        // Only the end is clamped. A rangeStart earlier than the bound is still sent unchanged.
        val effectiveEnd = if (rangeEnd < startOfHistory) startOfHistory else rangeEnd
        // When offline, no request is sent and the bottom sheet opened above stays visible.
        if (view.isConnected()) {
            val startDate = InteractionDateTimeUtil.formatDashDate(
                Date(rangeStart)
            )
            val endDate = InteractionDateTimeUtil.formatDashDate(Date(effectiveEnd))
            if (view.isConnected()) {
                scope.launch {
                    val studentId =
                        if (isNull(selectedStudent)) view.getCurrentPage() else selectedStudent?.userId
                            ?: 0
                    when (val response = model.getProfileCredit(startDate, studentId, endDate)) {
                        is Result.Success -> {
                            val data = response.data
                            view.showMessage(
                                data.creditUsed.toString(),
                                data.creditTotal.toString()
                            )
                            // Marking this flag done lets dismissLoaderIfLoaded close the sheet
                            // once the other two have also succeeded.
                            creditLoading = false
                            dismissLoaderIfLoaded()
                        }

                        is Result.Error -> {
                            view.showError(response.error.message)
                        }
                    }
                }
            } else view.onRetry()

            val start = InteractionDateTimeUtil.formatDashDate(
                Date(rangeStart)
            )
            val end =
                InteractionDateTimeUtil.formatDashDate(Date(effectiveEnd))
            if (view.isConnected()) {
                scope.launch {
                    val studentId =
                        if (isNull(selectedStudent)) view.getCurrentPage() else selectedStudent?.userId
                            ?: 0
                    when (val response =
                        model.getSessionTiming(start, studentId, end)) {

                        is Result.Success -> {
                            val data = response.data
                            // Both values are seconds divided by 3600 to give hours, with null as
                            // 0. For example, 5400 seconds becomes 1.5 before being passed to
                            // formatDecimal with 2.
                            val avgSessionTime =
                                ((data.loginSeconds
                                    ?: 0) / 3600.0)
                            val monthlyUsage =
                                ((data.sessionSeconds
                                    ?: 0) / 3600.0)
                            view.showDownloadLink(
                                formatDecimal(
                                    2, avgSessionTime
                                ), formatDecimal(2, monthlyUsage)
                            )
                            sessionLoading = false
                            dismissLoaderIfLoaded()
                        }

                        is Result.Error -> {
                            view.showError(response.error.message)
                        }
                    }
                }
            } else view.onRetry()

            val from = InteractionDateTimeUtil.formatDashDate(
                Date(rangeStart)
            )
            val to =
                InteractionDateTimeUtil.formatDashDate(Date(effectiveEnd))
            if (view.isConnected()) {
                scope.launch {
                    val studentId =
                        if (isNull(selectedStudent)) view.getCurrentPage() else selectedStudent?.userId
                            ?: 0
                    when (val response = model.getStudentSummary(from, studentId, to)) {
                        is Result.Success -> {
                            val data = response.data
                            view.showSnackbar(
                                data.loginCount.toString(),
                                data.avgLogin.toString()
                            )

                            // lastUpdated is taken as a number of minutes before now. For example,
                            // 90 moves the calendar back one and a half hours.
                            val logoutCal = Calendar.getInstance().apply {
                                add(Calendar.MINUTE, -(data.lastUpdated?.toInt() ?: 0))
                            }
                            // The same formatter is reused: first the date pattern, then the "h:mm
                            // aa" time pattern. The two parts are joined with " at " in English.
                            val sdf = SimpleDateFormat("d MMM, yyyy", Locale.ENGLISH)
                            val datePart = sdf.format(logoutCal.time).toString()
                            sdf.applyPattern("h:mm aa")
                            val timePart = sdf.format(logoutCal.time).toString()
                            val logoutTime = "$datePart at $timePart"

                            view.showEmptyState(logoutTime)
                            summaryLoading = false
                            dismissLoaderIfLoaded()
                        }

                        is Result.Error -> {
                            view.showError(response.error.message)
                        }
                    }
                }
            } else view.onRetry()
        }
    }

    /**
     * Closes the sheet only when all three summary requests have succeeded since the last
     * loadSummaries.
     */
    private fun dismissLoaderIfLoaded() {
        if (!creditLoading && !sessionLoading && !summaryLoading) {
            view.setBottomSheetVisible(false)
        }
    }

    /**
     * The unseen notification count comes from HomeModel's companion and is passed to
     * setSelectedItem.
     */
    override fun setNotificationCount() {
        scope.launch {
            view.setSelectedItem(HomeModel.countUnseenNotifications())
        }
    }

    override fun onResume() {
        scope.launch {
            view.setSelectedItem(HomeModel.countUnseenNotifications())
        }
    }

    /**
     * Configures the menu for the current connectivity, then reacts to every network change.
     */
    override fun onViewCreated() {
        handleMenu(view.isConnected())
        view.subscribeToNetworkChange { isSelected ->
            handleMenu(isSelected)
            // The first callback only records that it has run. Each later callback with a
            // connection reloads through onVisibilityChanged(false), which refetches from the
            // network.
            if (isSelected && hasBeenVisible) {
                onVisibilityChanged(false)
            }
            hasBeenVisible = true

        }
    }

    /**
     * When connected, subscribes the menu's "notification" signal to reload data; when not, hides
     * the menu. setMenuVisible always receives the opposite of the connection state.
     */
    private fun handleMenu(isSelected: Boolean) {
        if (isSelected) {
            view.setupMenu()["notification"]
                ?.also { signal ->
                    signal.subscribe { view.reloadData() }
                    signals.add(signal)
                }
        } else view.hideMenu()
        view.setMenuVisible(!isSelected)
    }

    /**
     * After this call the job stays cancelled, so any later scope.launch from this presenter
     * starts already cancelled. Signals subscribed afterwards are added to the disposed
     * collection.
     */
    override fun onPause() {
        job.cancel()
        signals.dispose()
        scope.cancel()
    }

    /**
     * Clearing the menu refreshes the unseen notification count.
     */
    override fun clearMenu() {
        setNotificationCount()
    }

    /**
     * Stores the list (empty when null) and shows it. For a non-empty list, picks the class by id
     * or the first one, updates the class sections and re-subscribes the click listeners. An empty
     * or null list shows the stats view and hides the empty state.
     */
    private fun handleClasses(selectedId: Int?, result: List<ChildClassPojo>?) {
        classes = result ?: emptyList()
        view.showClasses(result)
        if (isNotEmpty(result)) {
            view.setStatsVisible(false)
            // If selectedId is set but matches no class, selectedClass becomes null and the
            // sections are shown with null values.
            selectedClass = if (selectedId.hasValue()) {
                result?.find { it.classId == selectedId }
            } else result!![0]

            updateClassDisplay(selectedClass)

            view.showClassDetails(selectedClass)
            view.showRange(selectedClass?.className, selectedClass?.subjectName)
            view.setSwipeEnabled(!isLiteStudent)
            // Only the Teacher subject ties the recent card to whether the view reports its data
            // as loaded.
            if (view.getSelectedSubject() == "Teacher") {
                view.setRecentCardVisible(!view.isDataLoaded())
            }
            // indexOfFirst returns -1 when no class matches the selection; the elvis 0 applies
            // only to a null list.
            view.observeActivities(
                result?.indexOfFirst { it.classId == selectedClass?.classId } ?: 0,
                result ?: emptyList<Any>()
            ).subscribe { info ->
                pendingClass = info as ChildClassPojo?
            }
            setClickListeners()
        } else view.setStatsVisible(true).also { view.hideEmptyState() }
    }

    /**
     * A general class turns refreshing and the calendar off. Otherwise an ivy class turns
     * refreshing on and the calendar off, and any other class does the reverse; a null class
     * counts as neither general nor ivy.
     */
    private fun updateClassDisplay(classData: ChildClassPojo?) {
        val isGeneral = classData?.isGeneralClass == true
        if (isGeneral) {
            view.setRefreshing(false)
            view.setCalendarEnabled(false)
        } else {
            val isIvy = classData?.isIvyClass == true
            view.setRefreshing(isIvy)
            view.setCalendarEnabled(!isIvy)
        }
        view.setRecentCardVisible(!isLiteStudent)
    }

    /**
     * The view returns a map from names to signals. Missing names are skipped, and each signal
     * found is subscribed and added to the presenter's collection.
     */
    private fun setClickListeners() {
        val signals = view.setClickListeners()
        signals["openRangeDialog"]
            ?.also { signal ->
                signal.subscribe {
                    // Each tap subscribes to a new range dialog signal. The emitted index becomes
                    // rangeIndex, is applied through applyRange, and the filters are then reset.
                    view.getReportSignal(rangeIndex).subscribe { it ->
                        val index = (it as Number).toInt()
                        rangeIndex = index
                        applyRange(index)
                        view.resetFilters()
                    }
                }
                this@ParentActivityPresenter.signals.add(signal)
            }

        signals["openRangeCalendar"]
            ?.also { signal ->
                signal.subscribe {
                    // The calendar emits a list with the start at index 0 and the end at index 1.
                    // Summaries load before applyRange(4), which only updates the label and leaves
                    // the picked dates untouched.
                    view.getDateRangeSignal(
                        rangeEnd,
                        rangeStart,
                        rangeLabel
                    )
                        .subscribe {
                            val dates = it as List<*>
                            rangeEnd = (dates[1] as Number).toLong()
                            rangeStart = (dates[0] as Number).toLong()
                            loadSummaries()
                            applyRange(4)
                            rangeIndex = 4
                        }
                }
                this@ParentActivityPresenter.signals.add(signal)
            }

        signals["selectClasses"]
            ?.also { signal ->
                signal.subscribe {
                    view.hideDialog()
                }
                this@ParentActivityPresenter.signals.add(signal)
            }
        signals.get("openIvyReport")
            ?.also { signal ->
                signal.subscribe {
                    // isSelected is true in parent mode, when no student was passed in. Parent
                    // mode shows class subjects; teacher mode needs studentDetail and does nothing
                    // while it is null.
                    val isSelected = isNull(selectedStudent)
                    if (isSelected) {
                        view.showClassSubjects(selectedClass, classes)
                    } else studentDetail?.let {
                        view.showSelectedClass(selectedClass, classes, it)
                    }
                }
                this@ParentActivityPresenter.signals.add(signal)
            }

        signals.get("openAssignmentReport")
            ?.also { signal ->
                signal.subscribe {
                    val isSelected = isNull(selectedStudent)
                    // Parent mode shows loading, while teacher mode shows the loaded student
                    // detail.
                    if (isSelected) view.showLoading() else studentDetail?.let {
                        view.showStudentDetail(it)
                    }
                }
                this@ParentActivityPresenter.signals.add(signal)
            }

        signals.get("openLiveSessionReport")
            ?.also { signal ->
                signal.subscribe {
                    val isSelected = isNull(selectedStudent)
                    // Parent mode shows empty activities, while teacher mode shows the student
                    // summary.
                    if (isSelected) view.showEmptyActivities() else studentDetail?.let {
                        view.showStudentSummary(
                            it
                        )
                    }
                }
                this@ParentActivityPresenter.signals.add(signal)
            }

        signals.get("openEbookReport")
            ?.also { signal ->
                signal.subscribe {
                    val isSelected = isNull(selectedStudent)
                    // Parent mode scrolls to the top, while teacher mode shows the student stats.
                    if (isSelected) view.scrollToTop() else studentDetail?.let {
                        view.showStudentStats(
                            it
                        )
                    }
                }
                this@ParentActivityPresenter.signals.add(signal)
            }

        signals.get("openDetailedActivity")
            ?.also { signal ->
                signal.subscribe {
                    val isSelected = isNull(selectedStudent)
                    // Both modes pass activityResult, or an empty result before it loads; teacher
                    // mode also needs studentDetail.
                    if (isSelected)
                        view.showDetailedActivity(
                            activityResult
                                ?: DetailActivityResultPojo()
                        )
                    else {
                        studentDetail?.let {
                            view.showDetailResult(
                                activityResult
                                    ?: DetailActivityResultPojo(),
                                it
                            )
                        }
                    }
                }
                this@ParentActivityPresenter.signals.add(signal)
            }

        signals.get("back")
            ?.also { signal ->
                signal.subscribe {
                    view.dismiss()
                }
                this@ParentActivityPresenter.signals.add(signal)
            }

        signals.get("closeBottomDialog")
            ?.also { signal ->
                signal.subscribe {
                    view.hideProgress()
                }
                this@ParentActivityPresenter.signals.add(signal)
            }

        // Applies the class last emitted by observeActivities. If none was emitted, the current
        // class is shown again.
        signals.get("changeSubject")
            ?.also { signal ->
                signal.subscribe {
                    selectedClass = pendingClass ?: selectedClass
                    val currentClass = selectedClass
                    view.hideProgress()
                    view.showClassDetails(currentClass)
                    view.showRange(currentClass?.className, currentClass?.subjectName)
                    updateClassDisplay(currentClass)
                    view.hideProgress()
                }
                this@ParentActivityPresenter.signals.add(signal)
            }

    }

    /**
     * Maps 0, 1 and 2 to ranges of 7, 14 and 30 days back, and 3 to getDaysSince2020 days back.
     * Any other index is treated as a custom range. For 0 to 3 the range ends now; for example,
     * index 2 starts 30 calendar days before now at the same time of day.
     */
    private fun applyRange(index: Int) {
        val (label, daysAgo) = when (index) {
            0 -> R.string.lastSevenDays to -7
            1 -> R.string.lastFourteenDays to -14
            2 -> R.string.lastThirtyDays to -30
            3 -> R.string.allTime to -InteractionDateTimeUtil.getDaysSince2020()
            else -> R.string.customRange to 0
        }

        rangeLabel = label

        // A custom range keeps the dates picked in the calendar
        if (index !in 0..3) {
            // Here the index is outside 0..3, so this passes false. Only the label changes, and
            // loading summaries is left to the calendar handler.
            view.setLoadingVisible(index == 3)
            view.setSelectedClassIndex(rangeLabel)
            return
        }

        // Only the "all time" range, index 3, shows the loading indicator.
        view.setLoadingVisible(index == 3)
        rangeEnd = InteractionDateTimeUtil.getCurrentMillis()
        val cal = Calendar.getInstance().apply { add(Calendar.DATE, daysAgo) }
        rangeStart = cal.timeInMillis

        loadSummaries()
        view.setSelectedClassIndex(rangeLabel)
    }
}
