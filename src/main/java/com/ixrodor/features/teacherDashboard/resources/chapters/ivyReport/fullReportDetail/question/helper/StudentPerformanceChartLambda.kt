/*
 * Exposes a composable lambda that draws StudentPerformanceChart from createTestReport() data and
 * ignores the PaddingValues passed in.
 */
package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail.question.helper

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import unnamed.createTestReport

val studentPerformanceChartLambda : @Composable (PaddingValues) -> Unit = {
    StudentPerformanceChart(pojo = createTestReport())
}
