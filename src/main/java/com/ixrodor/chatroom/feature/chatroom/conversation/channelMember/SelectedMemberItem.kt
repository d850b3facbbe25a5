/*
 * Renders one member row as a MemberView showing the nickname and the select label. Its toggle is
 * a MemberToggleLambda that shares the caller's selection list and shown-member state.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.ixrodor.chatroom.feature.chatroom.createChannel.addMember.MemberView
import com.ixrodor.chatroom.feature.chatroom.createChannel.addMember.pojo.SearchUserPojo
import com.ixrodor.nepal.R

@Composable
fun LazyItemScope.SelectedMemberItem(
    items: List<SearchUserPojo>,
    index: Int,
    selectedMembers: MutableList<SearchUserPojo>,
    membersState: MutableState<List<SearchUserPojo>>,
    onSelect: (SearchUserPojo) -> Unit
) {
    // The index must lie within items, or this lookup throws.
    val member = items[index]
    // A member with a null nickname renders nothing, leaving that lazy item empty.
    member.nickname?.let {
        MemberView(
            "",
            it, true,
            stringResource(R.string.select),
            MemberToggleLambda(selectedMembers, member, membersState, onSelect)
        )
    }
}
