package com.ixrodor.features.chatroom.pojo

/** One chat room of getChatRoomsOfUser; the chatroom screen reads its name and channel type. */
data class ChatroomPojoItem(
    val name: String? = null,
    val channelType: String? = null
)
