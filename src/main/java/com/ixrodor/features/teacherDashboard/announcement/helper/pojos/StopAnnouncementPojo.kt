/*
 * Holds one announcement object read from JSON by Gson: twenty nullable fields, each bound by
 * @SerializedName to a JSON key and filled through reflection, so a key missing from the JSON
 * leaves its field null. Timestamps stay as the raw JSON text and are not parsed here. equals,
 * hashCode and toString all cover the same twenty fields in the same order, so two instances read
 * from identical JSON compare equal and hash alike.
 */
package com.ixrodor.features.teacherDashboard.announcement.helper.pojos

import com.google.gson.annotations.SerializedName

class StopAnnouncementPojo {

    /**
     * Every field is mutable and defaults to null, so Gson can leave any key it does not find
     * untouched.
     */
    @SerializedName("message")
    private var message: String? = null

    @SerializedName("hasAnnouncementEnded")
    private var hasAnnouncementEnded: Boolean? = null

    @SerializedName("announcementTypeId")
    private var announcementTypeId: Int? = null

    /**
     * The nested objects are compared and hashed through their own equals and hashCode, so their
     * equality rules carry over into this class.
     */
    @SerializedName("announcementType")
    private var announcementType: AnnouncementType? = null

    @SerializedName("announcementToGroupId")
    private var announcementToGroupId: Int? = null

    @SerializedName("announcementToGroup")
    private var announcementToGroup: AnnouncementToGroup? = null

    @SerializedName("announcementReceivers")
    private var announcementReceivers: String? = null

    /**
     * The UTC and time fields keep the JSON text as given; timezone is stored beside them, but
     * nothing here combines the two.
     */
    @SerializedName("announcementEndDateTimeUTC")
    private var announcementEndDateTimeUTC: String? = null

    @SerializedName("timezone")
    private var timezone: String? = null

    @SerializedName("publishDateTimeUTC")
    private var publishDateTimeUTC: String? = null

    @SerializedName("isPublished")
    private var isPublished: Boolean? = null

    @SerializedName("isNotified")
    private var isNotified: Boolean? = null

    @SerializedName("isDeleted")
    private var isDeleted: Boolean? = null

    @SerializedName("deleterUserId")
    private var deleterUserId: Int? = null

    @SerializedName("deletionTime")
    private var deletionTime: String? = null

    @SerializedName("lastModificationTime")
    private var lastModificationTime: String? = null

    @SerializedName("lastModifierUserId")
    private var lastModifierUserId: Int? = null

    @SerializedName("creationTime")
    private var creationTime: String? = null

    @SerializedName("creatorUserId")
    private var creatorUserId: Int? = null

    @SerializedName("id")
    private var id: Int? = null

    /**
     * Compares field by field; Kotlin's != on nullable values treats two nulls as equal and a null
     * against a value as different, and the first mismatch returns false without checking the
     * rest.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Uses an is-check, so an instance of a subclass can also pass this step.
        if (other !is StopAnnouncementPojo) return false

        if (message != other.message) return false
        if (hasAnnouncementEnded != other.hasAnnouncementEnded) return false
        if (announcementTypeId != other.announcementTypeId) return false
        if (announcementType != other.announcementType) return false
        if (announcementToGroupId != other.announcementToGroupId) return false
        if (announcementToGroup != other.announcementToGroup) return false
        if (announcementReceivers != other.announcementReceivers) return false
        if (announcementEndDateTimeUTC != other.announcementEndDateTimeUTC) return false
        if (timezone != other.timezone) return false
        if (publishDateTimeUTC != other.publishDateTimeUTC) return false
        if (isPublished != other.isPublished) return false
        if (isNotified != other.isNotified) return false
        if (isDeleted != other.isDeleted) return false
        if (deleterUserId != other.deleterUserId) return false
        if (deletionTime != other.deletionTime) return false
        if (lastModificationTime != other.lastModificationTime) return false
        if (lastModifierUserId != other.lastModifierUserId) return false
        if (creationTime != other.creationTime) return false
        if (creatorUserId != other.creatorUserId) return false
        if (id != other.id) return false

        return true
    }

    /**
     * Folds each field into a running total with the factor 31, adding 0 for a null; with message
     * null, hasAnnouncementEnded true (Boolean hash 1231) and announcementTypeId 5, the first
     * three steps give 0, 1231 and 31*1231+5 = 38166.
     */
    override fun hashCode(): Int {
        var result = message?.hashCode() ?: 0
        // Int arithmetic wraps on overflow, which only scrambles the hash and never throws.
        result = 31 * result + (hasAnnouncementEnded?.hashCode() ?: 0)
        result = 31 * result + (announcementTypeId?.hashCode() ?: 0)
        result = 31 * result + (announcementType?.hashCode() ?: 0)
        result = 31 * result + (announcementToGroupId?.hashCode() ?: 0)
        result = 31 * result + (announcementToGroup?.hashCode() ?: 0)
        result = 31 * result + (announcementReceivers?.hashCode() ?: 0)
        result = 31 * result + (announcementEndDateTimeUTC?.hashCode() ?: 0)
        result = 31 * result + (timezone?.hashCode() ?: 0)
        result = 31 * result + (publishDateTimeUTC?.hashCode() ?: 0)
        result = 31 * result + (isPublished?.hashCode() ?: 0)
        result = 31 * result + (isNotified?.hashCode() ?: 0)
        result = 31 * result + (isDeleted?.hashCode() ?: 0)
        result = 31 * result + (deleterUserId?.hashCode() ?: 0)
        result = 31 * result + (deletionTime?.hashCode() ?: 0)
        result = 31 * result + (lastModificationTime?.hashCode() ?: 0)
        result = 31 * result + (lastModifierUserId?.hashCode() ?: 0)
        result = 31 * result + (creationTime?.hashCode() ?: 0)
        result = 31 * result + (creatorUserId?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints all twenty fields, with the nested objects shown through their own toString, so the
     * output can run long.
     */
    override fun toString(): String {
        return "StopAnnouncementPojo(message=$message, hasAnnouncementEnded=$hasAnnouncementEnded, announcementTypeId=$announcementTypeId, announcementType=$announcementType, announcementToGroupId=$announcementToGroupId, announcementToGroup=$announcementToGroup, announcementReceivers=$announcementReceivers, announcementEndDateTimeUTC=$announcementEndDateTimeUTC, timezone=$timezone, publishDateTimeUTC=$publishDateTimeUTC, isPublished=$isPublished, isNotified=$isNotified, isDeleted=$isDeleted, deleterUserId=$deleterUserId, deletionTime=$deletionTime, lastModificationTime=$lastModificationTime, lastModifierUserId=$lastModifierUserId, creationTime=$creationTime, creatorUserId=$creatorUserId, id=$id)"
    }

}
