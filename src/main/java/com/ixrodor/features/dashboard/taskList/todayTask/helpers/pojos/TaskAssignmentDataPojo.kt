/*
 * Maps a JSON object holding a list of assignments and a separate total count into one Gson-bound
 * value.
 */
package com.ixrodor.features.dashboard.taskList.todayTask.helpers.pojos

import com.google.gson.annotations.SerializedName

data class TaskAssignmentDataPojo(
    @SerializedName("assignment")
    private val assignment: ArrayList<TaskAssignmentPojo>,
    @SerializedName("assignmentTotal")
    private val assignmentTotal: Int?,
)
