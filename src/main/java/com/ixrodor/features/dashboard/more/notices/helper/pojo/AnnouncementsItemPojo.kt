/*
 * Describes one announcement as Gson reads it from JSON, with each property bound to its JSON key
 * by @SerializedName. Nearly every field is nullable, so a key missing from the payload leaves
 * that field null. The file list and the consent-option list are declared as non-null lists of
 * TeacherAnnouncementFilePojo and AnnouncementConsentOptionsPojo.
 */
package com.ixrodor.features.dashboard.more.notices.helper.pojo

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName
import com.ixrodor.features.teacherDashboard.announcement.helper.pojos.AnnouncementSignedCookie
import com.ixrodor.features.teacherDashboard.announcement.helper.pojos.TeacherAnnouncementFilePojo

/**
 * Dates such as announcementCreatedDateTime and announcementEndDateTimeUTC stay raw strings, with
 * timezone kept apart, so callers must parse them. The flags hasAnnouncementEnded and isEditable
 * are Boolean?, so a missing key gives null rather than false.
 */
@Keep
data class AnnouncementsItemPojo(
    @SerializedName("announcementId")
    val announcementId: Int?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("hasAnnouncementEnded")
    val hasAnnouncementEnded: Boolean?,
    @SerializedName("creatorUserId")
    val creatorUserId: Int?,
    @SerializedName("creatorName")
    val creatorName: String?,
    @SerializedName("creatorDesignation")
    val creatorDesignation: String?,
    @SerializedName("announcementCreatedDateTime")
    val announcementCreatedDateTime: String?,
    @SerializedName("announcementType")
    val announcementType: String?,
    @SerializedName("announcementToGroup")
    val announcementToGroup: String?,
    @SerializedName("announcementReceivers")
    val announcementReceivers: String?,
    @SerializedName("announcementEndDateTimeUTC")
    val announcementEndDateTimeUTC: String?,
    @SerializedName("timezone")
    val timezone: String?,
    @SerializedName("isEditable")
    val isEditable: Boolean?,
    @SerializedName("announcementFiles")
    val announcementFiles: List<TeacherAnnouncementFilePojo>,
    @SerializedName("announcementConsentOptions")
    val announcementConsentOptions: List<AnnouncementConsentOptionsPojo>,
    @SerializedName("availableAt")
    val availableAt: String?,
    @SerializedName("signedCookie")
    val signedCookie: AnnouncementSignedCookie?
)
