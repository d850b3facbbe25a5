/*
 * Gson-mapped record of a channel's id, name, type, creator and target, with every field null
 * until set or parsed.
 */
package com.ixrodor.chatroom.feature.chatroom.createChannel.helper.pojos

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@Keep
@StabilityInferred(parameters = 0)
data class CreateChannelPojo(
    @SerializedName("channelBy")
    var channelBy: String? = null,
    @SerializedName("channelFor")
    var channelFor: String? = null,
    @SerializedName("channelType")
    var channelType: String? = null,
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null
)
