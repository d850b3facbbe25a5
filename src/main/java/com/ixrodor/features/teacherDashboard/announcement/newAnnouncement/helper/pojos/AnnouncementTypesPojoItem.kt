/*
 * Holds one announcement type parsed by Gson and made Parcelable; name is public, while
 * displayName is read only through getDisplayName.
 */
package com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.helper.pojos

import android.os.Parcelable

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class AnnouncementTypesPojoItem(
    @SerializedName("name") val name: String?,
    @SerializedName("displayName") private val displayName: String?,
    @SerializedName("id") private val id: Int?
): Parcelable {
    /**
     * Yields null if displayName was absent in the JSON.
     */
    fun getDisplayName(): String? = displayName
}
