/*
 * Gson-mapped link record of label, name and type strings, any of which may be null.
 */
package com.ixrodor.features.teacherDashboard.classroom.helper

import com.google.gson.annotations.SerializedName

data class AssignmentLink (

  @SerializedName("label") val label : String?,
  @SerializedName("name") val name : String?,
  @SerializedName("type") val type : String?
)
