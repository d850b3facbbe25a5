/*
 * Describes one assignment as Gson maps it, with deadline, status and identifiers kept as raw
 * strings, unparsed.
 */
package com.ixrodor.features.dashboard.taskList.todayTask.helpers.pojos

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these private fields by reflection; serviceId has untyped elements, so nested objects
 * arrive as Gson's generic maps and numbers as doubles.
 */
data class TaskAssignmentPojo(
    @SerializedName("id")
    private val id: String?,
    @SerializedName("classId")
    private val classId: Int?,
    @SerializedName("subjectId")
    private val subjectId: Int?,
    @SerializedName("deadline")
    private val deadline: String?,
    @SerializedName("serviceType")
    private val serviceType: String?,
    @SerializedName("serviceId")
    private val serviceId: ArrayList<Any?>,
    @SerializedName("status")
    private val status: String?,
    @SerializedName("assignmentId")
    private val assignmentId: String?,
    @SerializedName("title")
    private val title: String?,
    @SerializedName("isSubmitted")
    private val isSubmitted: Boolean?,
    @SerializedName("className")
    private val className: String?,
)
