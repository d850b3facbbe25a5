/*
 * Gson target for the report body: a total count plus two user lists, each left null when its key
 * is missing.
 */
package com.ixrodor.features.teacherDashboard.classroom.schedule.attendanceReport.helper

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("total") val total: Int?,
    @SerializedName("users") val users: List<User>?,
    @SerializedName("attendanceList") val attendanceList: List<User>?
)
