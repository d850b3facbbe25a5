package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.OnlineUser

/** Passes the user on unless they have blocked the logged-in user. */
internal class ChannelMemberScreenSelectUser(private val user: OnlineUser, private val onUserSelected: (OnlineUser) -> Unit) :
    Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        // The !! throws NullPointerException when the flag is null. The argument p1 is ignored.
        if (user.hasBlockedLoggedInUser!!.not()) {
            onUserSelected.invoke(user)
        }
    }
}
