/*
 * Fetches two teacher reports on a coroutine scope bound to the IO dispatcher, an Ivy report for a
 * class and a full report for a test paper, and publishes each into its own read-only state flow.
 * Both states start from the positional values (true, true, null, null). Each load changes only
 * its own state. Calls reach the remote data source through the use case's repository and skip any
 * use case method. The scope must be cancelled in onCleared so that loads still running stop with
 * the view model.
 */
package com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReport

import androidx.lifecycle.ViewModel
import com.ixrodor.api.Result
import com.ixrodor.features.teacherDashboard.announcement.testpaperFullReport.presentation.state.TestPaperQuestionAnalyticsUiState
import com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReport.data.repository.TeacherFullReportRepositoryImpl
import com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReport.data.source.TeacherFullReportRemoteDataSourceImpl
import com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReport.domain.usecase.GetFullReportUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class TeacherIvyFullReportViewModel(
    val fullReportSource: FullReportSource?,
    private val fullReportUseCase: GetFullReportUseCase?
) : ViewModel() {

    /**
     * Builds the whole use case, repository and remote data source chain itself, so callers pass
     * only the source.
     */
    constructor(source: FullReportSource?) : this(
        source,
        GetFullReportUseCase(TeacherFullReportRepositoryImpl(TeacherFullReportRemoteDataSourceImpl()))
    )

    private val reportState =
        MutableStateFlow(TeacherIvyFullReportUiState(true, true, null, null))
    val reportStateFlow = reportState.asStateFlow()


    private val testPaperState =
        MutableStateFlow(TestPaperQuestionAnalyticsUiState(true, true, null, null))
    val testPaperStateFlow = testPaperState.asStateFlow()

    /**
     * The Job ties every launched load to this one scope, so a single cancel stops them all.
     */
    private val scope = CoroutineScope(Dispatchers.IO + Job())

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

    fun loadFullReportForTestPaper(assignmentId: String, testpaperId: String) {
        scope.launch {
            // If the use case or any link in the chain is null, the safe calls give null and
            // neither branch matches, so the state keeps its earlier values.
            when (val data = fullReportUseCase?.teacherFullReportRepository?.remoteDataSource?.getTestPaperFullReport(assignmentId, testpaperId)) {
                is Result.Success -> {
                    testPaperState.update {
                        // copy changes isLoading and data2 and clears any earlier error.
                        it.copy(isLoading = false, data2 = data.data, error = null)
                    }
                }

                is Result.Error -> {
                    // Only the exception's message is stored, and the earlier payload in data2
                    // stays as it was.
                    testPaperState.update {
                        it.copy(
                            isLoading = false,
                            error = data.exception.message
                        )
                    }
                }
            }
        }
    }

    /**
     * Unlike the test paper load, a success here leaves any earlier error message in the state,
     * because copy does not reset error.
     */
    fun getFullReportForIvy(classId: String, reload: Boolean) {
        scope.launch {
            when (val data = fullReportUseCase?.teacherFullReportRepository?.remoteDataSource?.getIvyFullReport(classId)) {
                is Result.Success -> {
                    reportState.update {
                        it.copy(isLoading = false, data2 = data.data)
                    }
                }

                is Result.Error -> {
                    reportState.update {
                        it.copy(
                            isLoading = false,
                            error = data.exception.message
                        )
                    }
                }
            }
        }
    }
}
