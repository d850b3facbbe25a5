/*
 * Shows StudentPerformanceChart with no question data inside a Scaffold, as a 365 by 100 dp
 * design-time preview.
 */
package com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReportDetail.question.helper

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(
    widthDp = 365,
    heightDp = 100
)
@Composable
fun PreviewStudentPerformanceChart() {
    Scaffold {
        StudentPerformanceChart()
    }
}
