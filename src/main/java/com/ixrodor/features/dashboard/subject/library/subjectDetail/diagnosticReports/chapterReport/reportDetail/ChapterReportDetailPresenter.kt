/*
 * Drives a screen that lists the diagnostic reports for one video and lets the user open a report
 * in the interactive video or download it. The screen arguments hold either notification data or a
 * video, and which one is present decides where the title, subject id, video id and class id come
 * from. onCreate wires the back and watch-video clicks, then either makes sure the subject's
 * average tree is loaded before calling render or calls render at once. render branches on the
 * view's role: teachers and parents get the reports nested in the video's interactions through
 * populateReports, while students get stored reports queried by video id and can pull to refresh.
 * studentId is shared state that each role fills in, sometimes after the list is shown, and it is
 * read only when a report is tapped.
 */
package com.ixrodor.features.dashboard.subject.library.subjectDetail.diagnosticReports.chapterReport.reportDetail

import com.ixrodor.api.Result
import com.ixrodor.api.serializers.RealmStringArray
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.features.dashboard.home.HomeModel
import com.ixrodor.features.dashboard.subject.library.helper.pojos.ReportPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectCardPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectPillCountPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoInteractionPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.InteractiveVideoModel
import com.ixrodor.features.parentDashboard.activity.teacherHelper.pojos.StudentDetailPojo
import com.ixrodor.features.profile.helper.parent.ChildDetailPojo
import com.ixrodor.features.userNotification.helper.UserNotificationDetailPojo
import com.ixrodor.ivy.utils.isEmpty
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.LibraryHelper
import com.ixrodor.utils.getLatestQuestionCardsFromSubjectCards
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.hasItems
import com.ixrodor.utils.isNotEmpty
import com.ixrodor.utils.extensions.getParcelableCompat
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.signal.CompositeSignal
import io.realm.kotlin.types.RealmList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ChapterReportDetailPresenter(private val view: ChapterReportDetailContract.View) :
    ChapterReportDetailContract.Presenter {
    /**
     * Holds the back and watch-video click signals that onCreate subscribes to.
     */
    private val signals = CompositeSignal()
    /**
     * Present only when the screen was opened from a notification; the isEmpty and isNotEmpty
     * checks on it choose between notification fields and video fields throughout.
     */
    private val notification =
        view.screenArguments?.getSerializableCompat(
            "NOTIFICATION_DATA", UserNotificationDetailPojo::class.java
        )
    private var student: StudentDetailPojo? = null
    /**
     * Passed as userId when a report is opened in the interactive video; it stays 0 until the
     * role's branch in render supplies a value.
     */
    private var studentId: Int = 0
    /**
     * Coroutines launched here run on the main dispatcher, so the view calls inside them happen on
     * the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job())
    /**
     * Reused buffer for teacher and parent reports, cleared at the start of each populateReports
     * call.
     */
    private val reports = arrayListOf<ReportPojo>()
    /**
     * Declared var because the watch-video click can fill it by looking up the notification's
     * video id.
     */
    private var video =
        view.screenArguments?.getParcelableCompat("VIDEO", VideoPojo::class.java)
    /**
     * Used for navigation only in direct mode; it falls back to 0 when there are no arguments.
     */
    private val classId = view.screenArguments?.getInt("CLASS_ID") ?: 0

    /**
     * Fetches the subject's average tree, then forces a fresh fetch of the latest question cards
     * and calls render once they arrive; when offline it asks the view to offer a retry instead.
     */
    private fun loadAverageTree(subjectCode: String) {
        if (!view.isConnected()) {
            view.onRetry()
            return
        }
        scope.launch {
            val res = InteractiveVideoModel().getAverageTree(subjectCode)
            if (res is Result.Success) {
                // Non-null data starts the card fetch with caching off and no month window, and
                // render waits for the listener; null data renders straight away.
                res.data?.let {
                    LibraryHelper.getLatestQuestionCardsFromSubjectCards(
                        subjectCode = null,
                        scope = scope,
                        listener = object : LibraryHelper.Companion.SubjectCardsListener {
                            override fun isActive() = view.isConnected()

                            override fun onSubjectCardsReceived(
                                cards: Pair<List<Any>, List<Any>>
                            ) {
                                render()
                            }

                            override fun onSkipped() {
                                view.onRetry()
                            }

                            override fun onError(message: String?) {
                                view.showError(message)
                            }
                        },
                        isCacheEnabled = false,
                        pastMonthsWindow = null,
                        forceFetchLatest = true
                    )
                } ?: run {
                    render()
                }
                // Reached as soon as the card request has been issued, whether or not the listener
                // has fired, so the refresh indicator stops on every success result, including
                // null data.
                view.stopRefreshing()
            } else if (res is Result.Error) {
                // A failed tree fetch only shows the message; loading and refreshing are not reset
                // on this path.
                view.showError(res.error.message)
            }
        }
    }

    /**
     * Sets the title and the role-specific content; a role other than the three handled here only
     * gets the title and has loading cleared.
     */
    private fun render() {
        // Without notification data the screen was opened directly for a video
        val isDirect = isEmpty(notification)
        view.setReportsTitle(if (isDirect) video?.videoTitle else notification?.title)
        view.setLoading(false)
        when (view.role) {
            "Teacher" -> {
                // Teachers see the reports carried by the video argument. studentId is assigned
                // after populateReports, and the click handlers still get that value because they
                // read it only when a report is tapped.
                view.disableRefresh()
                populateReports(video?.videoInteraction)
                student = view.screenArguments
                    ?.getParcelableCompat("STUDENT", StudentDetailPojo::class.java)
                studentId = student?.userId ?: 0
                view.setStudentInfo(
                    studentName = student?.studentName,
                    nickName = student?.nickName,
                    photoUrl = student?.photoUrl,
                    shouldShowTag = false
                )
            }

            "Student" -> {
                // Each refresh reloads the tree for the current subject, and render runs again
                // once that load finishes.
                view.refreshSignal.subscribe { onRefresh: Boolean ->
                    if (onRefresh) loadAverageTree(
                        if (isDirect) video?.subjectId.toString()
                        else notification?.subjectId.toString()
                    )
                }

                // Fetched asynchronously, so a report tapped before this completes navigates with
                // userId 0.
                scope.launch {
                    val studentRes = HomeModel().getStudentProfile()
                    studentId = studentRes?.userId ?: 0
                }

                // Queries stored reports whose videoId matches the notification's or the video's
                // id, ordered by interactionId.
                val reportList =
                    ChatComponentHelpers.buildQueryForClasses(
                        RealmStringArray::class.java,
                        ReportPojo::class
                    )?.findWhereSorted(
                        field = "videoId",
                        value = (if (isDirect) video?.videoId else notification?.videoId).orEmpty(),
                        sort = "interactionId"
                    )?.toList()

                val sortedList = arrayListOf<ReportPojo>()

                reportList?.let {
                    // Copies only the non-null query results into a plain list.
                    it.map { report -> if (report != null) sortedList.add(report) }
                }

                if (isNotEmpty(sortedList)) {
                    // Reorders the reports newest first by interactionDate, replacing the
                    // interactionId order from the query; with dates 3 and 7, the report dated 7
                    // comes first.
                    val sortedReports = sortedList.sortedByDescending { r -> r.interactionDate }
                    view.setReportListVisible(hasItems(sortedReports))
                    // setReports returns a signal of report pairs whose Boolean picks the action:
                    // false opens the interactive video at that interaction, true downloads the
                    // report.
                    view.setReports(sortedReports).subscribe { r -> @Suppress("UNCHECKED_CAST") val report = r as Pair<ReportPojo, Boolean>
                        if (!report.second) {
                            // In direct mode the class id comes from the arguments; otherwise it
                            // comes from the notification, converted to Int, or 0 if absent.
                            view.navigateToInteractiveVideo(
                                subjectId = if (isDirect) video?.subjectId
                                else notification?.subjectId,
                                videoId = if (isDirect) video?.videoId
                                else notification?.videoId,
                                interactionId = report.first.interactionId,
                                title = view.getReportTitle(
                                    if (isDirect) video?.videoTitle
                                    else notification?.title
                                ),
                                userId = studentId,
                                classId = if (isDirect) classId else notification?.classId
                                    ?.toInt() ?: 0
                            )
                        } else {
                            // Downloads by interactionId, passing the title and the interaction
                            // date formatted with the fullDateTime type.
                            view.downloadReport(
                                interactionId = report.first.interactionId.toString(),
                                videoTitle = if (isDirect) video?.videoTitle
                                else notification?.title,
                                interactionDate = InteractionDateTimeUtil.formatDate(
                                    date = report.first.interactionDate,
                                    type = "fullDateTime"
                                )
                            )
                        }
                    }
                } else {
                    view.showYouHaveNoDiagnostic()
                }
            }

            "Parent" -> {
                // Parents cannot pull to refresh; the selected child's details come from UserUtil
                // by childId.
                view.disableRefresh()
                UserUtil.getStudent(
                    view.childId,
                    object : UserUtil.Companion.SelectedStudent {
                        override fun onStudentSelected(
                            studentPojo: ChildDetailPojo?,
                            studentId: String?
                        ) {
                            // Qualified because the callback's own studentId parameter shadows the
                            // field.
                            this@ChapterReportDetailPresenter.studentId =
                                studentPojo?.studentUserId ?: 0
                            view.setStudentInfo(
                                studentName = studentPojo?.studentName,
                                nickName = studentPojo?.nickname,
                                photoUrl = studentPojo?.photoUrl,
                                shouldShowTag = studentPojo?.isLite ?: false
                            )
                            view.showEmptyState()
                        }

                        override fun onError(message: String?) {
                            view.showError(message)
                        }
                    }
                )
                // Runs right after getStudent is called, without waiting for onStudentSelected, so
                // the report list does not depend on the child lookup finishing.
                populateReports(video?.videoInteraction)
            }
        }
    }

    /**
     * Flattens the reports of every interaction into reports, then shows either a role-specific
     * empty message or the list with its click handling.
     */
    private fun populateReports(interaction: RealmList<VideoInteractionPojo>?) {
        reports.clear()
        interaction?.map { i ->
            i.reports?.map { report ->
                reports.add(report)
            }
        }
        // Only parents and teachers get an empty message here; other roles see nothing.
        if (reports.isEmpty()) {
            when (view.role) {
                "Parent" -> {
                    view.showStudentHasNoDiagnostic()
                }

                "Teacher" -> {
                    view.showNoDiagnosticReport()
                }
            }
        } else {
            view.setReportListVisible(hasItems(reports))
            view.setReports(reports)
                .subscribe { r -> @Suppress("UNCHECKED_CAST") val report = r as Pair<ReportPojo, Boolean>
                    if (!report.second) {
                        view.navigateToInteractiveVideo(
                            subjectId = if (isEmpty(notification)) video?.subjectId
                            else notification?.subjectId,
                            videoId = if (isEmpty(notification)) video?.videoId
                            else notification?.videoId,
                            interactionId = report.first.interactionId,
                            title = view.getReportTitle(
                                if (isEmpty(notification)) video?.videoTitle
                                else notification?.title
                            ),
                            userId = studentId,
                            classId = if (isEmpty(notification)) classId
                            else notification?.classId?.toInt() ?: 0
                        )
                    } else {
                        view.downloadReport(
                            interactionId = report.first.interactionId.toString(),
                            videoTitle = if (isEmpty(notification)) video?.videoTitle
                            else notification?.title,
                            interactionDate = InteractionDateTimeUtil.formatDate(
                                date = report.first.interactionDate,
                                type = "fullDateTime"
                            )
                        )
                    }
                }
        }
    }

    init {
        // Registers with the view as soon as the presenter is built.
        view.setPresenter(this)
    }

    /** ChapterReportDetailFragment starts the presenter from onCreateView through onResume. */
    override fun onResume() = onCreate()

    /**
     * Because onResume delegates here, this whole setup, including the click subscriptions, runs
     * again on every resume.
     */
    override fun onCreate() {
        val clickData = view.getClickData()
        clickData["back"]?.let { signal ->
            signal.subscribe {
                view.goBack()
            }
            signals += signal
        }
        clickData["watchVideo"]?.let { signal ->
            signal.subscribe {
                // A known video opens directly; otherwise the notification's video id is looked
                // up, and a found video is kept in the video field so later clicks skip the
                // lookup.
                if (video != null) view.navigateToVideo(video!!)
                else {
                    if (isNotEmpty(notification)) {
                        video = LibraryHelper.getVideoById(notification?.videoId)
                        video?.let {
                            view.navigateToVideo(video!!)
                        } ?: run {
                            // No video could be found, so the screen reports it and closes.
                            view.showNoVideoError(video?.videoTitle)
                            view.goBack()
                        }
                    } else {
                        view.showNoVideoError(video?.videoTitle)
                        view.goBack()
                    }
                }
            }
            signals += signal
        }

        if (isNotEmpty(notification)) {
            // The loading state stays visible until render clears it.
            view.setLoading(true)
            val subjectId = notification?.subjectId
            // Only a tree that is not yet loaded triggers a network load; an already loaded tree
            // renders immediately.
            LibraryHelper.isAverageTreeLoaded(
                subjectId = subjectId,
                callback = { alreadyFetched ->
                    if (!alreadyFetched) loadAverageTree(notification?.subjectId.toString())
                    else render()
                }
            )
        } else {
            render()
        }
        // Called after the render or the tree load has been started.
        view.initialize()
    }
}
