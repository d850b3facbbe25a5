/*
 * Describes one session as Gson maps it, keeping start and end times as unparsed strings; absent
 * keys stay null.
 */
package com.ixrodor.features.dashboard.taskList.todayTask.helpers.pojos

import com.google.gson.annotations.SerializedName

/**
 * Only description is private; the other fields are public for callers to read.
 */
data class TaskSessionPojo(
    @SerializedName("id")
    val id: String?,
    @SerializedName("roomId")
    val roomId: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("description")
    private val description: String?,
    @SerializedName("startTime")
    val startTime: String?,
    @SerializedName("endTime")
    val endTime: String?,
    @SerializedName("isRecurring")
    val isRecurring: Boolean?,
    @SerializedName("sessionType")
    val sessionType: String?,
    @SerializedName("classId")
    val classId: Int?,
    @SerializedName("subjectId")
    val subjectId: Int?,
)
