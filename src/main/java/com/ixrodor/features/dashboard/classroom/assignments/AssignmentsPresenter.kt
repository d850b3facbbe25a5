/*
 * Drives an assignments screen through its view contract: each visibility change rebuilds the
 * coroutine scope if it was cancelled, wires the view's named signals to view actions, and loads
 * data. onRefresh fetches assignments by role, splits them into open and closed lists sorted
 * newest first, subscribes to per-item signals from the open-list callback, and pages the closed
 * list using shared counter state in RecyclerViewComponent. The report range lives in startDate
 * and endDate, which are set by setDateRange or the range calendar. updateAssignmentCount and the
 * commitDownload handler format that range into request keys. onPause clears every tracked
 * subscription and cancels the scope, so onVisibilityChanged must run again before handlers or
 * launches work.
 */
package com.ixrodor.features.dashboard.classroom.assignments

import com.google.gson.internal.LinkedTreeMap
import com.ixrodor.api.Result
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.components.RecyclerViewComponent
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.SignedCookie
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.StudentAssignmentsDataPojo
import com.ixrodor.features.dashboard.classroom.helper.pojos.ClassroomDetailPojo
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.SubjectHistory
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.chapters.helper.VideoOverviewPojo
import com.ixrodor.ivy.utils.isNotEmpty
import com.ixrodor.nepal.R
import com.ixrodor.utils.DownloadUtil
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.currentMillis
import com.ixrodor.utils.daysSince2020
import com.ixrodor.utils.LibraryHelper
import com.ixrodor.utils.isAlternateBuild
import com.ixrodor.utils.isEmpty
import com.ixrodor.utils.isIndonesiaBuild
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.signal.Signal
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Keeps screen state between calls: classroomId and className change when a new class arrives on
 * classSignal, and the cached closed list and cookies are what the closedAssignment signal shows.
 */
