/*
 * Holds a user's chat profile as Gson reads it from JSON, with one key per property; any key
 * absent from the payload leaves its property at the null default.
 */
package com.ixrodor.chatroom.feature.chatroom.helper.pojo

import androidx.annotation.Keep
import androidx.compose.runtime.Immutable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Buddies and ignored users share the Buddy type, so both lists carry entries of the same shape.
 */
@Keep
@Immutable
data class GetUserChatDetailsPojo(
    @SerializedName("active")
    var active: Boolean? = null,
    @SerializedName("buddyList")
    var buddyList: List<Buddy>? = null,
    @SerializedName("channelList")
    var channelList: List<Channel>? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("ignoreList")
    var ignoreList: List<Buddy>? = null,
    @SerializedName("userId")
    var userId: String? = null,
    @SerializedName("userName")
    var userName: String? = null,
    @SerializedName("nickName")
    var nickName: String? = null,
    @SerializedName("photoUrl")
    var photoUrl: String? = null,
) : Serializable
