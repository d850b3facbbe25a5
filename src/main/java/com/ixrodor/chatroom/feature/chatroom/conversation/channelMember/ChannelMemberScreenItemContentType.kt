package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.OnlineUser

/** Reads the item at the index and yields no content type. */
class ChannelMemberScreenItemContentType(private val items: List<OnlineUser>) :
    Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // Throws IndexOutOfBoundsException when index is outside items, before null is returned.
        items[index]
        return null
    }
}
