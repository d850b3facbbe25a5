/*
 * Holds one immutable snapshot of the diagnostic-report screen: the loading flag, the fetched
 * average tree, the matched video, its report list and an error text. The view model replaces the
 * whole snapshot by copy on each fetch callback.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.diagnosticReports.presentation

import com.ixrodor.features.dashboard.subject.library.helper.pojos.LibraryAverageTreePojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.ReportPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo

data class TeacherDiagnosticReportState(
    val isLoading: Boolean = false,
    val ivyAverageTree: LibraryAverageTreePojo? = null,
    val videoPojo: VideoPojo? = null,
    val reports: List<ReportPojo>? = null,
    val error: String? = null,
) {
    /** The screen's name for [error]. */
    val errorMessage: String? get() = error
}
