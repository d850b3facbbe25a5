/*
 * Wraps one file url from a message's files array, left null if the url is absent.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.helper.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class File(
    @SerializedName("url")
    val url: String? = null
)
