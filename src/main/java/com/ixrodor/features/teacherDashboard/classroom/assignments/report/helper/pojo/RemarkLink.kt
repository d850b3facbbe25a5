/*
 * Carries one remark link's label, name and type from JSON; any missing key leaves null.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo

import com.google.gson.annotations.SerializedName

data class RemarkLink(
    @SerializedName("label") val label: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("type") val type: String?
)
