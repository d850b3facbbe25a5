/*
 * Lets the user pick channel members from search results, recording changes as two diffs against
 * current membership rather than as a full list. Search text goes to the view model, whose users
 * LiveData drives the rows. Each row's check state is derived from existsInChannel plus the added
 * and removed lists. The signals are returned in a remembered map so the caller can subscribe to
 * stable instances.
 */
package com.ixrodor.chatroom.feature.chatroom.createChannel.addMember

import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.ixrodor.chatroom.customcomposable.MSTSearchBar
import com.ixrodor.chatroom.feature.chatroom.createChannel.addMember.pojo.SearchUserPojo
import com.ixrodor.chatroom.signal.Signal

/**
 * The add-member screen: a user search and a check box per user. Back, skip and create go out as
 * the "back", "skip" and "create" signals AddMemberPresenter listens to; "create" carries a list
 * whose first pair holds (added ids, removed ids). After create, onDone gets the channel id.
 */
@Composable
fun AddMemberCompose(
    channelId: String,
    userId: String,
    skipEnabled: Boolean,
    isCreated: Boolean,
    onDone: (Bundle) -> Unit
): HashMap<String?, Any?> {
    val viewModel = remember { AddMemberViewModel() }
    val backSignal = remember { Signal<Any>() }
    val skipSignal = remember { Signal<Any>() }
    val createSignal = remember { Signal<Any>() }
    // added holds checked users not yet in the channel, removed holds unchecked existing members;
    // the row handler keeps each id in at most one of them.
    val added = remember { mutableStateListOf<String?>() }
    val removed = remember { mutableStateListOf<String?>() }
    val searchText = viewModel.searchText.observeAsState("")
    val users = viewModel.users.observeAsState()
    Column(modifier = Modifier.fillMaxWidth()) {
        Row {
            TextButton(onClick = { backSignal.emit(Unit) }) { Text("Back") }
            if (skipEnabled && isCreated) TextButton(onClick = { skipSignal.emit(Unit) }) { Text("Skip") }
            // Emits copies of both lists paired under userId, then calls onDone; for example,
            // unchecking member A and checking outsider B emits [userId to ([B], [A])].
            TextButton(onClick = {
                createSignal.emit(arrayListOf<Pair<*, *>>(userId to Pair(added.toList(), removed.toList())))
                onDone(Bundle().apply { putString("CHANNEL_ID", channelId) })
            }) { Text("Done") }
        }
        MSTSearchBar(searchText.value ?: "", {
            viewModel.searchTextData.value = it
            viewModel.onSearchTextChanged(it, channelId)
        }, modifier = Modifier.fillMaxWidth())
        LazyColumn {
            items(users.value?.filterIsInstance<SearchUserPojo>() ?: listOf()) { user ->
                val isChecked = (user.existsInChannel == true && user.userId !in removed) || user.userId in added
                MemberView(null, user.nickname ?: user.username ?: "", isChecked, "") {
                    if (it) { removed.remove(user.userId); if (user.existsInChannel != true) added.add(user.userId) }
                    else { added.remove(user.userId); if (user.existsInChannel == true) removed.add(user.userId) }
                }
            }
        }
    }
    // Remembered so each recomposition returns the same map and signal instances.
    return remember { hashMapOf<String?, Any?>("back" to backSignal, "skip" to skipSignal, "create" to createSignal) }
}
