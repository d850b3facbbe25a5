package com.ixrodor.features.dashboard.more.notices.helper.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of submit-announcement-consent(-parent): the chosen option of a consent announcement; a
 * parent also names the child the answer is for.
 */
@Keep
data class AnnouncementConsentDAO(
    @Expose
    @SerializedName("announcementId")
    val announcementId: Int?,
    @Expose
    @SerializedName("optionId")
    val optionId: Int?,
    @Expose
    @SerializedName("childUserId")
    val childUserId: Int? = null
)
