/*
 * Defines the view, model and presenter sides of an assignments screen. The View mixes in the base
 * click, validation, dialog, network and resource interfaces. Many of its default methods only
 * forward to other View members, so an implementation supplies the targets and gets the aliases
 * for free. A few defaults have empty bodies and do nothing unless overridden. Model loaders
 * suspend and return Any, and the Presenter receives lifecycle calls through PageLifeCycle and
 * user actions through its own methods.
 */
package com.ixrodor.features.dashboard.classroom.assignments

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.Form
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.PageLifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.base.listener.Resource
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.SignedCookie
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.StudentAssignmentsDataPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.UserAssignmentListPojoItem
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.SubjectHistory
import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.chapters.helper.VideoOverviewPojo
import com.ixrodor.utils.signal.Signal

interface AssignmentsContract {
    /**
     * Every member of the mixed-in listener, dialog, network and resource interfaces must also be
     * implemented by a View, unless those interfaces give defaults.
     */
    interface View : Listener.Click, Form.ValidationX, Dialog.NetworkError, Dialog.Status.Error,
        Dialog.Status.Success, NetworkConnection, Resource.StringResource, InitialString {
        fun attachPresenter(presenter: Presenter)


        fun showAssignmentList(assignmentList: List<UserAssignmentListPojoItem>)

        fun refreshAssignments()

        fun getAssignmentTitle(): String
        fun getSubjectName(): String
        fun setSubjectTitle(subjectName: String)
        fun getSubjectId(): String


        /**
         * Falls back to an empty string when getRole returns null. A check such as getUserRole()
         * == "Teacher" is then simply false and needs no null test.
         */
        fun getUserRole(): String = getRole().orEmpty()
        fun getClassName(): String
        fun dismissDialog()
        fun getClickSignal(): Signal<Any>

        fun showEmptyMessage()

        fun setLoading(isLoading: Boolean)


        /**
         * Forwards by position to showTestpaperHistory: focusSubject lands in classId and
         * fullAssignment in isSelfGrading. A null assignment is replaced by a
         * StudentAssignmentsDataPojo built with its no-argument constructor.
         */
        fun showSubjectHistory(
            subjectHistory: SubjectHistory,
            assignment: StudentAssignmentsDataPojo?,
            focusSubject: String,
            fullAssignment: Boolean
        ) = showTestpaperHistory(subjectHistory, assignment ?: StudentAssignmentsDataPojo(), focusSubject, fullAssignment)



        /**
         * This two-argument overload does not show detail itself. It calls extendDeadline, passing
         * focusSubject as deadlineDate. The three-argument overload with cookies further down is
         * abstract and separate, and Kotlin picks between the two by the arguments given.
         */
        fun showAssignmentDetail(
            assignment: StudentAssignmentsDataPojo?,
            focusSubject: String
        ) = extendDeadline(assignment, focusSubject)

        /**
         * Empty default body: a call does nothing unless an implementation overrides it. The same
         * holds for the methods below whose bodies are empty braces.
         */
        fun openAssignment(
            assignment: StudentAssignmentsDataPojo,
            subjectName: String,
            signedCookie: SignedCookie
        ) {}

        /**
         * Resolves to the one-argument showSubmitAssignments, not the overload that also takes the
         * two cookies.
         */
        fun showAssignmentSummary(assignment: StudentAssignmentsDataPojo) = showSubmitAssignments(assignment)






        fun setRefreshing(isRefreshing: Boolean)

        fun scrollToTop()

        /**
         * Unlike the cookie-taking show methods further down, these accept null cookies, so
         * overrides must cope with either cookie missing.
         */
        fun openAssignmentDetail(
            assignment: StudentAssignmentsDataPojo,
            signedCookie: SignedCookie?,
            videoSignedCookie: SignedCookie?
        ) {}

        fun openAssignmentSubmission(
            assignment: StudentAssignmentsDataPojo,
            signedCookie: SignedCookie?,
            videoSignedCookie: SignedCookie?
        ) {}

        fun openAssignmentResult(
            assignment: StudentAssignmentsDataPojo,
            signedCookie: SignedCookie?,
            videoSignedCookie: SignedCookie?
        ) {}

        fun getOnReportListener(
            assignment: List<UserAssignmentListPojoItem>,
            setSignedCookie: SignedCookie?,
            setVideoSignedCookie: SignedCookie?
        ) {}

        fun updateAssignmentList(
            assignmentList: List<UserAssignmentListPojoItem>,
            signedCookie: SignedCookie?,
            videoSignedCookie: SignedCookie?
        ) {}






        /**
         * May return null, so callers need a safe call before using the signal.
         */
        fun getSubmitSignal(): Signal<Pair<String, String>>?


        fun getSelectedAssignment(): UserAssignmentListPojoItem?





        fun hideSwipeRefresh()





        /**
         * Only hides the progress indicator; nothing navigates unless an implementation overrides
         * this default.
         */
        fun navigateToSubmissions() = hideProgress()

        fun setSubmitEnabled(isEnabled: Boolean)



        fun getTimerSignal(duration: Long, typeAllow: Long, interval: Int): Signal<List<Long>>

        /**
         * Passes both values straight to openInteractiveVideo, whose parameters are both nullable,
         * so a null assignment is accepted.
         */
        fun showVideoOverview(
            videoOverviewPojo: VideoOverviewPojo,
            assignmentDetails: StudentAssignmentsDataPojo?
        ) = openInteractiveVideo(videoOverviewPojo, assignmentDetails)








        fun setDownloadVisible(isVisible: Boolean)

        /**
         * Both can be null; getUserRole is the non-null form of getRole.
         */
        fun getChild(): String?
        fun getRole(): String?
        fun setSignedCookie(signedCookie: SignedCookie?)
        fun setVideoCookie(signedCookie: SignedCookie?)
        fun dismissDownloadReportDialog()
        fun extendDeadline(pojo: StudentAssignmentsDataPojo?, deadlineDate: String)
        fun openDatePicker(id: String?)
        fun showDownloadNotification(message: String)
        fun showToast(message: String)
        /**
         * Returns a function of one assignment instead of acting directly, so the caller chooses
         * when to run it for a given item.
         */
        fun setOpenAssignments( assignmentPojo: List<StudentAssignmentsDataPojo>, cookie: SignedCookie?, submissionSignedCookie: SignedCookie? ): (StudentAssignmentsDataPojo) -> Unit
        fun showDownloadLoading(status: Boolean)
        fun toggleClosedAssignments()
        fun showRetryButton()
        fun showNetworkRetry()
        fun showDescription(className: String)
        fun showAssignmentsLoader()
        fun hideProgress()
        fun closeScreen()
        override fun getStringResource(id: Int): String
        /**
         * These show methods need both cookies non-null, so callers must hold both before calling.
         */
        fun showAssignmentTiles( studentAssignmentsPojo: StudentAssignmentsDataPojo, signedCookie: SignedCookie, submissionSignedCookie: SignedCookie )
        fun showOpenAssignments( closedAssignments: List<StudentAssignmentsDataPojo>, signedCookie: SignedCookie, submissionSignedCookie: SignedCookie )
        fun showSubmitAssignments( studentAssignmentsPojo: StudentAssignmentsDataPojo, signedCookie: SignedCookie, submissionSignedCookie: SignedCookie )
        fun showAssignmentDetail( studentAssignmentsPojo: StudentAssignmentsDataPojo, signedCookie: SignedCookie, submissionSignedCookie: SignedCookie )
        /**
         * Besides the two required cookies, history, role and video overview may each be null.
         */
        fun showFullAssignment( studentAssignmentsPojo: StudentAssignmentsDataPojo, signedCookie: SignedCookie, submissionSignedCookie: SignedCookie, history: SubjectHistory?, role: String?, videoOverviewPojo: VideoOverviewPojo? )
        fun setAssignments(assignments: List<StudentAssignmentsDataPojo>)
        fun getCurrentSubjectId(): String
        fun hideAssignmentDetails()
        fun showAttachmentName(count: String)
        fun setButtonEnabled(status: Boolean)
        fun scrollDown()
        fun hideBottomSheet()
        fun showSubmittedMessage(classId: String)
        fun showIvyPicker(classId: String)
        fun openCompetencyTestpaper(classId: String)
        fun openTestpaperPicker(classId: String, isSelfGrading: Boolean)
        /**
         * Target of showSubjectHistory above; history is nullable here even though that default
         * always passes a non-null one.
         */
        fun showTestpaperHistory( history: SubjectHistory?, studentAssignmentsPojo: StudentAssignmentsDataPojo, classId: String, isSelfGrading: Boolean )
        fun showCompletedTab()
        fun showNoOfAssignments(data: Int)
        fun showAssignmentHeader(studentAssignmentsPojo: StudentAssignmentsDataPojo)
        fun openAssignmentPicker()
        fun showCourseMessage(id: String?)
        fun showCookieAuthorizedAssignment( studentAssignmentsPojo: StudentAssignmentsDataPojo, signedCookie: SignedCookie, submissionSignedCookie: SignedCookie )
        /**
         * Cookie-free overload, used by showAssignmentSummary.
         */
        fun showSubmitAssignments(studentAssignmentsPojo: StudentAssignmentsDataPojo)
        fun openGiveAssignment( pojo: StudentAssignmentsDataPojo?, classId: String, cookie: SignedCookie? )
        fun openInteractiveVideo( videoOverviewPojo: VideoOverviewPojo?, studentAssignmentsPojo: StudentAssignmentsDataPojo? )
        fun showInfoMessage(title: String?, message: String?)
        fun showErrorMessage(title: String?, message: String?)
        fun getTimezone(): String
        fun openDownloadReport()
        fun setSelectedDays(position: Int)
        fun setDateRange(startDate: String?, endDate: String?)
        fun getRefreshSignal(): Signal<Boolean>
        fun getValidationSignal(): Signal<Boolean>
        /**
         * Signals are looked up by string key; a missing key gives null from the HashMap.
         */
        fun getSignalMap(): HashMap<String, Signal<Any>>
        fun openTimeZonePicker()

        // The presenter's names for the screen's actions, on the members that do them.
        fun showAssignmentWithCookie(pojo: StudentAssignmentsDataPojo?, classId: String, cookie: SignedCookie?) = openGiveAssignment(pojo, classId, cookie)
        fun showPickedFile(classId: String) = showIvyPicker(classId)
        fun showSubmissionStatus(message: String) = showToast(message)
        /**
         * Goes to the abstract three-argument showAssignmentDetail, not the two-argument default
         * that calls extendDeadline.
         */
        fun showAssignmentCookies(assignment: StudentAssignmentsDataPojo, signedCookie: SignedCookie, submissionSignedCookie: SignedCookie) =
            showAssignmentDetail(assignment, signedCookie, submissionSignedCookie)
        /**
         * Uses the three-argument showSubmitAssignments with both cookies, unlike
         * showAssignmentSummary.
         */
        fun showPendingAssignments(assignment: StudentAssignmentsDataPojo, signedCookie: SignedCookie, submissionSignedCookie: SignedCookie) =
            showSubmitAssignments(assignment, signedCookie, submissionSignedCookie)
        fun showRichTextAssignment(assignment: StudentAssignmentsDataPojo, signedCookie: SignedCookie, submissionSignedCookie: SignedCookie) =
            showCookieAuthorizedAssignment(assignment, signedCookie, submissionSignedCookie)
        /**
         * Passes visible through unchanged as the isEnabled argument of setSubmitEnabled.
         */
        fun setEmptyStateVisible(visible: Boolean) = setSubmitEnabled(visible)
        fun showFileName(count: String) = showAttachmentName(count)

        /**
         * The selected class (a ClassroomDetailPojo) each time the classroom screen changes it.
         */
        fun getClassSignal(): Signal<Any>
        fun hideKeyboard()

        /**
         * Builds the open assignments list and returns its row signals by action ("details",
         * "submit", "delete", "edit", "teacherReport", "availableInWeb").
         */
        fun createOpenAssignmentsCallback(
            assignments: List<StudentAssignmentsDataPojo>,
            signedCookie: SignedCookie?,
            submissionSignedCookie: SignedCookie?
        ): HashMap<String, Signal<Any>>
    }

