/*
 * Holds the report screen's default and loading flags, its error text and the loaded report, which
 * is also passed to BaseUiState.
 */
package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport

import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport.data.source.TeacherIvyFullReportPojo

data class TeacherIvyFullReportUiState(
    val isDefault: Boolean,
    val isLoading: Boolean,
    val error: String?,
    override val data: TeacherIvyFullReportPojo?
): BaseUiState<TeacherIvyFullReportPojo?>(data)
