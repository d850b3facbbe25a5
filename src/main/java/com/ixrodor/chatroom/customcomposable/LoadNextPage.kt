/*
 * Reads the page number from state, passes it with allMembers to vm.loadMembers, then advances the
 * counter.
 */
package com.ixrodor.chatroom.customcomposable

import androidx.compose.runtime.MutableState
import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.ChannelMemberTestViewModel
import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.OnlineUser

internal suspend fun loadNextPage(
    vm: ChannelMemberTestViewModel,
    pageNumberState: MutableState<Int>,
    allMembers: List<OnlineUser>,
) {
    val nextPage = pageNumberState.value
    vm.loadMembers(nextPage, allMembers)
    // This runs only after loadMembers returns, so the state then names the next page to fetch;
    // for example, 3 becomes 4.
    pageNumberState.value = pageNumberState.value + 1
}
