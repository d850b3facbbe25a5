/*
 * Appends each keyword it is given to the held snapshot list; a repeated keyword is appended
 * again, not deduplicated.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import androidx.compose.runtime.snapshots.SnapshotStateList

internal class AddItemLambda(val `$filteredChannelMemberRoles`: SnapshotStateList<String>) :
    (keyword: String) -> Unit {
    override fun invoke(keyword: String) {
        `$filteredChannelMemberRoles`.add(keyword)
    }
}
