package com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.submitAnnouncement.helper

import com.google.gson.annotations.SerializedName

/**
 * Reply to an announcement attachment upload: the stored file's url.
 */
data class AnnouncementLinkPojo(
    @SerializedName("fileUrl")
    val fileUrl: String?
)
