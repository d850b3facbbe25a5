/*
 * Ignores its argument and calls onClick with the user's id, or an empty string.
 */
package com.ixrodor.chatroom.customcomposable

import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.OnlineUser

internal class OperatorUserClick1(
    private val user: OnlineUser?,
    private val onClick: (String) -> Unit
) : (Any) -> Unit {
    override fun invoke(it: Any) = onClick(user?.userId ?: "")
}
