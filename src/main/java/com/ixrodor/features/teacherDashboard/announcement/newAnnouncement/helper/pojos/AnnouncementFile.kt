package com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.helper.pojos

import androidx.compose.runtime.internal.StabilityInferred

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName

@Keep
@StabilityInferred(parameters = 0)
data class AnnouncementFile(
    @SerializedName("announcementFileTitle")
    private var announcementFileTitle: String?,
    @SerializedName("announcementFileUrl")
    private var announcementFileUrl: String?,
    @SerializedName("fileType")
    private var fileType: String?,
) {
    /** The title and the signed upload address, under the names the AWS upload reads. */
    val fileTitle: String? get() = announcementFileTitle
    val fileSignedUrl: String? get() = announcementFileUrl
}
