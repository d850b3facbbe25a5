/*
 * Describes one user's identity, photo and roles, with Gson mapping each JSON key to a mutable
 * nullable string.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OfflineUser(
    @SerializedName("channelRole")
    var channelRole: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("nickname")
    var nickname: String? = null,
    @SerializedName("role")
    var role: String? = null,
    @SerializedName("userId")
    var userId: String? = null,
    @SerializedName("username")
    var username: String? = null,
    @SerializedName("photoUrl")
    var photoUrl: String? = null,
)
