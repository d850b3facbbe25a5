/*
 * Holds one student's entry in an assignment report, read from JSON through Gson, with each
 * property bound to the key named in its SerializedName annotation. Every property is nullable and
 * defaults to null, so a key absent from the JSON leaves that property null. Implementing
 * Serializable lets instances go through Java serialization.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo

import com.google.gson.annotations.SerializedName
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AssignmentsLinksPojo
import java.io.Serializable
import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its members, which Gson
 * reaches by reflection.
 */
@Keep
data class UnpublishedReportsPojo(

    @SerializedName("grade")
    var grade: Double? = null,

    @SerializedName("id")
    var id: String? = null,

    @SerializedName("isDeadlineMissed")
    var isDeadlineMissed: Boolean? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("profileUrl")
    var profileUrl: String? = null,

    @SerializedName("publishedStatus")
    var publishedStatus: String? = null,

    @SerializedName("submissionLinks")
    var submissionLinks: List<AssignmentsLinksPojo>? = null,

    @SerializedName("teacherRemarkLinks")
    var teacherRemarkLinks: List<AssignmentsLinksPojo>? = null,

    @SerializedName("teacherRemarks")
    var teacherRemarks: String? = null,

    @SerializedName("unpublishedCount")
    var unpublishedCount: Int? = null,

    @SerializedName("userId")
    var userId: Int? = null,

    @SerializedName("submittedAt")
    var submittedAt: String? = null,

    @SerializedName("isOfflineSubmission")
    var isOfflineSubmission: Boolean? = null,

    ) : Serializable
