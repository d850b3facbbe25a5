/*
 * Watches the lazy list's visible rows and starts another fetchSelectedChannelMembers call in the
 * given scope when the first visible row gets within REMAINING_ITEM rows of the end. The fetch
 * runs only while selectedState is true and loadingState is false. The collect call suspends until
 * the calling coroutine is cancelled.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.ixrodor.chatroom.feature.chatroom.createChannel.addMember.pojo.SearchUserPojo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * For example, with 20 items a first visible index of 14 or more counts as near the end; with no
 * visible rows the index is -1, which counts only when there are 5 items or fewer.
 */
private const val REMAINING_ITEM = 6

suspend fun selectedMemberComposeEffect(
    lazyListState: LazyListState,
    scope: CoroutineScope,
    selectedState: MutableState<Boolean>,
    loadingState: MutableState<Boolean>,
    listState: MutableState<List<SearchUserPojo>>,
    pageState: MutableState<Int>,
    viewModel: ChannelMemberViewModel,
    query: String,
    channelId: String,
    onSelect: (SearchUserPojo) -> Unit,
    errorState: MutableState<Boolean>,
) {
    // Fetch more members once the list is scrolled close to its end
    snapshotFlow { lazyListState.layoutInfo.visibleItemsInfo }
        .map { items ->
            (items.firstOrNull()?.index ?: -1) >= lazyListState.layoutInfo.totalItemsCount - REMAINING_ITEM
        }
        .distinctUntilChanged()
        .collect { lastItem ->
            if (lastItem
                && selectedState.value
                && !loadingState.value
            ) {
                // distinctUntilChanged upstream makes this run once each time the list enters the
                // near-end zone, not on every scroll frame. Launching keeps the collector free to
                // go on observing.
                scope.launch {
                    fetchSelectedChannelMembers(
                        listState,
                        pageState,
                        viewModel,
                        query,
                        channelId,
                        selectedState,
                        loadingState,
                        onSelect,
                        errorState,
                        false
                    )
                }
            }
        }
}
