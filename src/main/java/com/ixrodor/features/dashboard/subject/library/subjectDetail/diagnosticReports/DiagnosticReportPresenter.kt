/*
 * Presents a subject's diagnostic reports. loadSubject starts two independent loads: the subject's
 * average tree on an IO coroutine and the completion report on the main scope. The average tree
 * comes from InteractiveVideoModel.findAverageTreeById, or from getAverageTree when that lookup is
 * empty and the view reports a connection. Each load path clears its own loading flag, and
 * updateChartsIfLoaded finishes the refresh only once both are cleared. onResume wires view
 * signals (tab switch, subject picker, dialog buttons) into the shared state selectedTab,
 * pendingSubject and selectedSubject before calling loadReports.
 */
package com.ixrodor.features.dashboard.subject.library.subjectDetail.diagnosticReports

import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.subject.library.helper.pojos.ChapterPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.LibraryAverageTreePojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectCardPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectPojo
import com.ixrodor.features.dashboard.subject.library.subjectDetail.diagnosticReports.helper.pojos.CompletionReportPojo
import com.ixrodor.features.dashboard.subject.library.subjectDetail.diagnosticReports.helper.pojos.DiagnosticReportPojo
import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.InteractiveVideoModel
import com.ixrodor.utils.LibraryHelper
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.formatDecimal
import com.ixrodor.utils.isNullOrEmpty
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.signal.Signal
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The init block registers this presenter with the view, so the view must accept setPresenter
 * while the presenter is still being constructed.
 */
