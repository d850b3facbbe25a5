/*
 * Wraps a nested Data payload alongside the same two counts as PaginatedChannel.
 */
package com.ixrodor.chatroom.feature.chatroom.helper.pojo

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The counts default to 0 when their keys are absent.
 */
@Keep
data class UserChatroom(
    @SerializedName("data")
    var `data`: Data? = null,
    @SerializedName("totalCount")
    var totalCount: Int = 0,
    @SerializedName("searchCount")
    var searchCount: Int = 0
) : Serializable
