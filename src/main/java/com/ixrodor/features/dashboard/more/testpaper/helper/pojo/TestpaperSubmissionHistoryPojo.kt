/*
 * Holds one test paper submission's results as a serializable record: when it was generated and
 * submitted, its identifiers, the correct and incorrect answer counts, and the total and secured
 * marks.
 */
package com.ixrodor.features.dashboard.more.testpaper.helper.pojo

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TestpaperSubmissionHistoryPojo(
    var generatedOn: String? = null,
    var submittedOn: String? = null,
    var testPaperSubmissionId: String? = null,
    var totalCorrectAnswers: Int? = null,
    var totalIncorrectAnswers: Int? = null,
    var totalMarks: Double? = null,
    var totalQuestions: Int? = null,
    var totalSecuredMarks: Double? = null,
    var userTestPaperHistoryId: Int? = null
)
