/*
 * Carries one link's attribute name, label, name and type from JSON; a missing key leaves that
 * field null.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo

import com.google.gson.annotations.SerializedName

data class Link(
    @SerializedName("attributeName") val attributeName: String?,
    @SerializedName("label") val label: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("type") val type: String?
)
