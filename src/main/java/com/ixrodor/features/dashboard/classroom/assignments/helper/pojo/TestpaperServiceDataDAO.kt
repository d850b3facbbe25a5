package com.ixrodor.features.dashboard.classroom.assignments.helper.pojo

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * The service data of a testpaper assignment: the paper and the test history it was picked from.
 */
@Keep
@Serializable
data class TestpaperServiceDataDAO(
    var paperId: String? = null,
    var subjectName: String? = null,
    var testPaperHistoryId: Int? = null,
    var title: String? = null
)
