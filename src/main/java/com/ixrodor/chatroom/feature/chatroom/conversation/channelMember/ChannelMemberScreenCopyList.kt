/*
 * Overwrites one snapshot list with the contents of another, clearing it first so no old members
 * remain.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.OnlineUser

/** Replaces the contents of [members] with [newMembers]. */
internal class ChannelMemberScreenCopyList(
    private val members: SnapshotStateList<OnlineUser>,
    private val newMembers: SnapshotStateList<OnlineUser>
) :
    suspend () -> Unit {
    override suspend fun invoke() {
        // If both fields hold the same list, this clear also empties the source.
        members.clear()
        members.addAll(newMembers)
    }
}
