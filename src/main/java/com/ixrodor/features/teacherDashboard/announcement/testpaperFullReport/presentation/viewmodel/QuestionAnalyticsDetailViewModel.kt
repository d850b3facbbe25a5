/*
 * Loads mastery statistics for one test question and exposes them as a read-only StateFlow of
 * TeacherQuestionAnalyticsDetailUiState. Each call to getQuestionAnalyticsMastery launches a
 * coroutine on this ViewModel's own IO scope, awaits the use case and folds a success or error
 * into the state with update. Because the scope is not viewModelScope, onCleared has to cancel it.
 */
package com.ixrodor.features.teacherDashboard.announcement.testpaperFullReport.presentation.viewmodel

import androidx.lifecycle.ViewModel
import com.ixrodor.api.Result
import com.ixrodor.features.teacherDashboard.announcement.testpaperFullReport.domain.GetMasteryUseCase
import com.ixrodor.features.teacherDashboard.announcement.testpaperFullReport.presentation.state.TeacherQuestionAnalyticsDetailUiState
import com.ixrodor.ivy.utils.isEmptyValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class QuestionAnalyticsDetailViewModel(
    private val getMasteryUseCase: GetMasteryUseCase? = GetMasteryUseCase()
) : ViewModel() {
    /**
     * The screen starts in its loading state, and only a Success or Error result clears isLoading,
     * so a null use case leaves the screen loading.
     */
    private val state = MutableStateFlow(TeacherQuestionAnalyticsDetailUiState(true, false, true, null, null))
    val uiState = state.asStateFlow()
    /**
     * This scope has its own Job and is not tied to viewModelScope. onCleared is the only place it
     * is cancelled, which stops any request still running before it can write to state.
     */
    val scope = CoroutineScope(Dispatchers.IO + Job())

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

    fun getQuestionAnalyticsMastery(
        testId: String,
        systemId: String,
        questionId: String,
        testRegistrationId: String
    ) {
        scope.launch {
            // The safe call returns null when no use case is injected, and the else branch ignores
            // that case.
            val response = getMasteryUseCase?.getMasteryStats(
                testId,
                systemId,
                questionId,
                testRegistrationId
            )
            when (response) {
                is Result.Success -> {
                    state.update {
                        it.copy(
                            data = response.data,
                            emptyData = response.data.isEmptyValue(),
                            isLoading = false
                        )
                    }
                }
                is Result.Error -> {
                    state.update {
                        // Only error and isLoading change here, so data from an earlier success
                        // stays in the state.
                        it.copy(
                            error = response.error.message,
                            isLoading = false
                        )
                    }
                }
                else -> {}
            }
        }
    }

    /** The detail screen's name for [getQuestionAnalyticsMastery]. */
    fun getQuestionAnalyticsDetail(classId: String, assignmentId: String, testpaperId: String, questionId: String) =
        getQuestionAnalyticsMastery(classId, assignmentId, testpaperId, questionId)
}
