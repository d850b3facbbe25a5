/*
 * Drops its argument and passes onClick the user's id, or an empty string when user or id is null.
 */
package com.ixrodor.chatroom.customcomposable

import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.OnlineUser

internal class OperatorUserClick2(
    private val user: OnlineUser?,
    private val onClick: (String) -> Unit
) : (Any) -> Unit {
    override fun invoke(it: Any) = onClick(user?.userId ?: "")
}
