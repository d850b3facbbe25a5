package com.ixrodor.features.teacherDashboard.announcement.fullReport.helper.pojos

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName

/**
 * One consent choice. Either field is null when its key is absent.
 */
@Keep
data class ConsentOptionPojo(
    @SerializedName("consentOption")
    val consentOption: String?,
    @SerializedName("announcementConsentOptionId")
    val announcementConsentOptionId: Int?
) {
    /** The option's label, under the name the new full-report screen reads. */
    val title: String? get() = consentOption
}
