/*
 * Holds the report screen's loading flag, error text and fetched report, passing the data to
 * BaseUiState; isDefault defaults to true.
 */
package com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReport

import com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReport.data.source.TeacherIvyFullReportPojo

data class TeacherIvyFullReportUiState (
    val isDefault: Boolean = true,
    override val isLoading: Boolean = false,
    override val error: String? = null,
    override val data: TeacherIvyFullReportPojo? = null,
) : BaseUiState<TeacherIvyFullReportPojo>(data)
