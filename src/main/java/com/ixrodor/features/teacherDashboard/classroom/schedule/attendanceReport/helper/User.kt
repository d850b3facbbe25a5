/*
 * Gson target for one attendance row: avatar, record id, manual flag, name and user id, all
 * nullable because Gson leaves absent keys null.
 */
package com.ixrodor.features.teacherDashboard.classroom.schedule.attendanceReport.helper

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("avatar") val avatar: String?,
    @SerializedName("id") val id: Int?,
    @SerializedName("isManual") val isManual: Boolean?,
    @SerializedName("name") val name: String?,
    @SerializedName("userId") val userId: Int?
)
