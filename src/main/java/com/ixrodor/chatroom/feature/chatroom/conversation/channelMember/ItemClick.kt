/*
 * Click handler for one member row that forwards the member to onMemberClick unless that member
 * has blocked the logged-in user.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.OnlineUser

/** Invoke the click handler for non-blocked users. */
internal class ItemClick(
    private val member: OnlineUser,
    private val onMemberClick: (OnlineUser?) -> Unit
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        if (!member.hasBlockedLoggedInUser!!) {
            onMemberClick(member)
        }
    }
}