class DiagnosticReportPresenter(private val view: DiagnosticReportContract.View) :
    DiagnosticReportContract.Presenter {

    private var subjectTree: LibraryAverageTreePojo? = null
    /**
     * Assigned only at the end of loadSubject, so onReportSelected throws
     * UninitializedPropertyAccessException if it runs before any load.
     */
    private lateinit var loadedSubject: SubjectPojo
    private var completionReport: CompletionReportPojo? = null
    /**
     * 0 selects the completion figures and 1 the mastery figures in updateProgressCharts; only the
     * observeSubjects signal changes it.
     */
    private var selectedTab = 0
    private val signals = CompositeSignal()
    private val uiScope = CoroutineScope(Dispatchers.Main + Job())
    private val ioScope = CoroutineScope(Dispatchers.IO + Job())
    private var selectedSubject = view.subjectCard
    /**
     * Each element is cast to SubjectCardPojo in onResume, so any other element type there throws
     * ClassCastException.
     */
    private val subjects: ArrayList<*>? =
        view.getParentArguments()?.getSerializableCompat("SUBJECTS", ArrayList::class.java)
    /**
     * Holds SubjectPojo values and is filled together with subjectCards only while it is still
     * empty, which keeps repeated onResume calls from duplicating entries.
     */
    private val subjectIds = arrayListOf<SubjectPojo>()
    private val subjectCards = arrayListOf<SubjectCardPojo>()
    /**
     * Holds the picker's choice until the changeSubject signal copies it into selectedSubject.
     */
    private var pendingSubject = selectedSubject
    private val interactiveVideoModel = InteractiveVideoModel()
    private val reportModel = DiagnosticReportModel()
    /**
     * Both flags start true so charts stay untouched until each load path has reported back.
     */
    private var loadingSubjectTree = true
    private var loadingCompletion = true

    init {
        view.setPresenter(this)
    }

    override fun loadReports() {
        loadSubject(selectedSubject.subject.subjectId.toString())
    }

    override fun onReportSelected() {
        selectedSubject = view.subjectCard
        // A different subject triggers onResume, which reconnects the signals and ends in
        // loadReports to reload selectedSubject.
        if (loadedSubject.subjectId != selectedSubject.subject.subjectId) {
            uiScope.launch {
                view.setRefreshing(true)
                view.setLoading(false)
                view.setEmptyVisible(false)
            }
            onResume()
        }
        // The index is taken among cards made unique by subjectId, for example ids [3, 5, 3, 7]
        // become [3, 5, 7] and subject 7 gives tab 2; an unknown subject gives -1.
        val index = subjectCards.distinctBy { it.subject.subjectId }
            .indexOfFirst { it.subject.subjectId == selectedSubject.subject.subjectId }
        view.showTab(index)
    }

    private fun loadSubject(subjectId: String) {
        view.setRefreshing(true)
        loadingSubjectTree = true
        loadingCompletion = true
        ioScope.launch {
            // The lookup uses selectedSubject's id, falling back to 0 when it is null, not the
            // subjectId parameter.
            subjectTree = InteractiveVideoModel.findAverageTreeById(selectedSubject.subject.subjectId ?: 0)
            if (!isNullOrEmpty(subjectTree)) {
                populateSubjectTree()
            } else {
                if (view.isConnected()) {
                    val result = interactiveVideoModel.getAverageTree(subjectId)
                    if (result is Result.Success) {
                        subjectTree = result.data
                        populateSubjectTree()
                    } else if (result is Result.Error) {
                        // The flag is cleared on the IO thread before posting, so the main-thread
                        // check sees the tree load as finished.
                        loadingSubjectTree = false
                        uiScope.launch {
                            view.showError(result.error.message)
                            updateChartsIfLoaded()
                        }
                    }

                } else {
                    // Without a connection only the flag is cleared and a retry is offered; this
                    // branch does not call updateChartsIfLoaded.
                    loadingSubjectTree = false
                    uiScope.launch { view.onRetry() }
                }
            }
        }

        if (view.isConnected()) {
            uiScope.launch {
                val result = reportModel.getCompletionReport(subjectId)
                if (result is Result.Success) {
                    completionReport = result.data
                    // A successful response carrying no data shows the empty state instead of
                    // charts.
                    if (completionReport == null) {
                        view.setEmptyVisible(true)
                        view.setLoading(false)
                    }
                    loadingCompletion = false
                    uiScope.launch {
                        updateChartsIfLoaded()
                    }
                } else if (result is Result.Error) {
                    loadingCompletion = false
                    view.showError(result.error.message)
                    updateChartsIfLoaded()
                }
            }
        } else {
            loadingCompletion = false
            view.onRetry()
        }

        // Set right after both loads are launched, before either has finished.
        loadedSubject = selectedSubject.subject
    }

    /**
     * Runs on the IO coroutine; every view call is posted to uiScope.
     */
    private fun populateSubjectTree() {
        val chapterCount = subjectTree?.chapters?.size
        var videoCount = 0
        subjectTree?.chapters?.forEach { chapter ->
            chapter.topics?.forEach { topic ->
                videoCount += topic.videos?.size ?: 0
            }
        }
        uiScope.launch {
            view.showDownloadPrompt(
                selectedSubject.subject.name,
                chapterCount ?: 0,
                videoCount,
                if (selectedSubject.subject.isStudentPremium == false) "Freemium" else "Premium"
            )
        }

        if ((subjectTree?.chapters?.size ?: 0) > 0) {
            val reports = arrayListOf<DiagnosticReportPojo>()
            var views = 0
            var completed = 0
            var mastered = 0
            var reportCount = 0
            // A mastered video is counted only when it differs from the one counted just before
            var lastMasteredVideoId: String? = null
            subjectTree?.chapters?.map { chapter ->
                val topics = chapter.topics
                topics?.map { topic ->
                    val videos = topic.videos
                    videos?.map { video ->
                        val view = video.viewCount ?: 0
                        views += view
                        reportCount += LibraryHelper.countVideoReports(video)
                        if (video.percentageCompleted?.toInt() == 100) {
                            completed++
                        }
                        // For mastered videos A, A, B, A in that order the count is 3, because
                        // only the second A is skipped.
                        if (video.masteryLevel?.toInt() == 100 && video.videoId != lastMasteredVideoId) {
                            lastMasteredVideoId = video.videoId
                            mastered++
                        }
                        // Every report under every interaction becomes one DiagnosticReportPojo,
                        // tagged with the interaction's userId and the video's title and
                        // subjectId.
                        video.videoInteraction?.map { interaction ->
                            interaction.reports?.map { interactionReport ->
                                reports.add(
                                    DiagnosticReportPojo(
                                        interactionReport.videoId,
                                        video.videoTitle,
                                        interactionReport.interactionId,
                                        interactionReport.mastery,
                                        interactionReport.interactionDate,
                                        interaction.userId,
                                        video.subjectId
                                    )
                                )
                            }
                        }
                    }
                }
            }
            uiScope.launch {
                // Seconds are converted to hours before formatDecimal(1, ...), so 5400 seconds
                // becomes 1.5; a missing total leaves hours null.
                val hours = subjectTree?.totalVideoWatchedTimeInSeconds?.let { formatDecimal(1, it / 60.0 / 60.0) }
                completed.toString()
                view.showReportDetails(
                    views.toString(),
                    hours,
                    mastered.toString(),
                    reportCount.toString()
                )
                val show = reports.size > 0
                if (show) {
                    // Cards are ordered by reportTime, newest first, and tapping one opens its
                    // summary with a null third argument.
                    view.renderCards(reports.sortedByDescending { it.reportTime }) {
                        view.showSummary(
                            it.subjectId,
                            it.userId,
                            null,
                            it.videoId,
                            it.interactionId,
                            it.videoTitle
                        )
                    }
                }
                // The report section is shown only when at least one interaction report exists.
                view.setVisible(show)
            }
            uiScope.launch {
                // Chapters are de-duplicated by chapterId, and each emitted item is cast to
                // ChapterPojo before opening.
                view.observeChapterReports(subjectTree?.chapters?.distinctBy { it.chapterId } ?: emptyList()).connect {
                    view.openChapter(
                        it as ChapterPojo
                    )
                }
            }
        }

        // Cleared after the view updates are posted, so the final check runs on the main thread
        // after them.
        loadingSubjectTree = false

        uiScope.launch {
            updateChartsIfLoaded()
        }
    }

    private fun updateChartsIfLoaded() {
        // Whichever load finishes last passes this check and ends the refresh; the other one's
        // call does nothing.
        if (!loadingSubjectTree && !loadingCompletion) {
            updateProgressCharts()
            view.setEmptyVisible(false)
            view.setRefreshing(false)
            // Only a tree with zero chapters shows the empty state here, since a null tree makes
            // the comparison false.
            if (subjectTree?.chapters?.size == 0) {
                view.setEmptyVisible(true)
                view.setLoading(false)
            }
        }
    }

    private fun updateProgressCharts() {
        val p: Int
        val c: Int
        // For example, a tree completion of 72.5 shows as 73; values missing on either side show
        // as 0.
        if (selectedTab == 0) {
            p = subjectTree?.completion?.roundToInt() ?: 0
            c = completionReport?.completion?.roundToInt() ?: 0
        } else {
            p = subjectTree?.mastery?.roundToInt() ?: 0
            c = completionReport?.mastery?.roundToInt() ?: 0
        }
        view.updateProgress(p, c)
    }

    override fun onResume() {
        view.onDismiss()
        view.hideLoader()

        // Every onResume connects a new handler and adds it to signals.
        view.observeSubjects().apply {
            connect {
                // The tab name is compared case-insensitively; anything other than MASTERY
                // switches back to the completion view.
                selectedTab = if (it.uppercase() == "MASTERY") {
                    view.clearReports()
                    view.refreshList()
                    1
                } else {
                    view.showCompletion()
                    view.showEmptyState()
                    0
                }
                updateProgressCharts()
            }
        }.let { signals.signals.add(it) }

        if (subjectIds.isEmpty()) {
            subjects?.forEach {
                val card = it as SubjectCardPojo
                subjectCards.add(card)
                subjectIds.add(card.subject)
            }
        }

        val index = subjectCards.distinctBy { it.subject.subjectId }
            .indexOfFirst { it.subject.subjectId == pendingSubject.subject.subjectId }

        // The picker starts at pendingSubject's position among the unique cards, and a null
        // selection leaves pendingSubject unchanged.
        view.observeScores(index, ArrayList(subjectCards.distinctBy { it.subject.subjectId })).connect {
            if (it != null)
                pendingSubject = it as SubjectCardPojo
        }

        val signalMap = view.getClickData()
        (signalMap["openSubjects"] as Signal<Any>?)?.let { signal ->
            signal.connect { view.onConfirm() }
            signals.signals.add(signal)
        }
        (signalMap["closeBottomDialog"] as Signal<Any>?)?.let { signal ->
            signal.connect { view.onCancel() }
            signals.signals.add(signal)
        }
        (signalMap["changeSubject"] as Signal<Any>?)?.let { signal ->
            signal.connect {
                // Nothing happens when the picked card equals the current one; otherwise the
                // dialog closes and the new subject is loaded and shown on the card.
                if (pendingSubject != selectedSubject) {
                    view.onCancel()
                    selectedSubject = pendingSubject
                    view.showMessage(selectedSubject.subject.name.toString())
                    uiScope.launch {
                        view.setRefreshing(true)
                        view.setLoading(false)
                        view.setEmptyVisible(false)
                    }
                    loadSubject(selectedSubject.subject.subjectId.toString())
                    view.updateSubjectCard(selectedSubject)
                }
            }
            signals.signals.add(signal)
        }

        // Loading happens after every signal is connected, so results from this load reach
        // handlers that are already in place.
        loadReports()

        view.hideDialog()
        view.initialize()
    }

    override fun onRefresh() {
        view.showCompletion()
    }
}
