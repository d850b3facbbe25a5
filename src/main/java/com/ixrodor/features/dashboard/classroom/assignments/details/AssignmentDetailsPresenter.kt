/*
 * Presents one student's submission for an assignment and routes the screen's click signals to the
 * right view action. loadStudentAssignmentDetails fetches the submission through the model on a
 * main-dispatcher coroutine scope, shows it and stores it in `submission`, which every click
 * handler, getEbookAssignment and onActivitySelected read afterwards. Until a load succeeds,
 * `submission` is null, so its serviceType matches no branch and the handlers fall through to
 * their fallback notices. setClickListeners must run once to attach the listeners,
 * onAssignmentData supplies the assignment record used for the ebook and id fallback, and
 * onDestroy disposes the signals and cancels pending coroutines.
 */
package com.ixrodor.features.dashboard.classroom.assignments.details

import com.google.gson.internal.LinkedTreeMap
import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.classroom.assignments.details.helper.StudentSubmissionPojo
import com.ixrodor.features.dashboard.classroom.assignments.details.history.helper.pojo.SubmissionActivitiesPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.StudentAssignmentsDataPojo
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.SubjectHistory
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookAssignmentPojo
import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.chapters.helper.VideoOverviewPojo
import com.ixrodor.utils.LibraryHelper
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.signal.CompositeSignal
import io.realm.kotlin.ext.realmListOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.Locale
import com.ixrodor.utils.isNotNull
import com.ixrodor.utils.isNotEmpty
import com.ixrodor.utils.isEmpty

