/*
 * Gson-mapped file record holding a name, a URL and a signed URL, each nullable when absent.
 */
package com.ixrodor.features.teacherDashboard.classroom.helper

import com.google.gson.annotations.SerializedName

data class AssignmentFile (

  @SerializedName("fileName") val fileName : String?,
  @SerializedName("fileUrl") val fileUrl : String?,
  @SerializedName("fileSignedUrl") val fileSignedUrl : String?
)
