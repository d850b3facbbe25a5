/*
 * Maps a JSON reply carrying a message, success flag, numeric user id, nickname and username onto
 * nullable fields.
 */
package com.ixrodor.chatroom.feature.chatroom.friendList.helper.pojos

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a key missing from the reply leaves its field null.
 */
@Keep
data class FriendListResponsePojo(
    @field:SerializedName("msg")
    var msg: String? = null,

    @field:SerializedName("nickname")
    var nickname: String? = null,

    @field:SerializedName("success")
    var success: Boolean? = null,

    @field:SerializedName("userId")
    var userId: Int? = null,

    @field:SerializedName("username")
    var username: String? = null
)
