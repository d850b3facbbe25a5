/*
 * Defines the Gson request body for a consent announcement: the general announcement fields plus
 * the consent options and their creation date. Attached files map to the key "announcementFileV2".
 * It implements Serializable, so Java serialization works only if TeacherAnnouncementFilePojo and
 * the other nested values are serializable too.
 */
package com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.helper.pojos

import androidx.compose.runtime.internal.StabilityInferred

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName
import com.ixrodor.features.teacherDashboard.announcement.helper.pojos.TeacherAnnouncementFilePojo

import java.io.Serializable

/**
 * Gson reads and writes private fields by reflection, so making a property private does not drop
 * it from the JSON. classGradeIds is the only mutable field, and it defaults to null.
 */
@Keep
@StabilityInferred(parameters = 0)
data class AnnouncementSubmitConsentPojo(
    @SerializedName("consentOption")
    val consentOption: List<String>?,

    @SerializedName("consentCreatedDate")
    private val consentCreatedDate: String?,

    @SerializedName("message")
    val message: String?,

    @SerializedName("classIds")
    private val classIds: List<Int>?,

    @SerializedName("classGradeIds")
    private var classGradeIds: List<Int>? = null,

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
    private val isAvailable: Boolean?
): Serializable
