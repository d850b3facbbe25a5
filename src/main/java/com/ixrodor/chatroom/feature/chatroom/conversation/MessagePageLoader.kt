package com.ixrodor.chatroom.feature.chatroom.conversation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetUserChatDetailsPojo

/** Reloads the first page of messages; the loaded page is returned so the caller can keep it. */
internal suspend fun MessagePageLoader(
    countState: MutableState<Int>,
    viewModel: ConversationViewModel,
    chatRoom: GetChatRoomsOfUserPojo?,
    userDetails: GetUserChatDetailsPojo?,
    messages: SnapshotStateList<Any>
): Pair<*, List<Any>?> {
    // Resetting to 0 first makes the request always ask for the first page, whatever offset paging
    // had reached.
    countState.value = 0
    // A missing room or user id is sent as an empty string.
    val getNextPage = viewModel.getMessagePagination(
        channelId = chatRoom?.id ?: "",
        // userId = userDetails?.userId ?: "",
        page = countState.value
    )
    // A null page leaves the current list untouched rather than clearing it.
    getNextPage.second?.let {
        messages.clear()
        messages.addAll(it)
    }
    return getNextPage
}
