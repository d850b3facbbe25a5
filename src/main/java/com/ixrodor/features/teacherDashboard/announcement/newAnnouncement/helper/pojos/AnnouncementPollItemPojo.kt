/*
 * Gson-mapped holder for one poll-limit value, read from the announcementConsentPollLimit key and
 * left null when that key is absent.
 */
package com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.helper.pojos

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AnnouncementPollItemPojo(
    @SerializedName("announcementConsentPollLimit")
    var announcementConsentPollLimit: Int? = null
)
