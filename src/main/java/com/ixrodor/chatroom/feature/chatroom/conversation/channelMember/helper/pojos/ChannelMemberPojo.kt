/*
 * Models a member-list response, which Gson fills from the JSON keys "data", "totalCount" and
 * "searchCount".
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos

import androidx.annotation.Keep
import androidx.compose.runtime.Immutable
import com.google.gson.annotations.SerializedName

@Keep
@Immutable
data class ChannelMemberPojo(
    @SerializedName("data")
    val channelMemberData: List<ChannelMemberData>? = null,
    @SerializedName("totalCount")
    val totalCount: Int? = null,
    @SerializedName("searchCount")
    val searchCount: Int? = null,
)
