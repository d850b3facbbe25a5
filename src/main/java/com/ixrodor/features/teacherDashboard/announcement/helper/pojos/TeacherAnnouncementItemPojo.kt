/*
 * Holds one teacher announcement as read from JSON by Gson, with each @SerializedName key mapping
 * a payload field onto a property. Every property is nullable and defaults to null, so a key
 * missing from the payload leaves that property null. Consent options, files, grades, classes, the
 * school and a signed cookie each have their own nested type. Implementing Serializable lets
 * instances go through Java serialization, which succeeds only if the nested types are
 * serializable too.
 */
package com.ixrodor.features.teacherDashboard.announcement.helper.pojos

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
data class TeacherAnnouncementItemPojo(

    @SerializedName("announcementConsentOptions")
    var announcementConsentOptions: List<TeacherAnnouncementConsentOptionPojo>? = null,

    @SerializedName("announcementCreatedDateTime")
    var announcementCreatedDateTime: String? = null,

    @SerializedName("announcementEndDateTimeUTC")
    var announcementEndDateTimeUTC: String? = null,

    @SerializedName("announcementFiles")
    var announcementFiles: List<TeacherAnnouncementFilePojo>? = null,

    @SerializedName("announcementId")
    var announcementId: Int? = null,

    @SerializedName("announcementReceivers")
    var announcementReceivers: String? = null,

    @SerializedName("announcementToGroup")
    var announcementToGroup: String? = null,

    @SerializedName("announcementType")
    var announcementType: String? = null,

    @SerializedName("availableAt")
    var availableAt: String? = null,

    @SerializedName("classGrades")
    var classGrades: List<TeacherAnnouncementGradePojo>? = null,

    @SerializedName("classes")
    var classes: List<TeacherAnnouncementClassPojo>? = null,

    @SerializedName("creatorDesignation")
    var creatorDesignation: String? = null,

    @SerializedName("creatorName")
    var creatorName: String? = null,

    @SerializedName("creatorUserId")
    var creatorUserId: Int? = null,

    @SerializedName("hasAnnouncementEnded")
    var hasAnnouncementEnded: Boolean? = null,

    @SerializedName("isAvailable")
    var isAvailable: Boolean? = null,

    @SerializedName("isCreatedByIntel")
    var isCreatedByIntel: Boolean? = null,

    @SerializedName("isEditable")
    var isEditable: Boolean? = null,

    @SerializedName("isPublished")
    var isPublished: Boolean? = null,

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("school")
    var school: TeacherAnnouncementSchoolPojo? = null,

    @SerializedName("signedCookie")
    var signedCookie: AnnouncementSignedCookie? = null,

    @SerializedName("timezone")
    var timezone: String? = null

): Serializable
