/*
 * Holds one Gson-mapped record of topic, video, chapter and subject identifiers with titles; every
 * field is nullable, so any key missing from the JSON stays null.
 */
package com.ixrodor.features.dashboard.taskList.todayTask.helpers.pojos

import com.google.gson.annotations.SerializedName

data class ServiceIdPojo(
    @SerializedName("topicId")
    private val topicId: Int?,
    @SerializedName("videoId")
    private val videoId: String?,
    @SerializedName("chapterId")
    private val chapterId: Int?,
    @SerializedName("subjectId")
    private val subjectId: Int?,
    @SerializedName("videoTitle")
    private val videoTitle: String?,
    @SerializedName("subjectName")
    private val subjectName: String?,
)
