/*
 * Starts loading the next page of member search results when the list is due to paginate and a
 * search term is present. The load runs in a coroutine on the given scope, so the caller is not
 * suspended.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.OnlineUser
import com.ixrodor.chatroom.utils.isNotEmpty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun searchPagination(
    scope: CoroutineScope,
    listState: LazyListState,
    isEnded: MutableState<Boolean>,
    currentPage: MutableState<Int>,
    textValue: MutableState<String>,
    channelMembers: MutableState<List<OnlineUser>>,
    channelMemberViewModel: ChannelMemberViewModel,
    channelUrl: String,
    filteredMembers: MutableState<List<OnlineUser>>,
    result: MutableState<List<OnlineUser>>
) {
    // Both guards are checked before launching, so no coroutine starts when pagination is not due
    // or the search text fails isNotEmpty.
    if (!listState.shouldStartPaginate(isEnded, currentPage)) {
        return
    }
    if (!textValue.value.isNotEmpty()) {
        return
    }
    scope.launch {
        loadNextSearchPage(
            channelMembers = channelMembers,
            paginationEnded = isEnded,
            textValue = textValue,
            result = result,
            filteredMembers = filteredMembers,
            currentPage = currentPage,
            channelMemberViewModel = channelMemberViewModel,
            channelUrl = channelUrl
        )
    }
}
