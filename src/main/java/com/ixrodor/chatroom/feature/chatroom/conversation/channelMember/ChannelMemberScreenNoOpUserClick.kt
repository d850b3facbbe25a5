package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.OnlineUser

/** Default user click handler that does nothing. */
internal class ChannelMemberScreenNoOpUserClick :
    Function1<OnlineUser, Unit> {
    /**
     * Ignores the click, so callers without a handler get no action.
     */
    override fun invoke(onlineUser: OnlineUser) {
    }
}
