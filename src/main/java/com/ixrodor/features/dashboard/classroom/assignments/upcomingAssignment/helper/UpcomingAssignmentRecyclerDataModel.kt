/*
 * Holds one date group of the upcoming-assignments list, with its date string, count, assignments
 * and sessions; every field is nullable and defaults to null.
 */
package com.ixrodor.features.dashboard.classroom.assignments.upcomingAssignment.helper

import androidx.annotation.Keep
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.StudentAssignmentsDataPojo
import com.ixrodor.features.dashboard.taskList.todayTask.helpers.pojos.TaskSessionPojo

@Keep
data class UpcomingAssignmentRecyclerDataModel(
    val date: String? = null,
    val count: Int? = null,
    val listOfAssignments: List<StudentAssignmentsDataPojo>? = null,
    val listOfSessions: List<TaskSessionPojo>? = null
)
