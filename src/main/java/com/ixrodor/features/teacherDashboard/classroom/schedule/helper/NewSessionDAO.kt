/*
 * Holds one scheduled session for Gson and Java serialization: its room, participants, times, time
 * zone, recurrence and attachments. Every property is nullable and defaults to null, so JSON that
 * omits a key leaves that property null, and each @SerializedName fixes the JSON key whatever the
 * Kotlin name. As a data class, its equals, hashCode and copy cover all nineteen properties.
 */
package com.ixrodor.features.teacherDashboard.classroom.schedule.helper

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class NewSessionDAO(
    @SerializedName("id")
    var id: String? = null,

    @SerializedName("roomId")
    var roomId: String? = null,

    @SerializedName("roomType")
    var roomType: String? = null,

    @SerializedName("participants")
    var participants: Participants? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("passCode")
    var passCode: String? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("sessionType")
    var sessionType: String? = null,

    @SerializedName("externalUri")
    var externalUri: String? = null,

    @SerializedName("startTime")
    var startTime: String? = null,

    @SerializedName("endTime")
    var endTime: String? = null,

    @SerializedName("endDate")
    var endDate: String? = null,

    @SerializedName("timeZoneAbr")
    var timeZoneAbr: String? = null,

    @SerializedName("timeZone")
    var timeZone: String? = null,

    @SerializedName("isRecurring")
    var isRecurring: Boolean? = null,

    @SerializedName("singleRecurringSessionEdit")
    var singleRecurringSessionEdit: Boolean? = null,

    @SerializedName("recurring")
    var recurring: List<Int>? = null,

    @SerializedName("sessionDescription")
    var sessionDescription: String? = null,

    @SerializedName("sessionAttachmentDetails")
    var sessionAttachmentDetails: List<SessionAttachmentDetailsDAO>? = null,
) : Serializable