class AssignmentDetailsPresenter(view: AssignmentDetailsContract.View) :
    AssignmentDetailsContract.Presenter {

    /**
     * Public rather than private so the extension functions loadAssignmentDetail and
     * loadSubmissionHistory, declared outside the class, can call the view.
     */
    val view: AssignmentDetailsContract.View = view

    /**
     * Parent job of `scope`; cancelling it in onDestroy stops any load still in flight.
     */
    private var job = Job()
    /**
     * Launched blocks run on the main dispatcher, so the view calls inside them happen on the main
     * thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)

    private var assignmentData: StudentAssignmentsDataPojo? = null
    private var submission: StudentSubmissionPojo? = null

    /**
     * Public for the same reason as `view`: the extension functions reach the model through it.
     */
    val model = AssignmentDetailsModel()

    /**
     * Collects every registered click signal so onDestroy can dispose them in one call.
     */
    private val compositeSignal = CompositeSignal()

    /**
     * Read once at construction and compared with "Student" on every load.
     */
    private val role = view.getRole()

    init {
        view.setPresenter(this)
    }

    /**
     * Both entry points share one load path, so an id passed either way is treated as the
     * assignment id.
     */
    override fun loadSubmission(id: String) = loadStudentAssignmentDetails(id)

    /**
     * Offline calls do nothing: no request, no error and no loader change.
     */
    override fun loadStudentAssignmentDetails(assignmentId: String?) {
        if (view.isConnected()) {
            scope.launch {
                // A student's request passes a null status; any other role also hides the submit
                // button and filters by the view's status.
                val res = if (role == "Student") {
                    model.getStudentSubmission(assignmentId, null)
                } else {
                    view.hideSubmitButton()
                    val status = view.getStatus()
                    model.getStudentSubmission(assignmentId, status)
                }
                when (res) {
                    is Result.Success -> {
                        // A success carrying no data shows nothing and leaves the previous
                        // `submission` in place.
                        if (isNotNull(res.data)) {
                            val data = res.data
                            view.showCookies(data.signedCookie, data.signedCookieSubmission)
                            view.showSubmission(data, data.signedCookie, data.signedCookieSubmission)
                            // Stored after the view has drawn it; every later click handler reads
                            // this value.
                            submission = data
                        }
                    }
                    is Result.Error -> {
                        view.showErrorDialog(res.error.message)
                        view.hideLoader()
                    }
                }
            }
        }
    }

    /**
     * A key missing from the view's click map is skipped, so no listener is attached for it. The
     * views and observers are set up only after all listeners are registered.
     */
    override fun setClickListeners() {
        val actions = view.getClickData()

        val back = actions["back"]
        if (back != null) { back.listen { view.hideLoader() }; compositeSignal.signals.add(back) }

        val edit = actions["editSubmission"]
        if (edit != null) {
            edit.listen {
                // False when `submission` is null, as well as for any status other than "PENDING".
                val isPending = submission?.submissionStatus == "PENDING"

                when {
                    submission?.serviceType == "NORMAL" -> {
                        // NORMAL: if not pending, show the resubmit alert. If pending with no answer,
                        // show the resubmit dialog. Otherwise show the attachments.
                        if (!isPending) view.showResubmitAlertDialog()
                        else if (isEmpty(submission?.answer)) view.showResubmitDialog() else showAnswers()
                    }
                    // A pending test paper of these two types opens its paper history; otherwise
                    // the resubmit alert is shown.
                    submission?.serviceType == "TESTPAPER" ||
                            submission?.serviceType == "COMPETENCYTESTPAPER" -> {
                        if (isPending) openTestPaperHistory() else view.showResubmitAlertDialog()
                    }
                    submission?.serviceType == "NORMALTESTPAPER" -> {
                        if (isPending) view.showResubmitDialog() else view.showResubmitAlertDialog()
                    }
                    submission?.serviceType == "IVY" -> {
                        if (isPending) {
                            // serviceData is cast to Gson's LinkedTreeMap, so the cast throws if
                            // it is null or another type. A missing "videoId" key becomes the
                            // string "null".
                            val res = LibraryHelper.getVideoById((submission?.serviceData as LinkedTreeMap<*, *>)["videoId"].toString())
                            // If no video is found for the id, nothing is shown.
                            res?.let {
                                val vid = VideoOverviewPojo().apply {
                                    this.video = it
                                    this.relatedVideos = realmListOf()
                                }
                                // When the assignment record has no id, it takes the submission's
                                // id so the video screen can find the assignment; a null record is
                                // left alone.
                                if (isEmpty(assignmentData?.id)) assignmentData?.id = submission?.id
                                view.showIvyItem(vid, submission)
                            }
                        } else {
                            view.showResubmitAlertDialog()
                        }
                    }
                    // Opened whatever the submission status is.
                    submission?.serviceType == "EBOOK" -> {
                        view.showEbook(getEbookAssignment())
                    }
                    else -> view.showContinueOnWebNotice()
                }
            }
            compositeSignal.signals.add(edit)
        }

        // Unlike editSubmission, this ignores the status: a video or ebook opens directly, and all
        // three test paper types go to the paper history.
        val ivyItem = actions["ivyItem"]
        if (ivyItem != null) {
            ivyItem.listen {
                when (submission?.serviceType) {
                    "IVY" -> {
                        val res = LibraryHelper.getVideoById((submission?.serviceData as LinkedTreeMap<*, *>)["videoId"].toString())
                        res?.let {
                            val vid = VideoOverviewPojo().apply {
                                this.video = it
                                this.relatedVideos = realmListOf()
                            }
                            if (isEmpty(assignmentData?.id)) assignmentData?.id = submission?.id
                            view.showIvyItem(vid, submission)
                        }
                    }
                    "EBOOK" -> {
                        view.showEbook(getEbookAssignment())
                    }
                    "TESTPAPER" -> {
                        openTestPaperHistory()
                    }
                    "COMPETENCYTESTPAPER" -> {
                        openTestPaperHistory()
                    }
                    "NORMALTESTPAPER" -> {
                        openTestPaperHistory()
                    }
                    else -> view.showContinueOnWebNotice()
                }
            }
            compositeSignal.signals.add(ivyItem)
        }

        val rtfItem = actions["rtfItem"]
        if (rtfItem != null) { rtfItem.listen { showAnswers() }; compositeSignal.signals.add(rtfItem) }

        val history = actions["history"]
        if (history != null) { history.listen { view.showHistory() }; compositeSignal.signals.add(history) }

        // hasClicked makes only the first matching case act, checked in this order: TESTPAPER,
        // IVY, EBOOK, NORMAL. If none of them handles the click, the no-details notice is shown.
        val viewAnswers = actions["viewAnswers"]
        if (viewAnswers != null) {
            viewAnswers.listen {
                var hasClicked = false
                if (isNotNull(submission?.serviceSubmission)) {
                    if (submission?.serviceType == "TESTPAPER") {
                        hasClicked = true
                        // Unlike openTestPaperHistory, this passes the paperSubmissionId, and it
                        // reads testpaperType from serviceSubmission rather than from serviceData.
                        view.showTestpaper(SubjectHistory().apply { paperId = (submission?.serviceData as LinkedTreeMap<*, *>)["paperId"].toString() },
                                submission?.id ?: "",
                                submission?.classId ?: "",
                                submission?.serviceType == "TESTPAPER",
                                (submission?.serviceSubmission as LinkedTreeMap<*, *>)["paperSubmissionId"].toString(),
                                (submission?.serviceSubmission as LinkedTreeMap<*, *>)["testpaperType"].toString())
                    }
                }
                if (!hasClicked && isNotNull(submission?.serviceSubmission)) {
                    if (submission?.serviceType == "IVY") {
                        hasClicked = true
                        // When the teacher profile is ready, restricted access is shown instead of
                        // the video.
                        if (UserUtil.isTeacherProfileReady) view.showRestrictedAccess()
                        else {
                            val res = LibraryHelper.getVideoById((submission?.serviceData as LinkedTreeMap<*, *>)["videoId"].toString())
                            res?.let {
                                val vid = VideoOverviewPojo().apply {
                                    this.video = it
                                    this.relatedVideos = realmListOf()
                                }
                                if (isEmpty(assignmentData?.id)) assignmentData?.id = submission?.id
                                view.showIvyItem(vid, submission)
                            }
                        }
                    }
                }
                if (!hasClicked && submission?.serviceType == "EBOOK") {
                    hasClicked = true
                    view.showEbook(getEbookAssignment())
                }
                if (!hasClicked && submission?.serviceType == "NORMAL") {
                    hasClicked = true
                    if (isNotEmpty(submission?.answer)) showAnswers() else view.showNoSubmissionDetails()
                }
                if (!hasClicked) view.showNoSubmissionDetails()
            }
            compositeSignal.signals.add(viewAnswers)
        }

        view.initViews()
        view.initObservers()
    }

    /**
     * Built entirely from the stored submission. If `submission` is null, subjectId and classId
     * become the string "null", because toString is called on a null value.
     */
    override fun getEbookAssignment(): EbookAssignmentPojo = EbookAssignmentPojo(
            assignmentId = submission?.id,
            subjectId = submission?.subjectId.toString(),
            classId = submission?.classId.toString(),
            teacherRemarks = submission?.teacherRemarks,
            isSubmitted = submission?.submissionStatus == "SUBMITTED" || submission?.submissionStatus == "GRADED",
            teacherAttachments = submission?.teacherRemarksLink?.filter { isNotEmpty(it.attachmentUrl()) },
            signedCookie = submission?.signedCookie,
            isClosedAssignment = assignmentData?.assignmentStatus?.lowercase(Locale.ROOT) == "Closed".lowercase(Locale.ROOT)
    )

    /**
     * The activity decides which branch runs and supplies the submission ids, but the paper, video
     * and subject ids come from the stored `submission`.
     */
    override fun onActivitySelected(submissionActivity: SubmissionActivitiesPojo) {
        if (isNotNull(submissionActivity.serviceSubmission) && submissionActivity.serviceType == "TESTPAPER") {
            view.showTestpaper(SubjectHistory().apply { paperId = (submission?.serviceData as LinkedTreeMap<*, *>)["paperId"].toString() },
                    submission?.id ?: "",
                    submission?.classId ?: "",
                    submission?.serviceType == "TESTPAPER",
                    (submissionActivity.serviceSubmission as LinkedTreeMap<*, *>)["paperSubmissionId"].toString(),
                    (submission?.serviceData as LinkedTreeMap<*, *>)["testpaperType"].toString())
            view.showError()
        } else {
            if (isNotNull(submissionActivity.serviceSubmission) && submissionActivity.serviceType == "IVY") {
                view.showError()
                // Gson reads a JSON 12 as 12.0, which becomes 12 and then "12". A null or
                // non-numeric value gives "0".
                val res = (submission?.serviceData as LinkedTreeMap<*, *>)["subjectId"]
                // Gson reads JSON numbers as Double
                val subjectId = when (res) {
                    is Double? -> res?.toInt() ?: 0
                    else -> 0
                }.toString()
                val submissionId = (submissionActivity.serviceSubmission as LinkedTreeMap<*, *>)["interactionId"].toString()
                val videoId = (submission?.serviceData as LinkedTreeMap<*, *>)["videoId"].toString()
                // The report is opened for the current user's id.
                val profileId = UserUtil.userId
                view.navigateToIvyReport(subjectId, videoId, submissionId, profileId, (submission?.serviceData as LinkedTreeMap<*, *>)["videoTitle"].toString())
            } else {
                view.showNoSubmissionDetails()
            }
        }
    }

    /**
     * Kept for getEbookAssignment's closed check and for the id fallback before a video opens.
     */
    override fun onAssignmentData(assignment: StudentAssignmentsDataPojo?) {
        assignmentData = assignment
    }

    /**
     * The submission's answers: showAttachments builds their sheet, showSubmission writes its heading (the assignment's
     * title and dates) into it, and loadSubmissionHistory fills it with the assignment's submission history and shows it.
     */
    private fun showAnswers() {
        view.showAttachments()
        submission?.let { view.showSubmission(it, it.signedCookie, it.signedCookieSubmission) }
        // Runs on the presenter's scope, so onDestroy cancels a history load that is still
        // running; a null assignment id is sent as an empty string.
        scope.launch { loadSubmissionHistory(submission?.assignmentId.orEmpty()) }
    }

    /**
     * No paper submission id is passed, so the whole history is shown. The flag is true for
     * TESTPAPER and COMPETENCYTESTPAPER and false for NORMALTESTPAPER.
     */
    private fun openTestPaperHistory() {
        view.showTestpaper(SubjectHistory().apply { paperId = (submission?.serviceData as LinkedTreeMap<*, *>)["paperId"].toString() },
                submission?.id ?: "",
                submission?.classId ?: "",
                submission?.serviceType == "TESTPAPER" || submission?.serviceType == "COMPETENCYTESTPAPER",
                null,
                (submission?.serviceData as LinkedTreeMap<*, *>)["testpaperType"].toString())
    }

    /**
     * Once the scope is cancelled, any later scope.launch starts in the cancelled state and its
     * body never runs.
     */
    override fun onDestroy() {
        compositeSignal.dispose()
        scope.cancel()
        job.cancel()
    }

}
