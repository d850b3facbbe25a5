/*
 * Gson fills one receiver row of the full report from JSON through the @SerializedName keys, and
 * any absent key stays null. Because responseForFullname is typed Any?, it holds whatever JSON
 * shape arrives, such as a string, number, map or list.
 */
package com.ixrodor.features.teacherDashboard.announcement.fullReport.helper.pojos

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AnnouncementUserPojo(
    @SerializedName("fullName")
    val fullName: String?,
    @SerializedName("photoUrl")
    val photoUrl: String?,
    @SerializedName("responseForFullname")
    val responseForFullname: Any?,
    @SerializedName("announcementConsentOption")
    val announcementConsentOption: String?,
    @SerializedName("announcementReceiverRole")
    val announcementReceiverRole: String?,
    @SerializedName("studentUserId")
    val studentUserId: Int?
) {
    /** The consent the user chose, under the name the new full-report screen reads. */
    val consent: String? get() = announcementConsentOption
}
