/*
 * Gson-mapped record that ties an assignment id to its link list and a class; the JSON key classId
 * fills the property named id.
 */
package com.ixrodor.features.teacherDashboard.classroom.helper

import com.google.gson.annotations.SerializedName
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AssignmentsLinksPojo

data class AssignmentClasses (

  @SerializedName("assignmentId") val assignmentId : String?,
  @SerializedName("assignmentLink") val assignmentLink : List<AssignmentsLinksPojo>?,
  @SerializedName("classId") val id : Int?
)
