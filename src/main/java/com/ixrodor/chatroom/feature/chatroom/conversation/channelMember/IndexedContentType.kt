package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.OnlineUser

/** Lazy item content type per index; members carry no content type. */
internal class IndexedContentType(
    private val members: List<OnlineUser?>
) : (Int) -> Any? {
    /**
     * Every item gets a null content type. The index is still checked against members.
     */
    override fun invoke(p1: Int): Any? {
        members[p1]
        return null
    }
}
