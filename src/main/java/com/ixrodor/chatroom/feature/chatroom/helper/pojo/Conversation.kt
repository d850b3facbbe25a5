/*
 * Maps a JSON object with an items list and two integer counts into a serializable value object
 * for Gson.
 */
package com.ixrodor.chatroom.feature.chatroom.helper.pojo

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both the list and each entry in it may be null, so callers must check before reading.
 */
@Keep
data class Conversation(
    @SerializedName("items") val items: List<GetChatRoomsOfUserPojo?>?,
    @SerializedName("totalCount") val totalCount: Int,
    @SerializedName("searchCount") val searchCount: Int
) : Serializable
