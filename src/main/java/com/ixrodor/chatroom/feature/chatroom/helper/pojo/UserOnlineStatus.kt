/*
 * Reports whether a user is online in a given channel.
 */
package com.ixrodor.chatroom.feature.chatroom.helper.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A missing isOnline key reads as false, but an explicit null can still leave it null.
 */
@Keep
data class UserOnlineStatus(
    @SerializedName("channelId")
    var channelId: String? = null,
    @SerializedName("isOnline")
    var isOnline: Boolean? = false,
    @SerializedName("userId")
    var userId: String? = null,
)
