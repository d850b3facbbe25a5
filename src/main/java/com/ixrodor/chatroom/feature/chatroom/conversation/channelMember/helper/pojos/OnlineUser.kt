/*
 * Holds one channel member as Gson reads it from JSON keys that match each field, and turns a list
 * of them into search-result objects that keep only username, nickname and userId.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.ixrodor.chatroom.feature.chatroom.createChannel.addMember.pojo.SearchUserPojo
import java.io.Serializable
import java.util.ArrayList

/**
 * Every parameter has a default, so a no-argument constructor exists and missing JSON keys leave
 * nulls, or false for the two flags.
 */
@Keep
data class OnlineUser(

    @SerializedName("id")
    val id: String? = null,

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

    @SerializedName("isOnline")
    var isOnline: Boolean? = false,

    @SerializedName("hasBlockedLoggedInUser")
    var hasBlockedLoggedInUser: Boolean? = false
) :
    Serializable


/**
 * Builds a new list in the same order, one entry per member; an empty input gives an empty list
 * and duplicates are kept.
 */
fun ArrayList<OnlineUser>.toSearchUserPojos(): ArrayList<SearchUserPojo> {
    val searchUserPojos = arrayListOf<SearchUserPojo>()
    this.forEach {
        // The fourth argument is left at its default value.
        searchUserPojos.add(
            SearchUserPojo(
                username = it.username,
                nickname = it.nickname,
                userId = it.userId,
            )
        )
    }
    return searchUserPojos
}
