/*
 * Defines the Gson request body for a general announcement. It carries the message, target
 * classes, grades or group, receivers, files under "announcementFileV2", end time with timezone,
 * and availability. It has the consent body's fields without the consent ones, plus an id.
 */
package com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.helper.pojos

import androidx.compose.runtime.internal.StabilityInferred

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName
import com.ixrodor.features.teacherDashboard.announcement.helper.pojos.TeacherAnnouncementFilePojo

import java.io.Serializable

/**
 * id and classGradeIds default to null, so callers may leave them out, and id can be set after
 * construction. With Gson's default settings, null fields are left out of the written JSON.
 */
@Keep
@StabilityInferred(parameters = 0)
data class AnnouncementSubmitGeneralPojo(
    @SerializedName("message")
    val message: String?,

    @SerializedName("classIds")
    private val classIds: List<Int>?,

    @SerializedName("classGradeIds")
    private val classGradeIds: List<Int>? = null,

    @SerializedName("schoolId")
    private val schoolId: Int?,

    @SerializedName("announcementFileV2")
    val announcementFile: List<TeacherAnnouncementFilePojo>?,

    @SerializedName("announcementEndDateTimeUTC")
    private val announcementEndDateTimeUTC: String?,

    @SerializedName("timezone")
    private val timezone: String?,

    @SerializedName("announcementToGroupId")
    private val announcementToGroupId: Int?,

    @SerializedName("announcementReceivers")
    val announcementReceivers: List<String>?,

    @SerializedName("availableAt")
    private val availableAt: String?,

    @SerializedName("isAvailable")
    private val isAvailable: Boolean?,

    @SerializedName("id")
    var id: Int? = null
): Serializable
