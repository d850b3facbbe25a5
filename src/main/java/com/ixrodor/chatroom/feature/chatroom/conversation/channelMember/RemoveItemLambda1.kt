/*
 * Removes the first matching occurrence of the given keyword from the held snapshot list; a
 * keyword that is not present leaves it unchanged.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import androidx.compose.runtime.snapshots.SnapshotStateList

internal class RemoveItemLambda(val `$filteredChannelMemberRoles`: SnapshotStateList<String>) :
    (keyword: String) -> Unit {
    override fun invoke(keyword: String) {
        `$filteredChannelMemberRoles`.remove(keyword)
    }
}
