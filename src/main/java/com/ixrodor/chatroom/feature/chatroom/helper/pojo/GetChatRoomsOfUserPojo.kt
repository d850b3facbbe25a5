/*
 * Holds one chat room entry decoded from JSON, with each property bound to its JSON key by
 * @SerializedName. @Keep stops the class from being removed or renamed at shrink time.
 * Serializable lets an instance be written through Java serialization.
 */
package com.ixrodor.chatroom.feature.chatroom.helper.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable and has a default, so Kotlin also generates a no-argument
 * constructor. Gson uses it, which means keys missing from the JSON keep defaults such as false or
 * an empty blockedBy. A key given as JSON null still becomes null.
 */
@Keep
data class GetChatRoomsOfUserPojo(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("count") val count: Int? = null,
    @SerializedName("unreadCount") var unreadCount: Int? = null,
    @SerializedName("displayChannelName") var displayChannelName: String? = null,
    @SerializedName("channelType") val channelType: String? = null,
    @SerializedName("channelDescription") var channelDescription: String? = null,
    @SerializedName("active") val active: Boolean? = null,
    @SerializedName("disabled") val disabled: Boolean? = null,
    @SerializedName("creator") val creator: Creator? = null,
    @SerializedName("role") var role: String? = null,
    @SerializedName("isUserCreatedChannel") val isUserCreatedChannel: Boolean? = null,
    @SerializedName("isViewMode") var isViewMode: Boolean? = false,
    @SerializedName("isPasscodeRequired") val isPasscodeRequired: Boolean? = false,
    @SerializedName("channelAccess") var channelAccess: String? = null,
    @SerializedName("participant") val participant: String? = null,
    @SerializedName("participantName") var participantName: String? = null,
    @SerializedName("channelPicture") val channelPicture: String? = null,
    @SerializedName("isHidden") var isHidden: Boolean? = false,
    @SerializedName("isIgnored") var isIgnored: Boolean? = false,
    @SerializedName("isOnline") var isOnline: Boolean? = false,
    @SerializedName("blockedBy") var blockedBy: String? = ""
) : Serializable
