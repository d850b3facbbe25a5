/*
 * Describes one chat channel as Gson maps it from JSON: identity, names, type and access, creator,
 * participant, the user's role, a count, and flags for state, visibility, passcode and view mode.
 */
package com.ixrodor.chatroom.feature.chatroom.helper.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class Channel(
    @SerializedName("active")
    var active: Boolean? = null,
    @SerializedName("channelAccess")
    var channelAccess: String? = null,
    @SerializedName("channelType")
    var channelType: String? = null,
    @SerializedName("count")
    var count: Int? = null,
    @SerializedName("creator")
    var creator: Creator? = Creator(),
    @SerializedName("disabled")
    var disabled: Boolean? = null,
    @SerializedName("displayChannelName")
    var displayChannelName: String? = null,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("isHidden")
    var isHidden: Boolean? = null,
    @SerializedName("isIgnored")
    var isIgnored: Boolean? = null,
    @SerializedName("isPasscodeRequired")
    var isPasscodeRequired: Boolean? = null,
    @SerializedName("isUserCreatedChannel")
    var isUserCreatedChannel: Boolean? = null,
    @SerializedName("isViewMode")
    var isViewMode: Boolean? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("participant")
    var participant: String? = null,
    @SerializedName("participantName")
    var participantName: String? = null,
    @SerializedName("role")
    var role: String? = null
) : Serializable
