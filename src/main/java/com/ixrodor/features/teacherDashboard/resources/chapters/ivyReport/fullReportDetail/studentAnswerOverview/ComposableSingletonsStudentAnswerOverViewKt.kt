/*
 * Supplies a fixed sample report to StudentAnswerOverView through a composable lambda that takes
 * padding values. It builds six performance stats labelled A to F and six submissions with the
 * same labels, then passes the result as data. The padding argument is not applied to anything.
 * Every time the lambda recomposes, it builds these lists again, because nothing is remembered.
 */
package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail.studentAnswerOverview

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail.data.source.IvyQuestionReportStatsPojo
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail.data.source.PerformanceStatPojo
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail.data.source.SubmissionPojo
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail.data.source.ViewerPojo

/**
 * Each stat has only its option label set on a default instance. Each submission pairs one label
 * with a totalViewers value (10, 20, 30, then 40 for D, E and F) and a viewers list of one entry
 * built with copyWithFullName. totalViewers is therefore set on its own and does not come from the
 * list size. totalOptions is 3 for every submission.
 */
internal val studentAnswerOverViewLambda: @Composable (PaddingValues) -> Unit = { paddingValues ->
    val data = IvyQuestionReportStatsPojo(
        performanceStats = listOf(
            PerformanceStatPojo().withOptionLabel("A"),
            PerformanceStatPojo().withOptionLabel("B"),
            PerformanceStatPojo().withOptionLabel("C"),
            PerformanceStatPojo().withOptionLabel("D"),
            PerformanceStatPojo().withOptionLabel("E"),
            PerformanceStatPojo().withOptionLabel("F")
        ),
        submissions = listOf(
            SubmissionPojo(
                optionLabel = "A",
                totalViewers = 10,
                viewers = listOf(ViewerPojo().copyWithFullName("Alex Doe")),
                totalOptions = 3,
            ),
            SubmissionPojo(
                optionLabel = "B",
                totalViewers = 20,
                viewers = listOf(ViewerPojo().copyWithFullName("Alex Doe")),
                totalOptions = 3,
            ),
            SubmissionPojo(
                optionLabel = "C",
                totalViewers = 30,
                viewers = listOf(ViewerPojo().copyWithFullName("Alex Doe")),
                totalOptions = 3,
            ),
            SubmissionPojo(
                optionLabel = "D",
                totalViewers = 40,
                viewers = listOf(ViewerPojo().copyWithFullName("Alex Doe 4")),
                totalOptions = 3,
            ),
            SubmissionPojo(
                optionLabel = "E",
                totalViewers = 40,
                viewers = listOf(ViewerPojo().copyWithFullName("Alex Doe 4")),
                totalOptions = 3,
            ),
            SubmissionPojo(
                optionLabel = "F",
                totalViewers = 40,
                viewers = listOf(ViewerPojo().copyWithFullName("Alex Doe 4")),
                totalOptions = 3,
            )
        )
    )
    StudentAnswerOverView(data = data)
}
