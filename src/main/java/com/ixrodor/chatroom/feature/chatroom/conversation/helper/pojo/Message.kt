/*
 * Describes one chat message as Gson reads it: its ids, text, sender and role, creation time,
 * type, files and emoji flag, plus a delivery status that can be changed.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.helper.pojo

import androidx.annotation.Keep
import androidx.compose.runtime.Stable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Gson can use the no-argument constructor. A missing "status"
 * key then stays "Delivered", while an explicit JSON null overwrites it with null.
 */
@Keep
@Stable
data class Message(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("channelId")
    val channelId: String? = null,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("user")
    val user: String? = null,
    @SerializedName("role")
    val role: String? = null,
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("createdAt")
    val createdAt: String? = null,
    @SerializedName("messageType")
    val messageType: String? = null,
    @SerializedName("hasUrl")
    val hasUrl: Boolean? = null,
    @SerializedName("files")
    val files: List<File>? = null,
    @SerializedName("onlyEmoji")
    val onlyEmoji: Boolean? = null,
    @SerializedName("status")
    var status: String? = "Delivered"
)
