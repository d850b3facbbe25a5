/*
 * Loads the stats of one question for a class and video through GetQuestionStatsUseCase and
 * publishes them to the screen as a StateFlow of TeacherIvyFullReportDetailUiState. Each
 * getQuestionStats call launches its own coroutine on an IO scope that this ViewModel owns. The
 * scope is cancelled in onCleared, which stops any load still running.
 */
package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail

import androidx.lifecycle.ViewModel
import com.ixrodor.api.Result
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail.domain.GetQuestionStatsUseCase
import com.ixrodor.ivy.utils.isEmpty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TeacherIvyFullReportViewModel : ViewModel() {
    private val getQuestionStatsUseCase: GetQuestionStatsUseCase? = GetQuestionStatsUseCase()

    /**
     * Starts with emptyData true and no data until the first load ends.
     */
    private val mutableUiState =
        MutableStateFlow(TeacherIvyFullReportDetailUiState(emptyData = true))
    val uiState: StateFlow<TeacherIvyFullReportDetailUiState> = mutableUiState.asStateFlow()

    /**
     * A newer call does not cancel an older one, so when two loads overlap, whichever finishes
     * last sets the state.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + Job())

    override fun onCleared() {
        coroutineScope.cancel()
        super.onCleared()
    }

    fun getQuestionStats(
        classId: String,
        videoId: String,
        questionId: String,
        assignmentId: String? = null
    ) {
        // If the use case is null, the when gets null and the else branch leaves the state
        // unchanged; isAscending is always sent as false.
        coroutineScope.launch {
            when (val response = getQuestionStatsUseCase?.invoke(
                classId = classId,
                videoId = videoId,
                questionId = questionId,
                assignmentId = assignmentId,
                isAscending = false
            )) {
                is Result.Success ->
                    mutableUiState.update {
                        // A success also clears any error set by an earlier failure.
                        it.copy(
                            emptyData = isEmpty(response.data),
                            data = response.data,
                            error = null
                        )
                    }

                is Result.Error ->
                    mutableUiState.update {
                        // The copy keeps the old data, so a failed reload shows the previous
                        // result next to the error message.
                        it.copy(
                            emptyData = false,
                            error = response.error.message
                        )
                    }

                else -> {}
            }
        }
    }
}
