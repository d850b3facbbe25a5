/*
 * Wraps the top-level "data" key of an assignment response around its list and total.
 */
package com.ixrodor.features.dashboard.taskList.todayTask.helpers.pojos

import com.google.gson.annotations.SerializedName

data class TaskAssignmentPrimaryPojo(
    @SerializedName("data") private val data: TaskAssignmentDataPojo
)
