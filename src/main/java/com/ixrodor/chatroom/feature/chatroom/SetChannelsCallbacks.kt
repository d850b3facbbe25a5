package com.ixrodor.chatroom.feature.chatroom

import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo

/**
 * Channel click of the channel list built by SetChannelsAction; like the other channel lists, it
 * does nothing.
 */
class SetChannelsChannelClick(@Suppress("unused") private val fragment: ChatroomFragment) : (GetChatRoomsOfUserPojo) -> Unit {
    override fun invoke(channel: GetChatRoomsOfUserPojo) {}
}

/**
 * Row tap of the channel list built by SetChannelsAction: opens the conversation of that channel.
 */
class SetChannelsItemClick(private val fragment: ChatroomFragment) : (String?, GetChatRoomsOfUserPojo) -> Unit {
    override fun invoke(id: String?, channelInfo: GetChatRoomsOfUserPojo) {
        fragment.navigateToConversation(id, channelInfo)
    }
}
