/*
 * Callback that removes a user id from the shared list, then checks whether the chat-details user
 * is still in the list and stores that Boolean in the state.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetUserChatDetailsPojo

class RemoveUserAndUpdateContains(
    private val userIds: SnapshotStateList<String>,
    private val containsState: MutableState<Boolean>,
    private val userChatDetails: GetUserChatDetailsPojo?,
) : Function1<String, Unit> {
    override fun invoke(id: String) {
        // Removes only the first matching entry, so any duplicate ids are left in place.
        userIds.remove(id)
        // "-99" stands in for the user id when no chat details are available
        containsState.value = userIds.contains(userChatDetails?.userId ?: "-99")
    }
}
