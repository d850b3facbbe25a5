/*
 * Member click handler that ignores the tapped user.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.OnlineUser

internal object NoOpUserCallback : Function1<OnlineUser, Unit> {
    override fun invoke(p1: OnlineUser) = Unit
}
