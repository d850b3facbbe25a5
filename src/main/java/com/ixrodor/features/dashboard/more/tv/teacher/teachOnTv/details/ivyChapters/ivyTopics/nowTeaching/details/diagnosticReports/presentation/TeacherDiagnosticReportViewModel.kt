/*
 * Loads a subject's average tree, picks out one video and turns that video's finished interactions
 * into the report list the screen shows. The fetch runs in the view-model scope through
 * TvLibraryUtil. Its loading, success and error callbacks each replace the single Compose state by
 * copy, so the screen redraws from whichever callback ran last. Choosing a report leaves this
 * state alone and only emits a socket event naming the interaction, class, subject, mastery and
 * video.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.diagnosticReports.presentation

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixrodor.features.dashboard.more.tv.tvSocket.TvSocketManager
import com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil.TvLibraryUtil
import com.ixrodor.features.dashboard.subject.library.helper.pojos.ReportPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoInteractionPojo
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.currentDateTime
import com.ixrodor.utils.isNotEmpty
import kotlinx.coroutines.launch
import org.json.JSONObject

class TeacherDiagnosticReportViewModel : ViewModel() {

    /**
     * Only this class writes the state; state and uiState both expose it read-only, so the two
     * always show the same snapshot.
     */
    private val _state = mutableStateOf(TeacherDiagnosticReportState())
    val state: State<TeacherDiagnosticReportState> get() = _state

    /** The screen's name for [state]. */
    val uiState: State<TeacherDiagnosticReportState> get() = _state

    /**
     * The screen's form: the session's subject, class and video. The tree is fetched in the
     * "SelfAssess" mode, as the now-teaching screen loads it for the same video.
     */
    fun getTvIvyAverageTree(subjectId: String, classId: String, videoId: String) =
        getTvIvyAverageTree(classId = classId, subjectId = subjectId, teacherId = "SelfAssess", videoId = videoId)

    /** A report row was chosen: asks the TV to show that report (see [emitDiagnosticReportTrigger]). */
    fun setSelectedReport(interactionId: String, mastery: Double, subjectId: String, classId: String, videoId: String) =
        emitDiagnosticReportTrigger(interactionId, mastery, subjectId, classId, videoId)

    /**
     * teacherId is passed to the fetch as its filter, and isLoading is left to the onLoading
     * callback. On error only isLoading and error change, so the last loaded tree and reports stay
     * as they were.
     */
    fun getTvIvyAverageTree(
        classId: String,
        subjectId: String,
        teacherId: String,
        videoId: String
    ) {
        // viewModelScope cancels this coroutine when the view model is cleared.
        viewModelScope.launch {
            // On success the first video whose videoId matches is taken across all chapters and
            // topics. Missing chapters, topics or videos count as empty, so no match leaves
            // videoPojo null and the report list empty.
            TvLibraryUtil.getTvIvyAverageTree(
                scope = this, classId = classId.toString(), subjectId = subjectId.toString(), filter = teacherId,
                onSuccess = { response ->
                    val findingVideoPojo = response?.chapters?.flatMap { chapterIt ->
                        chapterIt.topics?.flatMap { topicIt ->
                            topicIt.videos?.filter { videoIt ->
                                videoIt.videoId == videoId
                            } ?: listOf()
                        } ?: listOf()
                    }?.firstOrNull()

                    val diagnosticReports = arrayListOf<ReportPojo>().apply {
                        // Only non-empty reports of finished interactions are kept, and a
                        // reportStatus other than the two below adds nothing.
                        findingVideoPojo?.videoInteraction?.forEach { videoInteractionPojo: VideoInteractionPojo ->
                            videoInteractionPojo.reports?.forEach { reportPojo: ReportPojo ->
                                if (videoInteractionPojo.finished == true && reportPojo.isNotEmpty()) {
                                    // For Calculating, a placeholder goes to the front with
                                    // interactionId REPORT, mastery -2.0 and quizTime 1.0, dated
                                    // now. For Generated, the report's own fields are copied. Both
                                    // take endOfLessonQuizCount from the interaction, not from the
                                    // report.
                                    when (videoInteractionPojo.reportStatus) {
                                        // Placeholder entry shown first while the report is still being calculated
                                        "Calculating" -> add(
                                            0,
                                            ReportPojo().also { newReportPojo ->
                                                newReportPojo.mastery = -2.0
                                                // findingVideoPojo cannot be null here, because this
                                                // runs inside its own videoInteraction loop.
                                                newReportPojo.videoId = findingVideoPojo.videoId
                                                newReportPojo.interactionId = "REPORT"
                                                newReportPojo.quizTime = 1.0
                                                newReportPojo.interactionDate =
                                                    InteractionDateTimeUtil.currentDateTime()
                                                newReportPojo.marksObtained = reportPojo.marksObtained
                                                newReportPojo.endOfLessonQuizCount =
                                                    videoInteractionPojo.endOfLessonQuizCount
                                            }
                                        )

                                        "Generated" -> add(
                                            ReportPojo().also { newReportPojo ->
                                                newReportPojo.mastery = reportPojo.mastery
                                                newReportPojo.videoId = reportPojo.videoId
                                                newReportPojo.interactionId = reportPojo.interactionId
                                                newReportPojo.quizTime = reportPojo.quizTime
                                                newReportPojo.interactionDate = reportPojo.interactionDate
                                                newReportPojo.marksObtained = reportPojo.marksObtained
                                                newReportPojo.endOfLessonQuizCount =
                                                    videoInteractionPojo.endOfLessonQuizCount
                                            }
                                        )
                                    }
                                }
                            }
                        }
                    }

                    _state.value = _state.value.copy(
                        isLoading = false,
                        ivyAverageTree = response,
                        videoPojo = findingVideoPojo,
                        reports = diagnosticReports.distinctBy {
                            // distinctBy keeps the first row for each interactionId. Every
                            // placeholder shares REPORT and is inserted at index 0, so only the
                            // last one added survives; two calculating interactions give one
                            // placeholder.
                            it.interactionId
                        }.sortedByDescending {
                            // Newest first, and because sortedByDescending is stable, rows with
                            // equal dates keep their order from above.
                            it.interactionDate
                        },
                        error = null
                    )
                }, onError = {
                    _state.value = _state.value.copy(
                        isLoading = false,
                        error = it?.message
                    )
                },
                onLoading = {
                    _state.value = _state.value.copy(
                        isLoading = true
                    )
                }
            )
        }
    }

    /**
     * Sits in the companion, so the trigger can be sent without a view model instance;
     * setSelectedReport forwards to it.
     */
    companion object {
        fun emitDiagnosticReportTrigger(
            interactionId: String,
            mastery: Double,
            subjectId: String,
            classId: String,
            videoId: String,
        ) {
            // Sends one diagnosticReportTrigger event whose JSON object carries the five arguments
            // under keys of the same names, and writes nothing to state.
            TvSocketManager.emit(
                "diagnosticReportTrigger",
                JSONObject().apply {
                    put("interactionId", interactionId)
                    put("classId", classId)
                    put("subjectId", subjectId)
                    put("mastery", mastery)
                    put("videoId", videoId)
                }
            )
        }
    }
}
