package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

/** Item lookup by index that always fails. */
class ChannelMemberScreenItemKeyDefault protected constructor() : Function1<Int, Any?> {
    /**
     * Throws NullPointerException for every index, even zero.
     */
    override fun invoke(index: Int): Any? {
        throw NullPointerException()
    }
}
