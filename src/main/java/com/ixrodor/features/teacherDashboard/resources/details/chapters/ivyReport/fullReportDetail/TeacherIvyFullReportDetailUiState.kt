/*
 * Holds the detail screen's state: default, empty and loading flags, an error message and the
 * question stats.
 */
package com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReportDetail

import com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReport.BaseUiState
import com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReportDetail.data.source.IvyQuestionReportStatsPojo

/**
 * Data is also handed to the BaseUiState constructor. Error and data are nullable, so loading and
 * failed states can carry no stats.
 */
data class TeacherIvyFullReportDetailUiState(
    override val isDefault: Boolean,
    override val emptyData: Boolean,
    override val isLoading: Boolean,
    override val error: String?,
    override val data: IvyQuestionReportStatsPojo?
) : BaseUiState<IvyQuestionReportStatsPojo>(data)
