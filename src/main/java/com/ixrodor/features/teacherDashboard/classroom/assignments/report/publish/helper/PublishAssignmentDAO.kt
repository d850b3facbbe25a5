/*
 * Holds the fields of a publish-assignment request. Each SerializedName key matches its property,
 * so Gson keeps these JSON names even if a property is renamed, and every field may be null.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report.publish.helper

import com.google.gson.annotations.SerializedName

data class PublishAssignmentDAO(

    @SerializedName("assignmentId") var assignmentId: String? = null,
    @SerializedName("classId") var classId: String? = null,
    @SerializedName("subjectId") var subjectId: String? = null,
    @SerializedName("submission") var submission: List<String> ?=null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("userIds") var userIds: List<Int>? = null


)
