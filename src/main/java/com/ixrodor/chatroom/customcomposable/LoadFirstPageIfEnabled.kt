package com.ixrodor.chatroom.customcomposable

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.ChannelMemberTestViewModel
import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.OnlineUser
import com.ixrodor.chatroom.utils.isEmpty2
import kotlin.jvm.internal.Ref

internal suspend fun loadFirstPageIfEnabled(
    isExhausted: MutableState<Boolean>,
    pageNumberState: MutableState<Int>,
    vm: ChannelMemberTestViewModel,
    allMembers: List<OnlineUser>,
    membersRef: Ref.ObjectRef<SnapshotStateList<OnlineUser>>,
    queryState: MutableState<String>,
) {
    // This only runs with no active query and when paging is exhausted. It reloads page 1 and
    // repoints membersRef at vm.members, advancing the page number past page 1.
    if (queryState.value.isEmpty2()) {
        if (isExhausted.value) {
            // restart from the first page
            pageNumberState.value = 1
            val page = pageNumberState.value
            vm.loadMembers(page, allMembers)
            pageNumberState.value = page + 1
            membersRef.element = vm.members
        }
    }
}
