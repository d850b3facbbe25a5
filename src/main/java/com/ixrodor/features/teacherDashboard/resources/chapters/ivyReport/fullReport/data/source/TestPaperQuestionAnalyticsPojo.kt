/*
 * Bundles a paper's questions with its titles and id; every field is nullable and defaults to
 * null.
 */
package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport.data.source

import androidx.annotation.Keep

@Keep
data class TestPaperQuestionAnalyticsPojo(
    val questions: List<TestPaperQuestion>? = null,
    val title: String? = null,
    val paperTitle:String? = null,
    val paperId:String? = null,
)
