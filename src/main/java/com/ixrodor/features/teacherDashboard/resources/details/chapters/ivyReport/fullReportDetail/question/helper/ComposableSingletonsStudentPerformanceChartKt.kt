package com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReportDetail.question.helper

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import unnamed.testData

/**
 * The lambda is created once with this object and reused, but testData() runs on each invocation.
 */
object ComposableSingletonsStudentPerformanceChartKt {
  // Screen content that shows the chart filled with test data
  val chartWithTestData: @Composable (PaddingValues) -> Unit = {
    StudentPerformanceChart(
      testData(),
    )
  }
}
