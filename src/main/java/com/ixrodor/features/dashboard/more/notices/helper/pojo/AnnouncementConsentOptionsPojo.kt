/*
 * Carries one option a consent announcement offers, filled by Gson from the matching JSON keys;
 * defaultSelected stays null when the key is missing.
 */
package com.ixrodor.features.dashboard.more.notices.helper.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One answer a consent announcement offers.
 */
@Keep
data class AnnouncementConsentOptionsPojo(
    @Expose
    @SerializedName("announcementId")
    val announcementId: Int?,
    @Expose
    @SerializedName("optionId")
    val optionId: Int?,
    @Expose
    @SerializedName("text")
    val text: String?,
    @Expose
    @SerializedName("defaultSelected")
    val defaultSelected: Boolean? = null
) {
    /**
     * Both accessors return the stored values unchanged, so a null id stays null.
     */
    fun announcementId(): Int? = announcementId

    fun optionId(): Int? = optionId
}
