/*
 * Maps a session payload carrying two list keys, "sessions" and "session", plus a total; only
 * "session" is readable from outside.
 */
package com.ixrodor.features.dashboard.taskList.todayTask.helpers.pojos

import com.google.gson.annotations.SerializedName

data class TaskSessionDataPojo(
    @SerializedName("sessions")
    private val sessions: ArrayList<TaskSessionPojo>,
    @SerializedName("session")
    val session: ArrayList<TaskSessionPojo>,
    @SerializedName("total")
    private val total: Int?,
)
