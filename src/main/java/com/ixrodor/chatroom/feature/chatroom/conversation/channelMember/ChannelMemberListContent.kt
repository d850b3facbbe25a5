/*
 * Supplies the LazyColumn content for the member list as a function object. It emits one
 * ChannelMemberItem per member held in usersState, followed by a single loading row driven by
 * loadingState.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.OnlineUser

internal class ChannelMemberListContent(
    val usersState: MutableState<List<OnlineUser>>,
    val selectedUserIds: SnapshotStateList<String>,
    val currentUserId: String,
    val onUserClick: (OnlineUser) -> Unit,
    val loadingState: MutableState<Boolean>,
) :
    Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        // Reading usersState inside the lazy content ties the rows to that state, so replacing the
        // list rebuilds them.
        val members = usersState.value

        p1.itemsIndexed(items = members) { _, item ->
            ChannelMemberItem(
                item = item,
                selectedUserIds = selectedUserIds,
                currentUserId = currentUserId,
                onUserClick = onUserClick
            )
        }
        // The loading row is always last, so the list holds at least one item even with no
        // members.
        p1.item {
            ChannelMemberLoadingItem(
                isLoading = loadingState
            )
        }
    }
}
