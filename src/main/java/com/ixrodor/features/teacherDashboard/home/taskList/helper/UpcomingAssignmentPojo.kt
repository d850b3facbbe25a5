/*
 * Holds a page of nullable StudentAssignmentsDataPojo entries with searchCount and totalCount,
 * every field nullable and defaulting to null.
 */
package com.ixrodor.features.teacherDashboard.home.taskList.helper

import androidx.annotation.Keep
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.StudentAssignmentsDataPojo

@Keep
data class UpcomingAssignmentPojo(
    var items: List<StudentAssignmentsDataPojo?>? = null,
    var searchCount: Int? = null,
    var totalCount: Int? = null,
)
