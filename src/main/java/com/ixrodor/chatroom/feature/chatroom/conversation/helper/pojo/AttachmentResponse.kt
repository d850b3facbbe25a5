/*
 * Gson target for an attachment reply, carrying a success flag and the returned link.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.helper.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AttachmentResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("link")
    val link: String,
)
