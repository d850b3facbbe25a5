/*
 * Holds one group entry that Gson fills from the JSON keys given in SerializedName, and can be put
 * in a Bundle through Parcelize; no getter exposes groupName, roleNames or id.
 */
package com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.helper.pojos

import android.os.Parcelable

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class AnnouncementToGroupsItemPojo(
    @SerializedName("groupName") private var groupName: String?,
    @SerializedName("displayName") private var displayName: String?,
    @SerializedName("roleNames") private var roleNames: String?,
    @SerializedName("id") private var id: Int?
): Parcelable {
    /**
     * Returns null when the JSON had no displayName, so name below is then null too.
     */
    fun getDisplayName(): String? = displayName

    /** The label the class-type dropdown lists (the display name). */
    val name: String? get() = displayName
}
