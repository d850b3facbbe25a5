package com.ixrodor.chatroom.feature.chatroom.conversation

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.flow.collectLatest

// Bumps the page counter once the observed index comes within five items of the list's end.
suspend fun scrollPagingEffect(
    listState: LazyListState,
    loading: MutableState<Boolean>,
    messages: SnapshotStateList<String>,
    page: MutableState<Int>
) {
    // snapshotFlow emits only when the first visible index changes, and collectLatest drops older
    // pending handling.
    snapshotFlow { listState.layoutInfo.visibleItemsInfo.firstOrNull()?.index }.collectLatest { idx ->
        if (loading.value) return@collectLatest
        // With fewer than five messages the threshold is negative, so any visible item bumps the
        // page.
        if (idx != null && idx >= messages.size - 5) {
            page.value += 1
        }
    }
}
