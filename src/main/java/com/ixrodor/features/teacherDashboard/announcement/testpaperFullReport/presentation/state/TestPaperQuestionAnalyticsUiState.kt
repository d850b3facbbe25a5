/*
 * Holds the state for a test paper's question analytics: default and loading flags, an optional
 * error message, and the loaded report, which goes to the base state and is read again through the
 * alias below.
 */
package com.ixrodor.features.teacherDashboard.announcement.testpaperFullReport.presentation.state

import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport.BaseUiState
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport.data.source.TestPaperQuestionAnalyticsPojo

data class TestPaperQuestionAnalyticsUiState(
    val isDefault: Boolean,
    val isLoading: Boolean,
    val error: String?,
    override val data: TestPaperQuestionAnalyticsPojo?
) : BaseUiState<TestPaperQuestionAnalyticsPojo>(data) {
    /** The test paper's questions report (the same value as data). */
    val testPaperData: TestPaperQuestionAnalyticsPojo?
        get() = data
}
