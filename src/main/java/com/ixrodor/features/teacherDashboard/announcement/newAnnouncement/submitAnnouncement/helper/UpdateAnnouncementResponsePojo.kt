/*
 * Holds the server's reply to an announcement update as Gson reads it from JSON. Each field is
 * filled from the key named in its @SerializedName annotation. Every field is nullable, so a key
 * missing from the reply leaves its field null. Dates and times stay raw strings and are not
 * parsed here.
 */
package com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.submitAnnouncement.helper

import com.google.gson.annotations.SerializedName
import com.ixrodor.features.teacherDashboard.announcement.helper.pojos.AnnouncementToGroup
import com.ixrodor.features.teacherDashboard.announcement.helper.pojos.AnnouncementType

/**
 * The nested announcementType and announcementToGroup objects arrive next to their own ids, and
 * nothing here checks that the two agree. As a data class it gets equals, hashCode, copy and
 * toString over all fields.
 */
data class UpdateAnnouncementResponsePojo(
    @SerializedName("message")
    val message: String?,
    @SerializedName("hasAnnouncementEnded")
    val hasAnnouncementEnded: Boolean?,
    @SerializedName("announcementTypeId")
    val announcementTypeId: Int?,
    @SerializedName("announcementType")
    val announcementType: AnnouncementType?,
    @SerializedName("announcementToGroupId")
    val announcementToGroupId: Int?,
    @SerializedName("announcementToGroup")
    val announcementToGroup: AnnouncementToGroup?,
    @SerializedName("announcementReceivers")
    val announcementReceivers: String?,
    @SerializedName("announcementEndDateTimeUTC")
    val announcementEndDateTimeUTC: String?,
    @SerializedName("timezone")
    val timezone: String?,
    @SerializedName("publishDateTimeUTC")
    val publishDateTimeUTC: String?,
    @SerializedName("isPublished")
    val isPublished: Boolean?,
    @SerializedName("isNotified")
    val isNotified: Boolean?,
    @SerializedName("isDeleted")
    val isDeleted: Boolean?,
    @SerializedName("deleterUserId")
    val deleterUserId: Int?,
    @SerializedName("deletionTime")
    val deletionTime: String?,
    @SerializedName("lastModificationTime")
    val lastModificationTime: String?,
    @SerializedName("lastModifierUserId")
    val lastModifierUserId: Int?,
    @SerializedName("creationTime")
    val creationTime: String?,
    @SerializedName("creatorUserId")
    val creatorUserId: Int?,
    @SerializedName("id")
    val id: Int?
)
