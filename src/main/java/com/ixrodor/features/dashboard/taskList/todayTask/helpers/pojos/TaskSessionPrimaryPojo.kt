/*
 * Wraps the top-level "data" key of a session response around its lists and total.
 */
package com.ixrodor.features.dashboard.taskList.todayTask.helpers.pojos

import com.google.gson.annotations.SerializedName

data class TaskSessionPrimaryPojo(
    @SerializedName("data") private val data: TaskSessionDataPojo
)
