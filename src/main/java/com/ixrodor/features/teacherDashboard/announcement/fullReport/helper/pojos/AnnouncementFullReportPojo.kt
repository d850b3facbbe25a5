/*
 * Gson builds one announcement's full report from JSON through the @SerializedName keys. Every
 * field is nullable, so any key missing from the JSON leaves its field null. The user and
 * consent-option lists hold the other classes in this package, and their elements may also be
 * null. The getters below only forward to fields and keep no state of their own.
 */
package com.ixrodor.features.teacherDashboard.announcement.fullReport.helper.pojos

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AnnouncementFullReportPojo(
    @SerializedName("announcementId")
    val announcementId: Int?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("hasAnnouncementEnded")
    val hasAnnouncementEnded: Boolean?,
    @SerializedName("announcementReceivers")
    val announcementReceivers: String?,
    @SerializedName("announcementEndDateTimeUTC")
    val announcementEndDateTimeUTC: String?,
    @SerializedName("timezone")
    val timezone: String?,
    @SerializedName("announcementUsers")
    val announcementUsers: List<AnnouncementUserPojo?>?,
    @SerializedName("consentOptions")
    val consentOptions: List<ConsentOptionPojo?>?,
    @SerializedName("announcementStartDateTimeUTC")
    val announcementStartDateTimeUTC: String?,
    @SerializedName("creatorFullName")
    val creatorFullName: String?,
    @SerializedName("designation")
    val designation: String?,
    @SerializedName("classes")
    val classes: List<String?>?,
    @SerializedName("classGrades")
    val classGrades: List<Any?>?
) {
    // The names the new full-report screen reads, over the fields of this response.
    val startDate: String? get() = announcementStartDateTimeUTC
    /**
     * Each getter reads its field on every call, so a copy() that changes a field also changes
     * what the matching getter returns.
     */
    val endDate: String? get() = announcementEndDateTimeUTC
    val users: List<AnnouncementUserPojo?>? get() = announcementUsers
    val senderName: String? get() = creatorFullName
    val senderRole: String? get() = designation
    val sentTo: String? get() = announcementReceivers
    /**
     * The teachers getter returns the classes list unchanged, and students returns classGrades,
     * whose elements stay untyped.
     */
    val teachers: List<String?>? get() = classes
    val students: List<Any?>? get() = classGrades
}
