/*
 * Fetches an Ivy full report and test paper question analytics through GetFullReportUseCase, and
 * publishes each in its own read-only StateFlow. Each fetch launches a coroutine on a private IO
 * scope and folds the Result into the matching mutable flow. A success replaces the data and
 * clears the error, and a failure sets only the error message. onCleared cancels the scope, which
 * stops any fetch still running.
 */
package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport

import androidx.lifecycle.ViewModel
import com.ixrodor.api.Result
import com.ixrodor.features.teacherDashboard.announcement.testpaperFullReport.presentation.state.TestPaperQuestionAnalyticsUiState
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport.data.repository.TeacherFullReportRepositoryImpl
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport.data.source.TeacherFullReportRemoteDataSourceImpl
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport.domain.usecase.GetFullReportUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TeacherIvyFullReportViewModel(
    val reportSource: FullReportSource?,
    val fullReportUseCase: GetFullReportUseCase? =
        GetFullReportUseCase(
            TeacherFullReportRepositoryImpl(
                TeacherFullReportRemoteDataSourceImpl()
            )
        )
) : ViewModel() {
    /**
     * This scope has its own Job and is not tied to a lifecycle, so it must be cancelled in
     * onCleared. State updates run on IO threads, which StateFlow permits.
     */
    private val scope = CoroutineScope(Dispatchers.IO + Job())

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

    /**
     * Both leading flags start true, with no data and no error. The fetch methods only ever copy
     * data and error, so the flags keep the values set here.
     */
    private val mutableIvyUiState =
        MutableStateFlow(TeacherIvyFullReportUiState(true, true, null, null))
    val ivyUiState: StateFlow<TeacherIvyFullReportUiState> =
        mutableIvyUiState.asStateFlow()

    private val mutableTestPaperUiState =
        MutableStateFlow(TestPaperQuestionAnalyticsUiState(true, true, null, null))
    val testPaperUiState: StateFlow<TestPaperQuestionAnalyticsUiState> =
        mutableTestPaperUiState.asStateFlow()

    fun getFullReportForIvy(id: String?, isThisToRefresh: Boolean) {
        scope.launch {
            // A null use case gives a null result, which matches no branch, so the state is left
            // unchanged.
            when (val result = fullReportUseCase?.getFullReport(id)) {
                is Result.Success -> {
                    // data4 is replaced. Any error stored by an earlier failure is cleared from
                    // the state.
                    mutableIvyUiState.update { it.copy(data = result.data, error = null) }
                }
                is Result.Error -> {
                    // The previous data is kept, and only the error is replaced.
                    mutableIvyUiState.update { it.copy(error = result.error.message) }
                }
            }
        }
    }

    fun getFullReportForTestPaper(assignmentId: String, testpaperId: String) {
        scope.launch {
            when (val result =
                fullReportUseCase?.getFullReportQuestion(assignmentId, testpaperId)) {
                is Result.Success -> {
                    // The test paper data is replaced and any error from an earlier failure is cleared.
                    mutableTestPaperUiState.update { it.copy(data = result.data, error = null) }
                }
                is Result.Error -> {
                    // This follows the same rule as the Ivy error branch, so earlier test paper
                    // data stays.
                    mutableTestPaperUiState.update { it.copy(error = result.error.message) }
                }
            }
        }
    }

    /** The report screen's name for [getFullReportForIvy]. */
    fun loadFullReportForIvy(id: String?, forceRefresh: Boolean) = getFullReportForIvy(id, forceRefresh)
}
