package com.ixrodor.features.chatroom.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One chat room of the user, as getChatRoomsOfUser lists it. channelType is the type name with a
 * capital first letter, such as "Channel" or "Conversation".
 */
@Keep
data class ChatroomPojoItem(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("channelType") val channelType: String? = null,
)
