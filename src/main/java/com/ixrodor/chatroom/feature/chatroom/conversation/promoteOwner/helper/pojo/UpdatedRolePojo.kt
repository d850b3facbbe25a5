/*
 * Gson payload for a role change in a channel; every field is nullable and has a default, so the
 * class can be built with no arguments.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.promoteOwner.helper.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UpdatedRolePojo(
    @SerializedName("channel")
    val channel: String? = "",
    @SerializedName("channelId")
    val channelId: String? = "",
    @SerializedName("isLeaveRequest")
    val isLeaveRequest: Boolean? = false,
    @SerializedName("role")
    val role: String? = "",
    @SerializedName("toUserId")
    val toUserId: String? = "",
    @SerializedName("userId")
    val userId: String? = ""
)
