/*
 * Groups paper, assignment, class, submission and student identifiers, and every field may be null
 * and defaults to null.
 */
package com.ixrodor.features.dashboard.more.testpaper.helper.pojo

import androidx.annotation.Keep

@Keep
data class TestpaperTokenDAO(
    var paperId: String? = null,
    var assignmentId: String? = null,
    var classId: String? = null,
    var submissionId: String? = null,
    var studentId: String? = null
)
