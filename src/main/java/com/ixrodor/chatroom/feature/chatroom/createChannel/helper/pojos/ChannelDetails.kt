/*
 * Mutable, Java-serializable record of a new channel's settings; text fields default to empty
 * strings and flags to false.
 */
package com.ixrodor.chatroom.feature.chatroom.createChannel.helper.pojos

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable

/**
 * Only userList starts null, so code reading it must handle that case.
 */
@Keep
@StabilityInferred(parameters = 0)
data class ChannelDetails(
    var channelName: String? = "",
    var channelDescription: String? = "",
    var isPrivate: Boolean? = false,
    var pinNumber: String? = "",
    var userList: ArrayList<String>? = null,
    var isPasswordRequired: Boolean? = false,
    var channelAvatar: String? = "",
) : Serializable
