/*
 * Builds a fixed IvyQuestionReportStatsPojo with six option labels, A to F, and six matching
 * submissions, then renders it through StudentAnswerOverView. The whole value is a composable
 * lambda taking PaddingValues, so it can be passed wherever that content signature is expected,
 * and it needs no outside state.
 */
package com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReportDetail.studentAnswerOverview

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

import com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReportDetail.data.source.IvyQuestionReportStatsPojo
import com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReportDetail.data.source.PerformanceStatPojo
import com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReportDetail.data.source.SubmissionPojo
import com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReportDetail.data.source.ViewerPojo

/**
 * Each SubmissionPojo pairs one option letter with an integer (10, 20, 30, then 40 three times), a
 * one-entry viewer list and the value 3. The letters line up one to one with optionLetterPojoList.
 * D, E and F share both 40 and the same student name. Every PerformanceStatPojo and ViewerPojo is
 * built from all-null constructor arguments and then passed through withOptionLabel or
 * withFullName.
 */
val studentAnswerOverViewLambda: @Composable (PaddingValues) -> Unit = {
    val optionLetterPojoList = listOf<PerformanceStatPojo>(
        PerformanceStatPojo(null, null).withOptionLabel("A"),
        PerformanceStatPojo(null, null).withOptionLabel("B"),
        PerformanceStatPojo(null, null).withOptionLabel("C"),
        PerformanceStatPojo(null, null).withOptionLabel("D"),
        PerformanceStatPojo(null, null).withOptionLabel("E"),
        PerformanceStatPojo(null, null).withOptionLabel("F")
    )
    StudentAnswerOverView(
        IvyQuestionReportStatsPojo(
            optionLetterList = optionLetterPojoList,
            performance = listOf(
                SubmissionPojo(
                    "A",
                    null,
                    10,
                    listOf(ViewerPojo(null, null, null, null).withFullName("Sample Student")),
                    3
                ),
                SubmissionPojo(
                    "B",
                    null,
                    20,
                    listOf(ViewerPojo(null, null, null, null).withFullName("Sample Student")),
                    3
                ),
                SubmissionPojo(
                    "C",
                    null,
                    30,
                    listOf(ViewerPojo(null, null, null, null).withFullName("Sample Student")),
                    3
                ),
                SubmissionPojo(
                    "D",
                    null,
                    40,
                    listOf(ViewerPojo(null, null, null, null).withFullName("Sample Student 4")),
                    3
                ),
                SubmissionPojo(
                    "E",
                    null,
                    40,
                    listOf(ViewerPojo(null, null, null, null).withFullName("Sample Student 4")),
                    3
                ),
                SubmissionPojo(
                    "F",
                    null,
                    40,
                    listOf(ViewerPojo(null, null, null, null).withFullName("Sample Student 4")),
                    3
                )
            )
        )
    )
}
