/*
 * Holds one user from a search response, read by Gson through the serialized names.
 */
package com.ixrodor.chatroom.feature.chatroom.createChannel.addMember.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so existsInChannel stays true when the JSON omits it.
 */
@Keep
data class SearchUserPojo(
    @SerializedName("username")
    var username: String? = null,
    @SerializedName("nickname")
    var nickname: String? = null,
    @SerializedName("userId")
    var userId: String? = null,
    @SerializedName("existsInChannel")
    var existsInChannel: Boolean? = true,
)
