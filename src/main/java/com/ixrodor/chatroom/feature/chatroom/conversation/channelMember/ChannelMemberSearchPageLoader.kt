/*
 * Advances the shared search page counter and requests that page for the given query, passing the
 * loading, paging, list, error and refresh states on to fetchSearchChannelMembers.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import androidx.compose.runtime.MutableState
import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.OnlineUser

internal suspend fun loadSearchPage(
    pageCounter: MutableState<Int>,
    viewModel: ChannelMemberViewModel,
    searchText: String,
    loadingState: MutableState<Boolean>,
    hasMoreState: MutableState<Boolean>,
    usersState: MutableState<List<OnlineUser>>,
    errorState: MutableState<Boolean>,
    refreshState: MutableState<Boolean>,
    ) {
    // Incremented before the request, so a counter reset to 0 makes the next request page 1.
    pageCounter.value += 1
    fetchSearchChannelMembers(
        viewModel = viewModel,
        query = searchText,
        loadingState = loadingState,
        hasMoreState = hasMoreState,
        usersState = usersState,
        errorState = errorState,
        refreshState = refreshState,
        page = pageCounter.value,
    )
}
