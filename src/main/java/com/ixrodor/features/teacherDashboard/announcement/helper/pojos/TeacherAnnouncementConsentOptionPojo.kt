/*
 * Carries one selectable consent option of an announcement; as a data class, its equals, hashCode,
 * toString and copy come from its four nullable properties, which all default to null.
 */
package com.ixrodor.features.teacherDashboard.announcement.helper.pojos

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
data class TeacherAnnouncementConsentOptionPojo(
    @SerializedName("announcementConsentOptionId")
    var announcementConsentOptionId:Int? = null,

    @SerializedName("announcementId")
    var announcementId:Int? = null,

    @SerializedName("consentOption")
    var consentOption: String? = null,

    @SerializedName("isSelected")
    var isSelected: Boolean? = null
) : Serializable
