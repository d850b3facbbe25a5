/*
 * Holds one submission activity as parsed from JSON by Gson. Every field is a nullable var
 * defaulting to null, so a key missing from the response simply leaves that property null.
 * @SerializedName ties each property to its JSON key, and @Keep stops code shrinking from
 * stripping or renaming the class.
 */
package com.ixrodor.features.dashboard.classroom.assignments.details.history.helper.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AssignmentsLinksPojo

/**
 * marks is a Double but fullMarks is a String, so comparing or displaying them together needs a
 * conversion. serviceSubmission is typed Any?, so Gson fills it with generic maps, lists or
 * primitives.
 */
@Keep
data class SubmissionActivitiesPojo(

    @SerializedName("id")
    var id: String? = null,

    @SerializedName("submissionId")
    var submissionId: String? = null,

    @SerializedName("userId")
    var userId: Int? = null,

    @SerializedName("isPublished")
    var isPublished: Boolean? = null,

    @SerializedName("remarks")
    var remarks: String? = null,

    @SerializedName("gradeReceived")
    var gradeReceived: Boolean? = null,

    @SerializedName("marks")
    var marks: Double? = null,

    @SerializedName("publisionStatus")
    var publisionStatus: String? = null,

    @SerializedName("isOfflineSubmission")
    var isOfflineSubmission: Boolean? = null,

    @SerializedName("serviceSubmission")
    var serviceSubmission: Any? = null,

    @SerializedName("richTextAssignment")
    var richTextAssignment: String? = null,

    @SerializedName("fullMarks")
    var fullMarks: String? = null,

    @SerializedName("role")
    var role: String? = null,

    @SerializedName("createdAt")
    var createdAt: String? = null,

    @SerializedName("files")
    var files: List<AssignmentsLinksPojo>? = null,

    @SerializedName("serviceType")
    var serviceType: String? = null,

    @SerializedName("userName")
    var userName: String? = null
)