class AssignmentsPresenter(private val view: AssignmentsContract.View) :
    AssignmentsContract.Presenter {
    /**
     * Network calls go through this model; the commitDownload handler also calls its apiService
     * directly.
     */
    private val model = AssignmentsModel()

    /**
     * Every observe subscription made in this presenter is added here, so one clear in onPause
     * drops them all; the item subscriptions made in onRefresh keep adding up with each refresh
     * until then.
     */
    private val signals: CompositeSignal = CompositeSignal()
    /**
     * The job is the parent of the scope; both are replaced together in onVisibilityChanged once
     * the scope is no longer active, because coroutines launched in a cancelled scope do not run.
     */
    private var job = Job()
    private var scope = ChatComponentHelpers.createMainScope(Dispatchers.Main, Dispatchers.Main, job)
    /**
     * Starts as view.assignmentTitle and is replaced by the class id from classSignal; it is the
     * id passed to every assignment request.
     */
    private var classroomId = view.assignmentTitle
    private var className: String = ""
    private var sessionTitle: String = ""
    /**
     * Read once from view.subjectId and compared with "Teacher", "Parent" and "Student" to choose
     * requests and tabs.
     */
    private val userRole = view.subjectId
    /**
     * Read once from view.className and sent only with the assignment count request.
     */
    private val schoolId = view.className
    /**
     * Label resource handed to the range calendar each time it opens.
     */
    private val defaultRangeLabel = R.string.lastSevenDays
    /**
     * Compared by classId with each classSignal value, so a class equal to the current one does
     * not reload.
     */
    var classroomDetail: ClassroomDetailPojo? = null

    /**
     * After a successful refresh this holds only the closed assignments, newest first; the
     * closedAssignment signal shows them.
     */
    private var assignments: List<StudentAssignmentsDataPojo>? = emptyList()
    /**
     * Cookies from the last successful refresh; they are empty SignedCookie objects until one
     * succeeds.
     */
    private var primaryCookie: SignedCookie = SignedCookie()
    private var secondaryCookie: SignedCookie = SignedCookie()

    /**
     * Replaced by view.classSignal on each visibility change and disabled in onPause.
     */
    private var classSignal: Signal<Any> = Signal()

    init {
        view.attachPresenter(this)
    }

    /**
     * isVisible is not read. Each call subscribes every handler again, which is why onPause clears
     * the composite before the next call.
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
        // A scope cancelled by onPause is rebuilt here with a fresh job before anything is
        // launched.
        if (!scope.isActive) {
            job = Job()
            scope = ChatComponentHelpers.createMainScope(Dispatchers.Main, Dispatchers.Main, job)
        }
        view.refreshAssignments()
        // The user assignment list is fetched only when connected; offline nothing is requested
        // and no error is shown for it.
        if (view.isConnected()) {
            scope.launch {
                val result = model.getUserAssignmentList()
                if (result is Result.Success) {
                    view.showAssignmentList(result.data)
                } else if (result is Result.Error) {
                    view.showError(result.error.message)
                }
            }
        }

        view.showRetryButton()
        view.showNetworkRetry()
        view.initialize()

        // Each key below is optional: a missing entry leaves that action unwired.
        val signalMap = view.getSignalMap()

        signalMap["toggleClosedRV"]?.let { toggleClosedRV ->
            signals.add(toggleClosedRV.observe { view.toggleClosedAssignments() })
        }

        signalMap["newAssignment"]?.let { newAssignment ->
            signals.add(newAssignment.observe { view.hideBottomSheet() })
        }

        signalMap["closeBottomDialog"]?.let { closeBottomDialog ->
            signals.add(closeBottomDialog.observe { view.hideAssignmentDetails() })
        }

        signalMap["normalAssignment"]?.let { normalAssignment ->
            signals.add(normalAssignment.observe { view.showAssignmentWithCookie(null, view.assignmentTitle, primaryCookie) })
        }

        signalMap["continue"]?.let { continueUpdates ->
            signals.add(continueUpdates.observe {
                // Dispatches on the selected type value; a null selection or an unknown value does
                // nothing. testpaper and normaltestpaper differ only in the flag passed to
                // openTestpaperPicker.
                when (view.selectedAssignment?.value) {
                    "testpaper" -> {
                        view.openTestpaperPicker(classroomId, true)
                    }
                    "normal" -> {
                        view.showAssignmentWithCookie(null, view.assignmentTitle, primaryCookie)
                    }
                    "competencytestpaper" -> {
                        view.openCompetencyTestpaper(classroomId)
                    }
                    "ivy" -> {
                        view.showSubmittedMessage(classroomId)
                    }
                    "ebook" -> {
                        view.showPickedFile(classroomId)
                    }
                    "normaltestpaper" -> {
                        view.openTestpaperPicker(classroomId, false)
                    }
                }
            })
        }

        signalMap["selfTestAssignment"]?.let { selfTestAssignment ->
            signals.add(selfTestAssignment.observe { view.openTestpaperPicker(classroomId, true) })
        }

        signalMap["normalTestAssignment"]?.let { normalTestAssignment ->
            signals.add(normalTestAssignment.observe { view.openTestpaperPicker(classroomId, false) })
        }

        signalMap["ivyAssignment"]?.let { ivyAssignment ->
            signals.add(ivyAssignment.observe { view.showSubmittedMessage(classroomId) })
        }

        signalMap["deadlineTime"]?.let { deadlineTime ->
            signals.add(deadlineTime.observe { view.showCourseMessage("Deadline Time") })
        }

        signalMap["deadlineDate"]?.let { deadlineDate ->
            signals.add(deadlineDate.observe { view.openDatePicker("Deadline Date") })
        }

        // Clears the message area first, then opens the timezone picker.
        signalMap["timezone"]?.let { timezone ->
            signals.add(
                timezone.observe {
                    view.showEmptyMessage()
                    view.openTimeZonePicker()
                },
            )
        }

        signalMap["extend"]?.let { extend ->
            signals.add(extend.observe { view.validate() })
        }

        signalMap["closeExtendDialog"]?.let { closeExtendDialog ->
            signals.add(closeExtendDialog.observe { view.showEmptyMessage() })
        }

        signalMap["downloadReport"]?.let { downloadReport ->
            signals.add(downloadReport.observe { view.openDownloadReport() })
        }

        signalMap["upcomingAssignment"]?.let { upcomingAssignment ->
            signals.add(upcomingAssignment.observe { view.openAssignmentPicker() })
        }

        signalMap["upcomingAssignmentFab"]?.let { upcomingFab ->
            signals.add(upcomingFab.observe { view.openAssignmentPicker() })
        }

        signalMap["joinClass"]?.let { joinClass ->
            signals.add(joinClass.observe { view.scrollToTop() })
        }

        signalMap["commitDownload"]?.let { commitDownload ->
            signals.add(
                commitDownload.observe {
                    // While the report request runs, submit is enabled and download is hidden;
                    // success, failure and an exception all reverse both. Offline only onRetry is
                    // called.
                    if (view.isConnected()) {
                        view.setSubmitEnabled(true)
                        view.setDownloadVisible(false)
                        scope.launch {
                            // view.subjectName is matched by buildReportFileName against "csv" and
                            // "pdf", so it selects the file extension; sessionTitle is the last
                            // search query.
                            val subjectTitle = view.subjectName
                            val subjectCode = sessionTitle
                            val fileFormat = InteractionDateTimeUtil.formatDashDate(Date(startDate))
                            val mimeType = InteractionDateTimeUtil.formatDashDate(Date(endDate))
                            // The keys use startDate and endDate as they are when the handler
                            // runs, so a range must be set first; left at zero, both format the
                            // epoch start.
                            val startDateKey = InteractionDateTimeUtil.formatDashDate(Date(startDate))
                            val endDateKey = InteractionDateTimeUtil.formatDashDate(Date(endDate))
                            try {
                                val responseBody = model.apiService.getAssignmentReport(
                                    classroomId, subjectTitle, startDateKey, endDateKey,
                                )

                                // For a format other than csv or pdf, buildReportFileName returns
                                // an empty name.
                                val downloaded = DownloadUtil.writeBodyToFile(
                                    responseBody,
                                    buildReportFileName(className, subjectTitle, subjectCode),
                                )

                                // A false result from writeBodyToFile shows the generic error. A
                                // thrown exception goes to the catch below, which shows the same
                                // message.
                                if (downloaded) {
                                    val successMsg = "Downloaded ${buildReportFileName(className, subjectTitle, subjectCode)} successfully."
                                    view.showDownloadNotification(successMsg)
                                    view.showAssignmentsLoader()
                                    view.showSubmissionStatus(successMsg)
                                } else {
                                    view.showError("There is an error processing your request, please try again later")
                                }

                                view.setSubmitEnabled(false)
                                view.setDownloadVisible(true)
                            } catch (e: Exception) {
                                view.showError("There is an error processing your request, please try again later")
                                view.setSubmitEnabled(false)
                                view.setDownloadVisible(true)
                            }
                        }
                    } else {
                        view.onRetry()
                    }
                },
            )
        }

        // These two only toggle the refreshing indicator: csv sets it on and pdf sets it off.
        signalMap["csv"]?.let { csv ->
            signals.add(
                csv.observe {
                    view.setRefreshing(true)
                },
            )
        }

        signalMap["pdf"]?.let { pdf ->
            signals.add(
                pdf.observe {
                    view.setRefreshing(false)
                },
            )
        }

        signalMap["openRangeCalendar"]?.let { openRange ->
            signals.add(
                openRange.observe {
                    // Each time the calendar opens, another observer is attached to the signal
                    // that getTimerSignal returns, and that observer is not tracked in signals.
                    view.getTimerSignal(endDate, startDate, defaultRangeLabel)
                        .observe { dateRange ->
                            endDate = dateRange[1]
                            startDate = dateRange[0]
                            updateAssignmentCount()
                            setDateRange(4)
                        }
                },
            )
        }

        signalMap["closeReportBottomDialog"]?.let { closeReport ->
            signals.add(closeReport.observe { view.showAssignmentsLoader() })
        }

        signalMap["rangeSelection"]?.let { rangeSelection ->
            signals.add(
                rangeSelection.observe {
                    // The payload must be an Int: 0 to 3 pick preset ranges, and any other value
                    // only updates the selection in the view.
                    setDateRange(it as Int)
                },
            )
        }

        // Shows the cached closed list from the last refresh, or an empty list before any refresh
        // has succeeded.
        signalMap["closedAssignment"]?.let { signal ->
            signals.add(signal.observe { view.showOpenAssignments(assignments.orEmpty(), primaryCookie, secondaryCookie) })
        }

        signals.add(view.clickSignal.observe {
            // A true click resets closed-list paging to the first page of seven and clears its end
            // flag, so onRefresh takes the list from the start again.
            if (it == true) {
                RecyclerViewComponent.sharedCounter = 1
                RecyclerViewComponent.sharedFlag = false
                onRefresh()
            }
        })

        classSignal = view.classSignal
        classSignal.enabled = true
        signals.add(classSignal.observe {
            // The payload is cast to ClassroomDetailPojo?, so any other type throws. A value with
            // the same classId as the current one, including null after null, is ignored.
            val newClass = it as ClassroomDetailPojo?
            if (classroomDetail?.classId != newClass?.classId) {
                classroomDetail = newClass
                // When the id differs but the new value is null, classroomDetail becomes null and
                // nothing else happens.
                newClass?.let {
                    // A non-empty id becomes the current classroom and triggers a reload; an empty
                    // id closes the screen instead.
                    if (isNotEmpty(newClass.classId)) {
                        view.dismissDialog()
                        // String templates turn a null classId or className into the text "null".
                        classroomId = "${newClass.classId}"
                        className = "${newClass.className}"
                        view.hideProgress()
                        onRefresh()
                    } else {
                        view.setLoading(false)
                        view.hideProgress()
                        view.closeScreen()
                    }
                }
            }
        })

        signals.add(view.submitSignal.observe { view.hideKeyboard() })

        // Only the Teacher role gets the completed tab; this check runs on every visibility
        // change.
        if (userRole == "Teacher") {
            view.showCompletedTab()
        }

        signals.add(view.validationSignal.observe {
            val currentDate = Calendar.getInstance().time
            // view.currentSubjectId is parsed as the due date. If now is after it, the deadline
            // error is shown; otherwise an empty assignment detail opens with that value.
            val dueDate = InteractionDateTimeUtil.parseDate(view.currentSubjectId)
            if (currentDate.after(dueDate)) {
                view.showSubmissionStatus(view.getString(R.string.deadlineError))
            } else {
                view.showAssignmentDetail(StudentAssignmentsDataPojo(), view.currentSubjectId)
            }
        })
    }

    /**
     * Drops every tracked subscription and cancels the scope and job, which stops running
     * requests; onVisibilityChanged rebuilds both.
     */
    override fun onPause() {
        signals.clear()
        scope.cancel()
        job.cancel()
        classSignal.enabled = false
    }

    override fun onSearchQuery(query: String) {
        // Only stores the query. It becomes the code inside report file names and does not filter
        // the list.
        sessionTitle = query
    }

    /**
     * Sends assignmentTypeFilter to model.deleteAssignment. Success and error both reload the
     * list, and an error closes the screen first; offline only onRetry runs.
     */
    override fun onFilterChanged(assignmentTypeFilter: String) {
        if (view.isConnected()) {
            view.hideProgress()

            scope.launch {
                val result: Result<Any> = model.deleteAssignment(
                    assignmentTypeFilter,
                )

                when (result) {
                    is Result.Success -> {
                        view.showSuccess(view.getString(R.string.deleteAssignmentSuccess))
                        onRefresh()
                    }
                    is Result.Error -> {
                        view.closeScreen()
                        view.showError(null)
                        onRefresh()
                    }
                }
            }
        } else {
            view.onRetry()
        }
    }

    override fun onRefresh() {
        // Shows the current id and class name and turns loading on before the connectivity check;
        // offline the screen closes without a request.
        view.setSubjectTitle(classroomId)
        view.showDescription(className)
        view.setLoading(true)
        if (view.isConnected()) {
            scope.launch {
                // Parent passes view.userRole to getAssignments, Teacher uses the teacher request,
                // and every other role passes null.
                val result = when (userRole) {
                    "Parent" -> model.getAssignments(classroomId, view.userRole)
                    "Teacher" -> model.getTeacherAssignments(classroomId)
                    else -> model.getAssignments(classroomId, null)
                }

                when (result) {
                    is Result.Success -> {
                        val data = result.data
                        view.setAssignments(data.data)
                        view.setSignedCookie(data.signedCookie ?: SignedCookie())
                        view.setVideoCookie(data.signedCookieSubmission ?: SignedCookie())
                        val assignments = data.data
                        val primaryCookie = data.signedCookie ?: SignedCookie()
                        val secondaryCookie = data.signedCookieSubmission ?: SignedCookie()

                        // Only the exact statuses "Closed" and "Open" are kept, so any other
                        // status appears in neither list; both lists sort newest first by
                        // createdAt.
                        val closedAssignments = assignments.filter { it.assignmentStatus == "Closed" }.sortedByDescending { it.createdAt }
                        val openAssignments = assignments.filter { it.assignmentStatus == "Open" }.sortedByDescending { it.createdAt }

                        view.navigateToSubmissions()

                        if ((isIndonesiaBuild() || isAlternateBuild()) && userRole == "Student") {
                            view.hideSwipeRefresh()
                        }

                        // Each refresh subscribes new handlers for the returned map. Those
                        // handlers capture this refresh's cookies as locals.
                        view.createOpenAssignmentsCallback(openAssignments, primaryCookie, secondaryCookie).let {
                            it["details"]?.let { details ->
                                signals.add(details.observe { details -> view.showAssignmentCookies(details as StudentAssignmentsDataPojo, primaryCookie, secondaryCookie) })
                            }

                            it["submit"]?.let { submit ->
                                signals.add(submit.observe { submit ->
                                    submit as StudentAssignmentsDataPojo
                                    // Routes by serviceType and then submissionStatus; any status
                                    // other than PENDING counts as submitted and shows the full
                                    // assignment.
                                    if (submit.serviceType == "NORMAL") {
                                        when (submit.submissionStatus) {
                                            "PENDING" -> view.apply {
                                                // A pending NORMAL assignment with empty rich text
                                                // uses the plain pending screen; otherwise it uses
                                                // the rich text screen.
                                                if (isEmpty(submit.richTextAssignment)) showPendingAssignments(submit, primaryCookie, secondaryCookie)
                                                else showRichTextAssignment(submit, primaryCookie, secondaryCookie)
                                            }
                                            else -> view.showFullAssignment(submit, primaryCookie, secondaryCookie, null, null, null)
                                        }
                                    } else if (submit.serviceType == "TESTPAPER" || submit.serviceType == "COMPETENCYTESTPAPER") {
                                        val history = SubjectHistory().apply {
                                            // For these types serviceData must be a LinkedTreeMap.
                                            // A missing paperId key gives the text "null".
                                            paperId = "${(submit.serviceData as LinkedTreeMap<*, *>)["paperId"]}"
                                        }
                                        when (submit.submissionStatus) {
                                            "PENDING" -> view.apply {
                                                showSubjectHistory(history, submit, classroomId, true)
                                            }
                                            else -> view.apply {
                                                showFullAssignment(submit, primaryCookie, secondaryCookie, history, classroomId, null)
                                            }
                                        }
                                    } else if (submit.serviceType == "NORMALTESTPAPER") {
                                        when (submit.submissionStatus) {
                                            "PENDING" -> view.apply {
                                                showPendingAssignments(submit, primaryCookie, secondaryCookie)
                                            }
                                            else -> view.apply {
                                                showFullAssignment(submit, primaryCookie, secondaryCookie, null, null, null)
                                            }
                                        }
                                    } else if (submit.serviceType == "IVY") {
                                        when (submit.submissionStatus) {
                                            "PENDING" -> view.apply {
                                                // The video id is read from serviceData; if the
                                                // library has no such video, nothing is shown.
                                                val video: VideoPojo? = LibraryHelper.getVideoById((submit.serviceData as LinkedTreeMap<*, *>)["videoId"].toString())
                                                video?.let {
                                                    val videoOverviewPojo = VideoOverviewPojo().apply { this.video = video }
                                                    showVideoOverview(videoOverviewPojo, submit)
                                                }
                                            }
                                            else -> view.apply {
                                                val video: VideoPojo? = LibraryHelper.getVideoById((submit.serviceData as LinkedTreeMap<*, *>)["videoId"].toString())
                                                video?.let {
                                                    val videoOverviewPojo = VideoOverviewPojo().apply { this.video = video }
                                                    showFullAssignment(submit, primaryCookie, secondaryCookie, null, null, videoOverviewPojo)
                                                }
                                            }
                                        }
                                    } else {
                                        // Any other service type only shows the header.
                                        view.showAssignmentHeader(submit)
                                    }
                                })
                            }

                            it["delete"]?.let { delete ->
                                signals.add(delete.observe { delete ->
                                    delete as StudentAssignmentsDataPojo
                                    // COMPETENCYTESTPAPER is not in this list, so deleting one
                                    // shows only the header.
                                    if (delete.serviceType == "NORMAL" || delete.serviceType == "NORMALTESTPAPER" || delete.serviceType == "TESTPAPER" || delete.serviceType == "IVY") {
                                        view.showAssignmentSummary(delete)
                                    } else {
                                        view.showAssignmentHeader(delete)
                                    }
                                })
                            }

                            it["teacherReport"]?.let { teacherReport ->
                                signals.add(teacherReport.observe { report -> view.showAssignmentTiles(report as StudentAssignmentsDataPojo, primaryCookie, secondaryCookie) })
                            }

                            it["edit"]?.let { edit ->
                                signals.add(edit.observe { edit ->
                                    edit as StudentAssignmentsDataPojo
                                    when {
                                        edit.serviceType == "NORMAL" || edit.serviceType == "NORMALTESTPAPER" || edit.serviceType == "TESTPAPER" || edit.serviceType == "IVY" || edit.serviceType == "COMPETENCYTESTPAPER" -> view.showAssignmentWithCookie(edit, classroomId, this@AssignmentsPresenter.primaryCookie)
                                        else -> view.showAssignmentHeader(edit)
                                    }
                                })
                            }

                            it["availableInWeb"]?.let { availableInWebSignal ->
                                signals.add(availableInWebSignal.observe { availableInWeb ->
                                    availableInWeb as StudentAssignmentsDataPojo
                                    if (availableInWeb.serviceType == "TESTPAPER" || availableInWeb.serviceType == "NORMALTESTPAPER") {
                                        val history = SubjectHistory()
                                        // NORMALTESTPAPER expects a list whose first item is a map
                                        // holding paperId, while TESTPAPER expects the first item
                                        // to be the paper id itself. The flag passed on is true
                                        // only for TESTPAPER.
                                        if (availableInWeb.serviceType == "NORMALTESTPAPER") (availableInWeb.serviceData as ArrayList<*>).first().also { iterator -> history.paperId = "${(iterator as LinkedTreeMap<*, *>)["paperId"]}" }
                                        else if (availableInWeb.serviceType == "TESTPAPER") (availableInWeb.serviceData as ArrayList<*>).first().also { iterator -> history.paperId = "$iterator" }
                                        view.showSubjectHistory(history, availableInWeb, classroomId, availableInWeb.serviceType == "TESTPAPER")
                                    } else {
                                        view.showAssignmentHeader(availableInWeb)
                                    }
                                })
                            }
                        }

                        // The fields are stored only after the item signals are wired, and
                        // assignments keeps only the closed list.
                        this@AssignmentsPresenter.assignments = closedAssignments
                        this@AssignmentsPresenter.primaryCookie = primaryCookie
                        this@AssignmentsPresenter.secondaryCookie = secondaryCookie
                        view.showNoOfAssignments(closedAssignments.size)
                        // Closed assignments are taken in pages of seven per counter step
                        val sublist = when {
                            // A single closed assignment is taken as is and leaves the paging flag
                            // untouched.
                            closedAssignments.size == 1 -> closedAssignments.toMutableList()
                            else -> {
                                // For an empty list the flag is cleared here and then set again by
                                // the else branch below, with nothing added.
                                if (closedAssignments.isEmpty()) {
                                    RecyclerViewComponent.sharedFlag = false
                                }
                                // While sharedFlag is true, the whole list has already been taken
                                // and no sublist is built.
                                if (RecyclerViewComponent.sharedFlag) {
                                    null
                                } else {
                                    ArrayList<StudentAssignmentsDataPojo>().apply {
                                        when {
                                            // With counter c the cut-off index is 7c-1. At c=1
                                            // with 20 closed items, indices 0..6 are taken. With 5
                                            // items, 5 is not above 6, so all five are taken and
                                            // sharedFlag is set.
                                            closedAssignments.size > ((RecyclerViewComponent.sharedCounter * 7) - 1) -> ((RecyclerViewComponent.sharedCounter * 7) - 1).let { initialValue ->
                                                for (index in 0..initialValue) {
                                                    add(closedAssignments[index])
                                                }
                                            }
                                            else -> {
                                                RecyclerViewComponent.sharedFlag = true
                                                (closedAssignments.size - 1).let { lastIndex ->
                                                    for (index in 0..lastIndex) {
                                                        add(closedAssignments[index])
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        sublist?.toMutableList()

                        // The empty state is only switched on here, when there are no open
                        // assignments.
                        if (openAssignments.isEmpty()) {
                            view.setEmptyStateVisible(true)
                        }
                    }
                    is Result.Error -> {
                        // A failed load shows the message and closes the screen.
                        view.showError(result.error.message)
                        view.closeScreen()
                    }
                }
            }
        } else {
            view.closeScreen()
        }
    }

    /**
     * Report range bounds in epoch milliseconds, zero until a range is chosen.
     */
    var startDate: Long = 0
    var endDate: Long = 0
    /**
     * Presets 0 to 3 go back 7, 14, 30 or daysSince2020 days from now. For index 1, endDate is now
     * and startDate is the same clock time 14 calendar days earlier. Any other index only informs
     * the view.
     */
    private fun setDateRange(rangeIndex: Int) {
        val daysBack = when (rangeIndex) {
            0 -> -7
            1 -> -14
            2 -> -30
            3 -> -InteractionDateTimeUtil.daysSince2020
            else -> {
                view.setSelectedDays(rangeIndex)
                return
            }
        }
        endDate = InteractionDateTimeUtil.currentMillis
        val cal = Calendar.getInstance()
        cal.add(Calendar.DATE, daysBack)
        startDate = cal.timeInMillis
        updateAssignmentCount()
    }

    /**
     * Shows month-day labels first. When connected, it fetches the count for the dash-formatted
     * range and shows the reply as text; the button is enabled unless the reply is exactly "0".
     * Offline it calls onRetry.
     */
    fun updateAssignmentCount() {
        val startTitle = InteractionDateTimeUtil.formatMonthDay(Date(startDate))
        val endTitle = InteractionDateTimeUtil.formatMonthDay(Date(endDate))
        view.setDateRange(startTitle, endTitle)
        if (view.isConnected()) {
            scope.launch {
                InteractionDateTimeUtil.formatDashDate(Date(startDate))
                InteractionDateTimeUtil.formatDashDate(Date(endDate))
                val startDateKey = InteractionDateTimeUtil.formatDashDate(Date(startDate))
                val endDateKey = InteractionDateTimeUtil.formatDashDate(Date(endDate))

                when (val result: Result<String> = model.getAssignmentCount(classroomId, startDateKey, endDateKey, schoolId)) {
                    is Result.Success -> {
                        view.showFileName(result.data)
                        val isEnabled = result.data != "0"
                        view.setButtonEnabled(isEnabled)
                    }
                    is Result.Error -> {
                        view.showError(result.error.message)
                    }
                }
            }
        } else {
            view.onRetry()
        }
    }

    /**
     * Maps the format to a name: class Math with code A gives "Math (A).zip" for csv and "Math
     * (A).pdf" for pdf. Anything else gives an empty string.
     */
    private fun buildReportFileName(className: String, subjectTitle: String, subjectCode: String): String {
        return when (subjectTitle) {
            "csv" -> "$className ($subjectCode).zip"
            "pdf" -> "$className ($subjectCode).pdf"
            else -> ""
        }
    }

    /**
     * Requests run in the given scope (the screen's view model scope) from now on.
     */
    fun attachCoroutineScope(scope: kotlinx.coroutines.CoroutineScope) {
        // Only the scope is replaced. After onPause cancels it, onVisibilityChanged finds it
        // inactive and swaps in a new main scope.
        this.scope = scope
    }

    /**
     * The delete the teacher confirmed (onFilterChanged deletes by id and reloads).
     */
    override fun disableAssignment(assignmentId: String?) = onFilterChanged(assignmentId.orEmpty())

    /**
     * Opens the assignment again for a new submission, on the screen its type uses.
     */
    override fun resubmitAssignment(
        assignment: StudentAssignmentsDataPojo,
        history: SubjectHistory?,
        classId: String?,
        signedCookie: SignedCookie,
        submissionSignedCookie: SignedCookie,
        videoOverviewPojo: VideoOverviewPojo?
    ) {
        // TESTPAPER and COMPETENCYTESTPAPER open the history, with the flag true only for
        // TESTPAPER and classId falling back to classroomId. IVY opens the video. Every other type
        // chooses a screen by its rich text.
        when (assignment.serviceType) {
            "TESTPAPER", "COMPETENCYTESTPAPER" ->
                view.showTestpaperHistory(history, assignment, classId ?: classroomId, assignment.serviceType == "TESTPAPER")
            "IVY" -> view.openInteractiveVideo(videoOverviewPojo, assignment)
            else -> if (isEmpty(assignment.richTextAssignment)) view.showSubmitAssignments(assignment, signedCookie, submissionSignedCookie)
            else view.showCookieAuthorizedAssignment(assignment, signedCookie, submissionSignedCookie)
        }
    }
}
