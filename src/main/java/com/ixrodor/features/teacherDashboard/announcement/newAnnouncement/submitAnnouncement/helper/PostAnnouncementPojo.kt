package com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.submitAnnouncement.helper

import com.google.gson.annotations.SerializedName
import com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.helper.pojos.AnnouncementFile

/**
 * One entry of the reply to a new or updated announcement. file lists the server's entries for the
 * attached files (name and signed upload url); the presenter pairs them with the form's local files.
 */
data class PostAnnouncementPojo(
    @SerializedName("file")
    val file: List<AnnouncementFile>?
)
