/*
 * Groups channel members under a display name with two counts read from JSON; @Immutable marks it
 * stable for Compose, so the items list should not change after creation.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos

import androidx.annotation.Keep
import androidx.compose.runtime.Immutable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

@Keep
@Immutable
data class Role(

    @SerializedName("items")
    val items: ArrayList<OnlineUser>,

    @SerializedName("displayName")
    val displayName: String,

    @SerializedName("totalCount")
    val totalCount: Int,

    @SerializedName("searchCount")
    val searchCount: Int
)
