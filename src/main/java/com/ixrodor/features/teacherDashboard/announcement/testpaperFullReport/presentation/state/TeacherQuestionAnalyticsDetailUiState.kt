/*
 * Holds the screen state for a question's analytics detail: default, empty and loading flags, an
 * optional error message, and the loaded data, which also goes to the base state.
 */
package com.ixrodor.features.teacherDashboard.announcement.testpaperFullReport.presentation.state

import com.ixrodor.features.teacherDashboard.announcement.testpaperFullReport.data.QuestionAnalyticsDetailPojo
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport.BaseUiState

data class TeacherQuestionAnalyticsDetailUiState(
    val isDefault: Boolean,
    val emptyData: Boolean,
    val isLoading: Boolean,
    val error: String?,
    override val data: QuestionAnalyticsDetailPojo?
) : BaseUiState<QuestionAnalyticsDetailPojo>(data)
