/*
 * Loads answer statistics for one question and exposes them as a read-only state flow. The state
 * starts in loading with no data or error. Each call to loadQuestionStats launches a job on its
 * own IO scope, calls the use case, and copies a success or an error into the state. onCleared
 * cancels that scope.
 */
package com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReportDetail

import androidx.lifecycle.ViewModel
import com.ixrodor.api.Result
import com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReportDetail.domain.GetQuestionStatsUseCase
import com.ixrodor.ivy.utils.isEmpty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TeacherIvyFullReportViewModel : ViewModel() {
    private val questionStatsUseCase: GetQuestionStatsUseCase? = GetQuestionStatsUseCase()

    private val mutableUiState =
        MutableStateFlow(
            TeacherIvyFullReportDetailUiState(
                true,
                emptyData = false,
                loading = true,
                error = null,
                data = null,
            ),
        )

    val uiState = mutableUiState.asStateFlow()
    /**
     * The scope has a plain Job and is not tied to the ViewModel's lifecycle, so onCleared must
     * cancel it by hand.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + Job())

    fun loadQuestionStats(
        classId: String,
        videoId: String,
        questionId: String,
        assignmentId: String?,
        isRegular: Boolean = false,
    ) {
        coroutineScope.launch {
            // The use case picks the assignment endpoint when an assignment id is given
            val result = questionStatsUseCase?.invoke(classId, videoId, questionId, assignmentId, isRegular)
            // A null result, or any Result case other than Success and Error, leaves the state as
            // it is, so loading stays true.
            when (result) {
                is Result.Success -> {
                    // update applies the copy to the current value atomically, so fields not named
                    // here keep their previous values.
                    mutableUiState.update {
                        it.copy(
                            emptyData = result.data.isEmpty(),
                            loading = false,
                            data = result.data,
                        )
                    }
                }
                is Result.Error -> {
                    mutableUiState.update {
                        it.copy(
                            loading = false,
                            error = result.exception.message,
                        )
                    }
                }
                else -> Unit
            }
        }
    }

    override fun onCleared() {
        // Cancelling here stops requests still running, so they cannot update the state after the
        // ViewModel is cleared.
        coroutineScope.cancel()
        super.onCleared()
    }
}
