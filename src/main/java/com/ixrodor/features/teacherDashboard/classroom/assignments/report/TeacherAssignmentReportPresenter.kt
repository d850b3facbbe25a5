/*
 * Drives a teacher's report screen for one assignment. It fetches the report through the model,
 * pushes the summary and submission list to the view, and wires the view's click signals to
 * dialogs, navigation, grading, saving remarks and report downloads. Network calls run as
 * coroutines on a scope tied to one Job. Each signal subscription goes into a CompositeSignal, and
 * onDestroy disposes those and cancels the scope. The upload limit read in onResume backs the
 * size, extension, count and MIME checks, which return their fallback values until onResume has
 * run.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report

import com.google.gson.internal.LinkedTreeMap
import com.ixrodor.api.Result
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.features.dashboard.classroom.assignments.helper.delegates.UploadLimitDelegates
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.FileUploadLimitPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.SignedCookie
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.SubjectHistory
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.chapters.helper.VideoOverviewPojo
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.AssignmentSummary
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.StudentSubmission
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.UpdateRemarksDAO
import com.ixrodor.nepal.R
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.LibraryHelper
import com.ixrodor.utils.isEmptyValue
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.signal.Signal
import com.ixrodor.utils.uploadAssignmentFiles
import io.realm.kotlin.ext.realmListOf
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Built with its view; the init block registers this presenter with the view so the view can call
 * back into it.
 */
