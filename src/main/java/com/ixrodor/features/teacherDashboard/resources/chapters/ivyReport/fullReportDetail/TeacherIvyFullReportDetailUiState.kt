/*
 * Holds the detail screen's UI state: default, empty-result, loading and error flags, plus the
 * question stats, which are also handed to BaseUiState as its data.
 */
package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail

import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport.BaseUiState
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail.data.source.IvyQuestionReportStatsPojo

data class TeacherIvyFullReportDetailUiState(
    val isDefault: Boolean = true, val emptyData: Boolean = false, val isLoading: Boolean = false, val error: String? = null,
    override val data: IvyQuestionReportStatsPojo? = null
) : BaseUiState<IvyQuestionReportStatsPojo>(
    data
)
