/*
 * Appends each received message to a snapshot list, so composables reading that list recompose.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import androidx.compose.runtime.snapshots.SnapshotStateList

class AppendMessageCallback(
    private val messages: SnapshotStateList<String>
) : (String) -> Unit {
    override fun invoke(msg: String) {
        messages.add(msg)
    }
}
