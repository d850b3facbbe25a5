/*
 * Stores the new member list in membersState, then hands that state's value to onUpdate, so both
 * see the same list.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import androidx.compose.runtime.MutableState

internal class SelectedMemberComposeUpdateCallback(
    val membersState: MutableState<List<ChannelMember>>,
    val onUpdate: (List<ChannelMember>) -> Unit
) : Function1<List<ChannelMember>, Unit> {
    override fun invoke(
        memberList: List<ChannelMember>
    ) {
        membersState.value=memberList
        onUpdate(membersState.value)
    }
}
