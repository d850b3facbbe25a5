/*
 * Wraps a single announcementId for Gson under that JSON key. Two instances are equal exactly when
 * their ids match, including when both are null. A null id hashes to 0, and any other id uses
 * Int's own hash.
 */
package com.ixrodor.features.teacherDashboard.announcement.helper.pojos

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName

@Keep
class StopAnnouncementIdPojo (
    @SerializedName("announcementId")
    private var announcementId: Int?
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StopAnnouncementIdPojo) return false

        if (announcementId != other.announcementId) return false

        return true
    }

    override fun hashCode(): Int {
        return announcementId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "StopAnnouncementIdPojo(announcementId=$announcementId)"
    }

}
