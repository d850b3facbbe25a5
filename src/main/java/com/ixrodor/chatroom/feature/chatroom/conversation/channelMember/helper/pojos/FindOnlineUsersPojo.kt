/*
 * Splits users into an online list and an offline list of OnlineUser, which Gson reads from keys
 * of the same names.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos

import androidx.annotation.Keep
import androidx.compose.runtime.Immutable
import com.google.gson.annotations.SerializedName

@Keep
@Immutable
data class FindOnlineUsersPojo(
    @SerializedName("offlineUsers")
    var offlineUsers: List<OnlineUser>? = null,
    @SerializedName("onlineUsers")
    var onlineUsers: List<OnlineUser>? = null,
)
