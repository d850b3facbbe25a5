/*
 * Callback that removes the first occurrence of the given id from the snapshot list.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import androidx.compose.runtime.snapshots.SnapshotStateList

class RemoveUserIdAction(
    val userIds: SnapshotStateList<String>
) : Function1<String, Unit> {
    override fun invoke(id: String) {
        userIds.remove(id)
    }
}
