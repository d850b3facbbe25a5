/*
 * Holds the fields of an assignment request as nullable properties, each defaulting to null so an
 * instance can start empty and be filled in step by step. Gson writes each property under the JSON
 * key in its SerializedName annotation, and by default it leaves null properties out of the
 * output.
 */
package com.ixrodor.features.teacherDashboard.classroom.helper

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AssignmentsLinksPojo
import java.io.Serializable

/**
 * The data class derives equals, hashCode, copy and toString from all fifteen constructor
 * properties, and Serializable lets an instance pass through Java serialization.
 */
@Keep
@StabilityInferred(parameters = 8)
data class UploadAssignmentDAO(
    @SerializedName("assignmentLink") var assignmentLink: List<AssignmentsLinksPojo>? = null,
    @SerializedName("assignmentClasses") var assignmentClasses: List<AssignmentClasses>? = null,
    @SerializedName("classes") var classes: List<String>? = null,
    @SerializedName("availableAt") var availableAt: String? = null,
    @SerializedName("deadline") var deadline: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("gradingTypeId") var gradingTypeId: String? = null,
    @SerializedName("isScheduled") var isScheduled: Boolean? = null,
    @SerializedName("richTextAssignment") var richTextAssignment: Any? = null,
    @SerializedName("serviceData") var serviceData: Any? = null,
    @SerializedName("serviceType") var serviceType: String? = null,
    @SerializedName("timeZone") var timeZone: String? = null,
    @SerializedName("timeZoneAbr") var timeZoneAbr: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("classId") var classId: Int? = null,
) : Serializable
