package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

/** Default lazy item key factory; always throws. */
internal class ItemKeyDefault : (Int) -> Any {
    /**
     * This never returns a key. Every call throws a NullPointerException.
     */
    override fun invoke(p1: Int): Any {
        throw NullPointerException()
    }
}
