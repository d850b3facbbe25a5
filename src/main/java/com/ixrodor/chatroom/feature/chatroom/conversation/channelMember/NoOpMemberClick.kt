package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.OnlineUser

/** Default member click that does nothing. */
internal object NoOpMemberClick : (OnlineUser) -> Unit {
    /**
     * The body is empty, so passing this makes member clicks do nothing.
     */
    override fun invoke(p1: OnlineUser) {
    }
}
