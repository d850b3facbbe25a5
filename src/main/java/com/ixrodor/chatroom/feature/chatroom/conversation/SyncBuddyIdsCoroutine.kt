/*
 * Appends the user ids of both buddy lists, as strings, to their matching snapshot lists. Null
 * lists are skipped, and existing entries are neither cleared nor deduplicated.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.ixrodor.chatroom.feature.chatroom.helper.pojo.Buddy

class SyncBuddyIdsCoroutine(
    private val buddies: List<Buddy>?,
    private val otherBuddies: List<Buddy>?,
    private val buddyIds: SnapshotStateList<String>,
    private val otherBuddyIds: SnapshotStateList<String>
) {
    suspend fun run() {
        buddies?.map {
            buddyIds.add(it.userId.toString())
        }
        otherBuddies?.map {
            otherBuddyIds.add(it.userId.toString())
        }
    }
}
