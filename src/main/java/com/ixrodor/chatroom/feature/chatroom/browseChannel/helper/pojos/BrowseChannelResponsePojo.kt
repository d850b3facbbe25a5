/*
 * Gson model of a browse-channels response: a Long count plus a list of rooms parsed with the same
 * model as a user's rooms.
 */
package com.ixrodor.chatroom.feature.chatroom.browseChannel.helper.pojos

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo

@Keep
data class BrowseChannelResponsePojo(
    @SerializedName("count")
    val count: Long,
    @SerializedName("data")
    val data: List<GetChatRoomsOfUserPojo>
)
