package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.FindOnlineUsersPojo

/**
 * Holds a fetched online-user result so it can be shown on the view later.
 */
class OnlineUsersUpdate(
    private val view: ChannelMemberContract.View,
    private val pojo: FindOnlineUsersPojo
) {

    fun show() {
        view.showOnlineUsers(pojo)
    }
}

/** Shows the online users of a socket reply through the presenter's view. */
internal fun getAllUsersFromOnline(presenter: ChannelMemberPresenter, pojo: FindOnlineUsersPojo) =
    presenter.showOnlineUsers(pojo)
