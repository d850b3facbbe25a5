/*
 * Holds one page of chat rooms: items holds that page's entries.
 */
package com.ixrodor.chatroom.feature.chatroom.helper.pojo

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The two counts are plain Ints, so a missing key reads as 0 rather than null.
 */
@Keep
data class PaginatedChannel(
    @SerializedName("items")
    var items: List<GetChatRoomsOfUserPojo>? = null,
    @SerializedName("totalCount")
    var totalCount: Int = 0,
    @SerializedName("searchCount")
    var searchCount: Int = 0
): Serializable
