/*
 * Shows one video's stored mastery reports and keeps them in step with the local database and the
 * network. onResume reads the video from the view, subscribes to its signals and loads reports
 * through getMastery, which rebuilds the shared reports list and passes it to setReports for
 * display. A new mastery signal puts a locally built entry at the head of that list and persists
 * it. Reconnecting or a finished quiz schedules WaitForFiveSecondsTask, which reloads the average
 * tree and then the reports. The reports list and the firstLoad/reportCount pair are state shared
 * by all these paths.
 */
package com.ixrodor.features.dashboard.subject.ivy.report

import com.ixrodor.api.DBResult
import com.ixrodor.api.DatabaseHelper
import com.ixrodor.api.Result
import com.ixrodor.api.serializers.RealmStringArray
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.features.dashboard.classroom.assignments.details.helper.StudentSubmissionPojo
import com.ixrodor.features.dashboard.classroom.assignments.submitAssignments.SubmitAssignmentsModel
import com.ixrodor.features.dashboard.home.HomeModel
import com.ixrodor.features.dashboard.subject.library.helper.pojos.LibraryAverageTreePojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.ReportPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.InteractiveVideoModel
import com.ixrodor.features.profile.helper.StudentProfilePojo
import com.ixrodor.ivy.utils.OfflineUtil
import com.ixrodor.utils.LibraryHelper
import com.ixrodor.utils.isEmptyList
import com.ixrodor.utils.isNotEmptyList
import com.ixrodor.utils.isNotNullValue
import com.ixrodor.utils.logError
import com.ixrodor.utils.logMessage
import com.ixrodor.utils.signal.CompositeSignal

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.Timer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class IvyReportPresenter(
    val view: IvyReportContract.View
) : IvyReportContract.Presenter {
    private val compositeSignal: CompositeSignal = CompositeSignal()
    private val reports = arrayListOf<ReportPojo?>()
    internal var currentVideo: VideoPojo? = null
    /**
     * The scope uses Dispatchers.Main, so launched blocks that touch reports and the view run on
     * the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job())
    private var studentProfile: StudentProfilePojo? = null
    private var studentSubmission: StudentSubmissionPojo? = null
    // Mastery value that marks the locally generated report entry
    private val masteryTarget = -2.0
    /**
     * firstLoad and reportCount form a baseline: on a first load getMastery stores how many rows
     * the video had, and later loads compare against that count.
     */
    private var firstLoad = true
    private var reportCount = 0
    private val reloadTimer = Timer()

    init {
        view.setPresenter(this)
    }

    /**
     * The date is formatted in GMT as fixed-width yyyy-MM-ddTHH:mm:ss, so string order matches
     * time order, which setReports relies on when sorting by interactionDate.
     */
    private fun onNewMastery(isLessonQuizFinished: Boolean) {
        val report = ReportPojo().apply {
            mastery = masteryTarget
            videoId = currentVideo?.videoId
            interactionId = "REPORT"
            quizTime = if (isLessonQuizFinished) 1.0 else 0.0
            interactionDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply {
                timeZone = TimeZone.getTimeZone("GMT")
            }.format(Calendar.getInstance().time)
        }

        // At most one local entry is kept, always at index 0, so a second mastery signal replaces
        // the first instead of stacking.
        if (reports.isNotEmptyList() && reports[0]?.mastery == masteryTarget)
            reports.removeAt(0)
        reports.add(0, report)

        scope.launch {
            addReportInDatabase()
        }

        // A finished quiz triggers a reload of the average tree and reports 5000 ms later, fired
        // from the timer's own thread.
        if (isLessonQuizFinished)
            reloadTimer.schedule(WaitForFiveSecondsTask(this), 5000)
    }

    /**
     * Inserts the head of reports only when the database has no entry with the target mastery for
     * this video, so repeated calls do not duplicate it. Every outcome, including a failed insert,
     * ends in setReports, and an empty list hides the content instead.
     */
    private suspend fun addReportInDatabase() {
        if (reports.isNotEmptyList()) {
            val results = ChatComponentHelpers.buildQueryForClasses(
                RealmStringArray::class.java, ReportPojo::class
            )?.findWhereString(
                "videoId", currentVideo?.videoId.orEmpty()
            )?.filter {
                it?.mastery == masteryTarget
            }
            if (results.isEmptyList()) {
                val query = ChatComponentHelpers.buildQueryForClasses(
                    RealmStringArray::class.java, ReportPojo::class
                )
                query?.insert(reports.first()!!, object : DBResult<Void?> {
                    override fun onSuccess(data: Void?) {
                        setReports(this@IvyReportPresenter)
                    }

                    override fun onError(message: String?) {
                        setReports(this@IvyReportPresenter)
                    }
                })
            } else {
                setReports(this)
            }
        } else {
            view.setContentVisible(false)
            view.hideProgress()
        }
    }

    /**
     * Reloads this video's stored reports ordered by interactionId, rebuilds the shared list and
     * moves the locally generated entry to the front before display.
     */
    private fun getMastery() {
        scope.launch {
            val query = ChatComponentHelpers.buildQueryForClasses(
                RealmStringArray::class.java, ReportPojo::class
            )?.findWhereSorted(
                "videoId",
                currentVideo?.videoId.orEmpty(),
                "interactionId"
            )?.toList()

            reports.clear()

            // For example, a first load that finds 3 rows sets reportCount to 3. A later load that
            // finds 5 satisfies 3 + 2 <= 5, so the local rows are deleted and removeFromDatabase
            // calls getMastery again, which, with firstLoad true, takes the new row count as the
            // baseline.
            if (firstLoad)
                reportCount = query?.size ?: 0

            firstLoad = false

            // Reset once at least two reports were added since the first load or offline answers are pending
            if (reportCount + 2 <= (query?.size ?: 0) || OfflineUtil.submittedAnswers.containsKey(currentVideo?.videoId)) {
                reportCount = 0
                firstLoad = true
                scope.launch { removeFromDatabase(addAfterRemove = false, isQuizFinished = true) }
                OfflineUtil.syncingVideoIds.remove(currentVideo?.videoId)
                return@launch
            }

            val list: ArrayList<ReportPojo?> = arrayListOf()
            query?.forEach {
                list.add(it)
                // Null rows become empty objects so that list and reports keep the same indexes,
                // which the removeAt below relies on.
                reports.add(it ?: ReportPojo())
            }

            val savedAverageScore = list.find { it?.mastery == masteryTarget }
            if (savedAverageScore.isNotNullValue()) {
                // find and indexOf both return the first matching element, so this removes exactly
                // the entry that is then reinserted at 0.
                reports.removeAt(list.indexOf(savedAverageScore))
                reports.add(0, savedAverageScore!!)
            }

            view.hideProgress()

            if (reports.isEmpty()) {
                view.setContentVisible(false)
                return@launch
            }

            setReports(this@IvyReportPresenter)
        }
    }

    companion object {
        /**
         * Deduplicates by interactionId and keeps the first occurrence, so the local entry at
         * index 0 wins over a stored copy with the same id. It then sorts newest first by the date
         * string, and entries with a null date sort last.
         */
        private fun setReports(
            presenter: IvyReportPresenter
        ) {
            presenter.view.setContentVisible(true)
            presenter.reports.distinctBy {
                it?.interactionId
            }.let { uniqueReports ->
                presenter.view.showMasteryReports(
                    uniqueReports.sortedByDescending {
                        it?.interactionDate
                    },
                    presenter.studentSubmission
                )
            }.subscribe { r -> @Suppress("UNCHECKED_CAST") val it = r as Pair<com.ixrodor.features.dashboard.subject.library.helper.pojos.ReportPojo, Boolean>
                // Each click arrives as a report paired with a flag. True opens the assignment
                // submission when submission data exists, and false opens the video player at that
                // interaction; offline, only a network error is shown.
                if (presenter.view.isConnected()) {
                    if (it.second) {
                        presenter.view.getSubmissionData()?.let { submission ->
                            presenter.view.openSubmitAssignment(
                                submission.id,
                                it.first.videoId,
                                it.first.interactionId
                            )
                        }
                    } else {
                        presenter.view.openVideoPlayer(
                            presenter.currentVideo?.subjectId,
                            presenter.currentVideo?.videoId,
                            it.first.interactionId,
                            presenter.studentProfile?.userId,
                            presenter.view.getReportTitle(presenter.currentVideo?.videoTitle)
                        )
                    }
                } else {
                    presenter.view.showNetworkError()
                }
            }
        }
    }

    /**
     * Fetches the subject's average tree and writes it to the database, then reloads the reports
     * when the write callback passes null. A non-null callback value shows a generic error, and a
     * null payload stops after hiding progress. Offline, it asks the view to retry.
     */
    internal fun loadAverageTree(subjectId: String) {
        if (view.isConnected()) {
            scope.launch {
                when (val res = InteractiveVideoModel().getAverageTree(subjectId)) {
                    is Result.Success<*> -> {
                        view.hideProgress()
                        (res.data as LibraryAverageTreePojo?)?.let {
                            LibraryHelper.replaceAverageTreeInDatabase(
                                scope, it, true
                            ) {
                                if (it == null) getMastery()
                                else {
                                    view.hideProgress()
                                    view.showGenericError()
                                }
                            }
                        }
                    }
                    is Result.Error -> {
                        view.hideProgress()
                        view.showError(res.error.message)
                    }
                }
            }
        } else {
            view.onRetry()
            view.hideProgress()
        }
    }

    /**
     * Deletes every stored row whose interactionId is REPORT. It then re-inserts the local entry
     * when addAfterRemove is true, or otherwise reloads when isQuizFinished is set, and success
     * also clears the video's pending-answer and syncing markers. On failure, the re-insert is
     * still attempted so the local entry is not dropped.
     */
    private fun removeFromDatabase(addAfterRemove: Boolean? = null, isQuizFinished: Boolean = false) {
        ChatComponentHelpers.buildQueryForClasses(
            RealmStringArray::class.java, ReportPojo::class
        )?.removeAllWithCondition("interactionId", "REPORT", object : DBResult<Void> {
            override fun onSuccess(data: Void?) {
                if (addAfterRemove == true)
                    scope.launch { addReportInDatabase() }
                else if (isQuizFinished)
                    getMastery()
                OfflineUtil.submittedAnswers.remove(currentVideo?.videoId)
                OfflineUtil.syncingVideoIds.remove(currentVideo?.videoId)
            }

            override fun onError(message: String?) {
                logError(message, "IVYREPORT-DEL")
                scope.launch {
                    view.setListLoading(false)
                    view.hideProgress()
                    if (addAfterRemove == true) addReportInDatabase()
                }
            }
        })
    }

    /**
     * On reconnect with a local entry at the head, its quizTime is set to 1.0 in a database write
     * and the stored REPORT rows are replaced by it. Any reconnect also reloads the tree and
     * reports five seconds later, while going offline only stops the loading indicators.
     */
    private fun onNetworkChange(
        isConnected: Boolean
    ) {
        if (isConnected && reports.isNotEmptyList() && reports[0]?.mastery == masteryTarget) {
            view.setListLoading(true)
            val item = reports.first()
            try {
                scope.launch {
                    DatabaseHelper.getRealm(
                        ReportPojo::class, setOf(RealmStringArray::class)
                    )?.write {
                        item?.quizTime = 1.0
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                logMessage(Unit, null)
                view.hideProgress()
            }
            reports.removeAt(0)
            reports.add(0, item)
            scope.launch {
                removeFromDatabase(
                    addAfterRemove = true
                )
            }
        }

        if (isConnected) {
            view.setListLoading(true)
            reloadTimer.schedule(WaitForFiveSecondsTask(this), 5000)
        } else {
            view.setListLoading(false)
            view.hideProgress()
        }
    }

    /**
     * currentVideo must be read first because every later step uses its ids. In assignment mode,
     * mastery updates are subscribed only after the submission request succeeds, so
     * studentSubmission is set before setReports passes it to the view.
     */
    override fun onResume() {
        currentVideo = view.getVideo()

        scope.launch {
            studentProfile = HomeModel().getStudentProfile()
        }

        if (currentVideo?.hasEndOfLessonQuiz == true) view.showQuizButton()

        view.setNetworkChangeSubscription()

        if (view.isAssignmentMode()) {
            if (view.isConnected()) {
                view.getSubmissionData()?.let {
                    view.setReportVisible(true)
                    scope.launch {
                        when (val res = SubmitAssignmentsModel().submit(it.id.toString(), null)) {
                            is Result.Success<*> -> {
                                studentSubmission = res.data as StudentSubmissionPojo?
                                view.setReportVisible(false)
                                getMastery()
                                view.getVideoSignal().subscribe(::onNewMastery)
                            }
                            is Result.Error -> {
                                view.showError(res.error.message)
                            }
                        }
                    }
                }
            } else {
                view.onRetry()
            }
        } else {
            getMastery()
            view.getVideoSignal().subscribe(::onNewMastery)
        }

        val quizSignal = view.getClickData()["openEndOfLessonQuiz"]
        if (quizSignal != null) {
            quizSignal.subscribe {
                view.hideProgress()
                if (view.isVideoPlaying()) view.showPlayerContent()
            }
            compositeSignal.signals.add(quizSignal)
        }

        // A back signal carries the next video to show, and the reports are reloaded for it.
        view.getBackSignal().subscribe {
            currentVideo = it as VideoPojo?
            getMastery()
        }

        view.getRefreshSignal().subscribe {
            if (view.isConnected())
                loadAverageTree(currentVideo?.subjectId.toString())
            else
                view.hideProgress()
        }

        view.getReloadSignal().subscribe(::onNetworkChange)

        // If answers were submitted offline for this video, the stored local rows are replaced by
        // the head of reports. isQuizFinished has no effect here because addAfterRemove takes
        // precedence.
        if (OfflineUtil.submittedAnswers.containsKey(currentVideo?.videoId))
            scope.launch {
                removeFromDatabase(
                    addAfterRemove = true,
                    isQuizFinished = true
                )
            }

        // Coroutines launched above on Dispatchers.Main are dispatched rather than run inline, so
        // when onResume runs on the main thread this call comes before their results arrive.
        view.showNoReports(currentVideo?.videoTitle)
    }
}
