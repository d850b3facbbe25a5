/*
 * Holds one announcement receiver's name and id, which Gson fills from the keys "name" and "id".
 */
package com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.helper.pojos

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Keep
@StabilityInferred(parameters = 0)
@Parcelize
data class AnnouncementReceiverItemPojo(
    @SerializedName("name")
    val name: String?,

    @SerializedName("id")
    val id: Int?,
): Parcelable