    /**
     * Every loader suspends, so it must be called from a coroutine. Each returns Any, so callers
     * must check or cast the result before use.
     */
    interface Model {
        suspend fun getUserAssignmentList(): Any
        /**
         * studentId may be null, while classId is required.
         */
        suspend fun getAssignments(classId: String, studentId: String?): Any
        suspend fun getTeacherAssignments(teacherId: String): Any
        suspend fun getChildAssignments(): Any
        suspend fun deleteAssignment(assignmentId: String): Any
        suspend fun getAssignmentCount( classId: String, sectionId: String, subjectId: String, studentId: String, ): Any
        suspend fun getFileUploadLimits(): Any
    }

    /**
     * Lifecycle calls come from PageLifeCycle, and these three carry user input.
     */
    interface Presenter : PageLifeCycle {
        fun onRefresh()
        fun onSearchQuery(query: String)
        fun onFilterChanged(filter: String)

        /** The report range text the screen shows; the dates are already the presenter's. */
        fun onDateRangeChanged(dateRange: String) {}
        /**
         * Takes a nullable id, so implementations must handle a call with no assignment id.
         */
        fun disableAssignment(assignmentId: String?)
        /**
         * Both cookies are required, while history, class id and video overview may be null.
         */
        fun resubmitAssignment(
            assignment: StudentAssignmentsDataPojo,
            history: SubjectHistory?,
            classId: String?,
            signedCookie: SignedCookie,
            submissionSignedCookie: SignedCookie,
            videoOverviewPojo: VideoOverviewPojo?
        )
        /**
         * Defaults to the onPause inherited from PageLifeCycle. A presenter that does not override
         * this runs its pause logic on destroy and nothing more.
         */
        fun onDestroy() = onPause()
    }
}
