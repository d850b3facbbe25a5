/*
 * Models one assignment as Gson reads it from JSON. Every property is a nullable var that defaults
 * to null, so a missing key leaves a gap instead of failing.
 */
package com.ixrodor.features.teacherDashboard.home.taskList.helper

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Assignment(
    @SerializedName("assignmentId")
    var id:String?=null,
    @SerializedName("id")
    var submissionId:String?=null,
    @SerializedName("classId")
    var classId: Int?=null,
    @SerializedName("className")
    var className: String?=null,
    @SerializedName("createdAt")
    var createdAt: String?=null,
    @SerializedName("deadline")
    var deadline: String?=null,
    @SerializedName("description")
    var description: String?=null,
    @SerializedName("serviceType")
    var serviceType: String?=null,
    @SerializedName("subjectId")
    var subjectId: Int?=null,
    @SerializedName("subjectName")
    var subjectName: String?=null,
    @SerializedName("timeZone")
    var timeZone: String?=null,
    @SerializedName("timeZoneAbr")
    var timeZoneAbr: String?=null,
    @SerializedName("title")
    var title: String?=null,
    @SerializedName("isSubmitted")
    var isSubmitted: Boolean?=null,
    @SerializedName("status")
    var status: String?=null
)
