/*
 * Carries one page of Assignment items plus nullable searchCount and totalCount values.
 */
package com.ixrodor.features.teacherDashboard.home.taskList.helper

import androidx.annotation.Keep

@Keep
data class TeacherTaskAssignmentPojo(
    var items: List<Assignment>? = null,
    var searchCount: Int? = null,
    var totalCount: Int? = null,
)