class TeacherAssignmentReportPresenter(private val view: TeacherAssignmentReportContract.View) :
    TeacherAssignmentReportContract.Presenter {

    /**
     * Collects every subscription made in downloadReport and onResume so onDestroy can dispose all
     * of them in one call.
     */
    private val signals = CompositeSignal()
    private val job = Job()
    /**
     * The scope is built from Dispatchers.Main (passed twice) and job; onDestroy cancels both.
     */
    private val scope = ChatComponentHelpers.createMainScope(Dispatchers.Main, Dispatchers.Main, job)
    private val model = TeacherAssignmentReportModel()

    /**
     * Set only through setLoading; the "publish" click reads it to choose between showing the
     * assignment summary and showNoChanges.
     */
    private var editable = false
    /**
     * Both this field and assignmentId are replaced on each successful downloadReport and stay
     * null before that, so later clicks fall back to "" or to the text "null" produced by string
     * templates.
     */
    private var assignmentSummary: AssignmentSummary? = null
    private var assignmentId: String? = null

    private var currentPage = 0
    private val pageSize = 10
    /**
     * Starts true so loadReport does nothing until the first successful downloadReport clears it.
     */
    private var isLoading = true
    private var isLastPage = false

    /**
     * The whole submission list from the last download; loadReport slices later pages out of it
     * locally instead of asking the model again.
     */
    private var submissions = listOf<StudentSubmission>()
    /**
     * Makes the showContent call in downloadReport run only on the first call.
     */
    private var isFirstLoad = true
    private var fileUploadLimit: FileUploadLimitPojo? = null
    private var allowedFileTypes: ArrayList<String>? = null

    init {
        view.setPresenter(this)
    }

    override fun downloadReport(
        assignmentId: String?,
        statusFilter: Boolean?,
        dueFilter: Boolean?,
        searchQuery: String?
    ) {
        // On the first call only, the view picks its content from whether its notification detail
        // is empty.
        if (isFirstLoad) {
            view.showContent(isEmptyValue(view.getNotificationDetail()))
            isFirstLoad = false
        }

        // When offline, the call only hides the loading indicator and requests nothing.
        if (view.isConnected()) {
            scope.launch {
                // A null search query is sent to the model as an empty string.
                val query = searchQuery ?: ""

                when (
                    val result = model.loadAssignmentReport(
                        assignmentId, statusFilter, dueFilter, query
                    )
                ) {
                    is Result.Success -> result.data.apply {
                        // The presenter label is needed because the result object has properties
                        // with the same names, which shadow the presenter's fields inside apply.
                        this@TeacherAssignmentReportPresenter.assignmentId =
                            assignmentSummary?.id
                        this@TeacherAssignmentReportPresenter.assignmentSummary =
                            assignmentSummary
                        val submissions = studentSubmissions ?: emptyList()
                        val remarkObj = assignmentSummary?.report ?: emptyList()
                        val status = assignmentSummary?.assignmentStatus ?: ""

                        view.showReportSummary(status, remarkObj)
                        view.showAssignmentSummaryWithCookie(
                            assignmentSummary, signedCookie ?: SignedCookie()
                        )

                        val submissionStatus = this@TeacherAssignmentReportPresenter.assignmentSummary?.assignmentStatus ?: ""

                        this@TeacherAssignmentReportPresenter.submissions = submissions
                        // Resets paging to page one. For example, 25 submissions leave isLastPage
                        // false, while exactly 10, or none at all, make it true at once.
                        currentPage = 1
                        isLastPage = submissions.size <= pageSize
                        isLoading = false

                        view.setPublishCount(submissions)
                        // Only the first page is handed to the view: up to pageSize items, or all
                        // of them when there are fewer than ten.
                        val data = view.createSubmissionReportCallback(
                            this@TeacherAssignmentReportPresenter.submissions.take(if (submissions.size <= pageSize) submissions.size else pageSize),
                            signedCookieSubmission ?: SignedCookie(), submissionStatus
                        )

                        (data["add"] as? Signal<Any>)?.also { signal ->
                            signal.subscribe {
                                // The cast throws if the signal ever emits anything other than a
                                // StudentSubmission.
                                val childPos = it as StudentSubmission
                                // Only an explicit false opens the offline-submission dialog; true
                                // or null opens the bottom dialog in non-edit mode.
                                if (childPos.isSubmitted == false) {
                                    view.submittedOfflineDialog(childPos)
                                } else {
                                    view.openBottomDialog(false, childPos)
                                }
                            }
                            // These subscriptions stay active until onDestroy disposes signals.
                            signals.signals.add(signal)
                        }

                        (data["edit"] as? Signal<Any>)?.also { signal ->
                            signal.subscribe {
                                (it as StudentSubmission).let { childPos ->
                                    view.openBottomDialog(true, childPos)
                                }
                            }
                            signals.signals.add(signal)
                        }

                        (data["history"] as? Signal<Any>)?.also { signal ->
                            signal.subscribe {
                                // A null userId reaches the view as the text "null".
                                view.openSubmissionHistory((it as StudentSubmission).userId.toString())
                            }
                            signals.signals.add(signal)
                        }

                        view.showSignedCookies(signedCookie, signedCookieSubmission)
                        view.hideLoading()
                    }
                    is Result.Error -> {
                        view.hideLoading()
                        // On failure the view hides loading and shows the model's error message;
                        // the paging fields keep their earlier values.
                        view.showErrorDialog(result.error.message)
                    }
                }
            }
        } else view.hideLoading()
    }

    /**
     * Only stores the flag; nothing else in this presenter changes on this call.
     */
    override fun setLoading(editable: Boolean) {
        this.editable = editable
    }

    /**
     * Serves the next page from the stored list. For example, with 25 submissions after the first
     * load, the first call takes indices 10 to 19, and the second takes 20 to 24, whose 5 items
     * mark the last page.
     */
    override fun loadReport() {
        // The isLoading guard blocks overlapping calls while a page is pending in the timer.
        if (!isLoading && !isLastPage) {
            view.showPaginationProgress(true)
            isLoading = true
            currentPage++

            val list = mutableListOf<StudentSubmission>()
            // The start index comes from the already incremented page number, so page 2 starts at
            // index 10.
            var index = (currentPage - 1) * pageSize

            while (index < submissions.size && list.size < pageSize) {
                list.add(submissions[index])
                index++
            }

            // A full final page leaves isLastPage false. With 20 items, the next call yields an
            // empty list and only then sets the flag.
            if (list.size < pageSize) isLastPage = true

            // The next page is handed to the view after a one second delay
            val timer = Timer()
            // TimerTask.run runs on the Timer's own thread, so the view calls are sent back
            // through scope.launch, while isLoading is reset directly from that thread.
            timer.schedule(object : TimerTask() {
                override fun run() {
                    // Cancelling inside run ends this one-shot Timer's background thread once the
                    // task has fired.
                    timer.cancel()
                    scope.launch { view.showStudentList(list) }
                    isLoading = false
                    scope.launch { view.showPaginationProgress(false) }
                }
            }, 1000)
        }
    }

    /**
     * Returns false and shows the count limit when the teacher limit check passes and the form is
     * valid; in every other case the result comes from view.addUrlAttachment.
     */
    override fun isEditable(): Boolean {
        val attachmentCount = view.getAttachmentCount()
        if (
            UploadLimitDelegates.isWithinAssignmentTeacherLimit(
                fileUploadLimit, attachmentCount
            ) && view.isFormValid()
        ) {
            // With no limit loaded, the message shows a count of 1.
            var teacherFiles = fileUploadLimit?.assignmentAttachmentTeacherFileSizeLimit?.fileUploadLimit
                ?: 1
            view.showFileCountLimit(teacherFiles)
            return false
        }
        return view.addUrlAttachment()
    }

    override fun onDestroy() {
        // Subscriptions are disposed before the scope is cancelled; cancelling the scope and job
        // also stops any running model calls.
        signals.dispose()
        scope.cancel()
        job.cancel()
    }

    /** The screen starts this presenter with start(); the set-up is onResume's. */
    override fun start() = onResume()

    /**
     * Builds the dialogs before initialize, then subscribes to each click signal. Every call adds
     * new subscriptions to signals.
     */
    override fun onResume() {
        view.apply {
            setupRemarksDialog()
            setupHistoryDialog()
            setupMenuDialog()
            setupFilterDialog()
            setupDownloadDialog()

            initialize()
            // A key that is missing, or whose value is not a Signal, is skipped through the safe
            // cast.
            clickData.apply {
                (get("back") as? Signal<Any>)?.also { signal ->
                    signal.subscribe {
                        navigateBack()
                    }
                    signals.signals.add(signal)
                }
                (get("closeBottomDialog") as? Signal<Any>)?.also { signal ->
                    signal.subscribe {
                        hideDialog()
                    }
                    signals.signals.add(signal)
                }
                (get("openMenu") as? Signal<Any>)?.also { signal ->
                    signal.subscribe {
                        showMenuDialog()
                    }
                    signals.signals.add(signal)
                }
                (get("updateRemarks") as? Signal<Any>)?.also { signal ->
                    signal.subscribe {
                        validate()
                    }
                    signals.signals.add(signal)
                }
                (get("publish") as? Signal<Any>)?.also { signal ->
                    signal.subscribe {
                        // The flag from setLoading decides which view call runs.
                        if (editable) showAssignmentSummary(assignmentSummary)
                        else showNoChanges()
                    }
                    signals.signals.add(signal)
                }
                (get("filter") as? Signal<Any>)?.also { signal ->
                    signal.subscribe {
                        showFilterDialog()
                    }
                    signals.signals.add(signal)
                }
                (get("btnFilter") as? Signal<Any>)?.also { signal ->
                    signal.subscribe {
                        showFilterDialog()
                    }
                    signals.signals.add(signal)
                }
                (get("filterBack") as? Signal<Any>)?.also { signal ->
                    signal.subscribe {
                        hideFilterDialog()
                    }
                    signals.signals.add(signal)
                }
                (get("applyFilter") as? Signal<Any>)?.also { signal ->
                    signal.subscribe {
                        // Filters are applied before the filter dialog closes.
                        applyFilters()
                        hideFilterDialog()
                    }
                    signals.signals.add(signal)
                }
                (get("resetFilter") as? Signal<Any>)?.also { signal ->
                    signal.subscribe {
                        resetFilters()
                    }
                    signals.signals.add(signal)
                }
                (get("delete") as? Signal<Any>)?.also { signal ->
                    signal.subscribe {
                        showDeleteAlertDialog()
                    }
                    signals.signals.add(signal)
                }
                (get("edit") as? Signal<Any>)?.also { signal ->
                    signal.subscribe {
                        navigateToEditAssignment()
                    }
                    signals.signals.add(signal)
                }
                (get("downloadReport") as? Signal<Any>)?.also { signal ->
                    signal.subscribe {
                        showDownloadDialog()
                    }
                    signals.signals.add(signal)
                }
                (get("downloadBack") as? Signal<Any>)?.also { signal ->
                    signal.subscribe {
                        // Going back from the download dialog re-applies the current filters.
                        applyFilters()
                    }
                    signals.signals.add(signal)
                }
                (get("currentFilter") as? Signal<Any>)?.also { signal ->
                    signal.subscribe {
                        hideDialog()
                    }
                    signals.signals.add(signal)
                }
                (get("commitDownload") as? Signal<Any>)?.also { signal ->
                    signal.subscribe {
                        // These values are captured when the click arrives, so they reflect the
                        // most recent successful downloadReport.
                        val classId = "${assignmentSummary?.classId}"
                        val assignId = (assignmentId ?: "")
                        val title = assignmentSummary?.title ?: ""
                        val zoneId = InteractionDateTimeUtil.getTimeZoneId()

                        if (view.isConnected()) {
                            scope.launch {
                                when (
                                    val result = model.getClosedAssignmentReport(
                                        classId, assignId, title, zoneId
                                    )
                                ) {
                                    is Result.Success -> downloadFile(result.data.toString(), title)
                                    is Result.Error -> showErrorDialog(result.error.message)
                                }
                            }
                        } else {
                            hideLoading()
                        }
                    }
                    signals.signals.add(signal)
                }

                (setUiValidations() as? Signal<Any>)?.also { signal ->
                    signal.subscribe {
                        saveRemarks((assignmentId ?: ""))
                    }
                    signals.signals.add(signal)
                }

                (get("ivyItem") as? Signal<Any>)?.also { signal ->
                    signal.subscribe {
                        // Three service types count as test papers here. The last argument to
                        // showSubjectHistory is true only for TESTPAPER and COMPETENCYTESTPAPER,
                        // so NORMALTESTPAPER passes false.
                        val isTestPaper = assignmentSummary?.serviceType == "TESTPAPER"
                                || assignmentSummary?.serviceType == "NORMALTESTPAPER"
                                || assignmentSummary?.serviceType == "COMPETENCYTESTPAPER"
                        val isIvy = assignmentSummary?.serviceType == "IVY"

                        when {
                            isTestPaper -> {
                                val subjectHistory = SubjectHistory().apply {
                                    // serviceData must be Gson's LinkedTreeMap; the cast throws
                                    // for any other type, including null.
                                    paperId = ((assignmentSummary?.serviceData
                                            as LinkedTreeMap<*, *>)["paperId"]).toString()
                                }

                                showSubjectHistory(
                                    subjectHistory,
                                    assignmentSummary?.id ?: "",
                                    "${assignmentSummary?.classId}",
                                    assignmentSummary?.serviceType == "TESTPAPER"
                                            || assignmentSummary?.serviceType == "COMPETENCYTESTPAPER",
                                        null,
                                    ((assignmentSummary
                                        ?.serviceData as LinkedTreeMap<*, *>)["testpaperType"]).toString()
                                )
                            }
                            isIvy -> {
                                val ivyId =
                                    (assignmentSummary?.serviceData as LinkedTreeMap<*, *>)["videoId"].toString()
                                // If no video matches the id, nothing is shown.
                                val pojo = LibraryHelper.getVideoById(ivyId)
                                pojo?.also {
                                    val cacheMap = VideoOverviewPojo().apply {
                                        video = pojo
                                        // The overview gets the found video with an empty
                                        // related-video list.
                                        relatedVideos = realmListOf<VideoPojo>()
                                    }
                                    showVideoOverview(cacheMap)
                                }
                            }
                            (assignmentSummary?.serviceType) == "EBOOK" ->
                                view.navigateToReports(true)
                            else -> view.showFeatureInWeb()
                        }
                    }
                    signals.signals.add(signal)
                }
                (get("rtfItem") as? Signal<Any>)?.also { signal ->
                    signal.subscribe {
                        // Unlike the "ivyItem" branch, NORMALTESTPAPER is not a test paper here,
                        // so it falls through to navigateToReports(false).
                        val isTestPaper = assignmentSummary?.serviceType == "TESTPAPER"
                                || assignmentSummary?.serviceType == "COMPETENCYTESTPAPER"
                        val isIvy = assignmentSummary?.serviceType == "IVY"
                        when {
                            isTestPaper -> view.navigateToQuestionAnalytics()
                            isIvy -> view.navigateToQuestionAnalytics()
                            else -> view.navigateToReports(false)
                        }
                    }
                    signals.signals.add(signal)
                }

                (get("extendDeadline") as? Signal<Any>)?.also { signal ->
                    signal.subscribe {
                        // The menu dialog is hidden after the navigation call.
                        view.navigateToExtendDeadline()
                        view.hideMenuDialog()
                    }
                    signals.signals.add(signal)
                }

                (get("diagnosticItem") as? Signal<Any>)?.also { signal ->
                    signal.subscribe {
                        view.navigateToReports(false)
                    }
                    signals.signals.add(signal)
                }

                (get("attach") as? Signal<Any>)?.also { signal ->
                    signal.subscribe {
                        // When the teacher limit check passes, the count limit is shown, falling
                        // back to 1; otherwise the file picker opens.
                        val attachmentCount = view.getAttachmentCount()
                        if (
                            UploadLimitDelegates.isWithinAssignmentTeacherLimit(
                                fileUploadLimit, attachmentCount
                            )
                        ) {
                            var teacherFiles =
                                fileUploadLimit?.assignmentAttachmentTeacherFileSizeLimit?.fileUploadLimit
                                    ?: 1
                            view.showFileCountLimit(teacherFiles)
                        } else view.openFilePicker()
                    }
                    signals.signals.add(signal)
                }
            }

            // The returned value is not used here.
            getNotificationDetail()
            // The limit is re-read on every resume, and the allowed extensions are derived from
            // the student upload types of that limit.
            fileUploadLimit = UploadLimitDelegates.queryFileUploadLimit()
            allowedFileTypes =
                UploadLimitDelegates.getAssignmentStudentUploadTypes(fileUploadLimit)
            // getFileUrl supplies the teacher size-limit text, or "" when no limit is loaded.
            view.showError(this@TeacherAssignmentReportPresenter.getFileUrl())
        }
    }

    override fun updateGrades(
        assignmentId: String?,
        submissionId: String?,
        remarkFiles: ArrayList<String>?,
        attachments: ArrayList<String>,
        remarks: String?
    ) {
        // Loading is shown before the connectivity check, so the offline branch only has to hide
        // it.
        view.showLoading()
        if (view.isConnected()) {
            scope.launch {
                when (
                    val result = model.updateGrades(
                        submissionId, remarks, remarkFiles
                    )
                ) {
                    is Result.Success -> {
                        // The when has only an else branch, so the upload always runs after a
                        // successful grade update and its result goes to the view.
                        when (
                            val upload = uploadAssignmentFiles(result, attachments.map { java.io.File(it) })
                        ) {
                            else -> result.data[0].file.let {
                                view.onFilesUploaded(assignmentId, it ?: emptyList(), upload)
                            }
                        }
                    }
                    is Result.Error -> {
                        // On failure the view hides loading and navigates back before showing the
                        // error.
                        view.hideLoading()
                        view.navigateBack()
                        view.showErrorDialog(result.error.message)
                    }
                }
            }
        } else view.hideLoading()
    }

    override fun updateRemarks(
        assignmentId: String?,
        remarks: UpdateRemarksDAO?
    ) {
        if (view.isConnected()) {
            scope.launch {
                // A successful update calls applyFilters on the view; no list state changes in
                // this presenter.
                when (val result = model.updateRemarks(remarks)) {
                    is Result.Success -> view.applyFilters()
                    is Result.Error -> view.showErrorDialog(result.error.message)
                }
            }
        } else view.hideLoading()
    }

    /**
     * Returns the teacher size-limit value from the loaded limit, or "" before onResume has loaded
     * it.
     */
    override fun getFileUrl(): String {
        return fileUploadLimit?.assignmentAttachmentTeacherFileSizeLimit?.fileUploadSizeLimit
            ?: ""
    }

    override fun isValidExtension(extension: String): Boolean {
        // The extension is passed without a dot. For example, "pdf" is checked as ".pdf", and it
        // is false when no types are loaded.
        return allowedFileTypes?.contains(".${extension}") ?: false
    }

    override fun loadStudentSubmission(
        assignmentId: String?,
        submissionId: String?
    ) {
        // There is no offline branch, so nothing happens without a connection.
        if (view.isConnected()) {
            scope.launch {
                when (val result = model.getSubmissionHistory(assignmentId, submissionId)) {
                    is Result.Success -> view.setSubmissionHistory(result.data)
                    is Result.Error -> {
                        view.showErrorDialog(result.error.message)
                        // On error the history dialog is closed after the message is shown.
                        view.hideHistoryDialog()
                    }
                }
            }
        }
    }

    override fun isSizeAllowed(size: Long): Boolean {
        var limitBytes =
            fileUploadLimit?.assignmentAttachmentTeacherFileSizeLimit?.fileUploadSizeLimitByte
                ?: 0
        return size <= limitBytes
    }

    override fun loadAssignmentSummary(assignmentId: String?) {
        if (view.isConnected()) {
            view.showLoading()
            scope.launch {
                // This call deletes the assignment through the model; on success the view shows
                // the delete message and navigates back.
                when (val result = model.deleteAssignment(assignmentId)) {
                    is Result.Success -> {
                        view.showSuccess(view.getStringResource(R.string.deleteAssignmentSuccess))
                        view.navigateBack()
                    }
                    is Result.Error -> {
                        view.hideLoading()
                        view.showErrorDialog()
                    }
                }
            }
        } else view.onRetry()
    }

    override fun getMimeType(): String {
        val limit = fileUploadLimit?.assignmentAttachmentTeacherFileSizeLimit
        val files = limit?.allowedUploadFileType
        // Image types come first, followed by file types. distinct compares whole items, null
        // values become "", and joinToString uses its default ", " separator, so two types come
        // out as "a, b".
        val types = if (limit != null && files != null) {
            (limit.allowedUploadImageType.toList() + files.toList()).distinct()
                .map { it.value ?: "" }
        } else emptyList()
        return types.joinToString()
    }

    /**
     * Asks for signed upload URLs for the remark files of a submission, uploads the picked files to
     * them, and hands the result to the view, which then saves the remarks with the uploaded links.
     */
    override fun uploadFiles(
        submissionId: String,
        submissionStatus: String?,
        files: List<com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.FileUploadPojo>,
        attachments: List<com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AttachmentBasePojo>,
        classId: String
    ) {
        // Loading is shown before the connectivity check; the offline branch hides it again.
        view.showLoading()
        if (view.isConnected()) {
            scope.launch {
                when (val result = model.uploadRemarkFiles(null, submissionId, files)) {
                    is Result.Success -> {
                        val upload = result.uploadAssignmentFiles(attachments)
                        // Unlike updateGrades, an empty result gives an empty file list through
                        // firstOrNull instead of failing.
                        view.onFilesUploaded(submissionId, result.data.firstOrNull()?.file ?: emptyList(), upload)
                    }
                    is Result.Error -> {
                        view.hideLoading()
                        view.showErrorDialog(result.error.message)
                    }
                }
            }
        } else view.hideLoading()
    }
}
