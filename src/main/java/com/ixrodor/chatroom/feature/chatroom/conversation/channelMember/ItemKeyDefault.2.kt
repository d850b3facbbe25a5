package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

class ItemKeyDefault : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // Every call throws, whatever the index.
        throw NullPointerException()
    }
}
