package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixrodor.chatroom.feature.chatroom.createChannel.addMember.MemberView
import com.ixrodor.chatroom.feature.chatroom.createChannel.addMember.pojo.SearchUserPojo

/**
 * Empties the search results, as when the search screen opens.
 */
fun clearSearchMembers(searchResults: MutableState<List<SearchUserPojo>>) {
    searchResults.value = emptyList()
}

/**
 * Starts a new search for the current query: back to the first page, no count, no results and no
 * search running yet.
 */
@Suppress("UNUSED_PARAMETER")
fun resetSearch(
    query: MutableState<String>,
    totalCount: MutableState<Int>,
    isVisible: MutableState<Boolean>,
    page: MutableState<Int>,
    searchResults: MutableState<List<SearchUserPojo>>
) {
    page.value = 0
    totalCount.value = 0
    isVisible.value = false
    searchResults.value = emptyList()
}

/**
 * One row per search result, the user's own row marked " (You)", and a spinner row while a search
 * page is loading (isVisible).
 */
@Suppress("UNUSED_PARAMETER")
fun LazyListScope.searchMembersContent(
    searchResults: MutableState<List<SearchUserPojo>>,
    list: List<SearchUserPojo>,
    userId: String,
    onClick: (SearchUserPojo) -> Unit,
    isVisible: MutableState<Boolean>
) {
    items(searchResults.value) { user ->
        val name = user.nickname ?: user.username ?: ""
        MemberView(null, if (user.userId == userId) "$name (You)" else name, false, "") {
            onClick(user)
        }
    }
    if (isVisible.value) {
        item { SearchLoadingRow() }
    }
}

/**
 * The channel's members with a ticked box each; unticking one reports it through onMemberRemoved
 * and keeps it in removedUsers, so its box stays clear. A spinner row follows while more pages load.
 */
fun LazyListScope.selectedMembersContent(
    userList: MutableState<List<SearchUserPojo>>,
    removedUsers: SnapshotStateList<SearchUserPojo>,
    onMemberRemoved: (SearchUserPojo) -> Unit,
    isLoadingMore: MutableState<Boolean>
) {
    items(userList.value) { user ->
        MemberView(null, user.nickname ?: user.username ?: "", user !in removedUsers, "") { checked ->
            if (!checked && user !in removedUsers) {
                removedUsers.add(user)
                onMemberRemoved(user)
            }
        }
    }
    if (isLoadingMore.value) {
        item { SearchLoadingRow() }
    }
}

@androidx.compose.runtime.Composable
private fun SearchLoadingRow() {
    Box(modifier = Modifier.fillMaxWidth().padding(8.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
