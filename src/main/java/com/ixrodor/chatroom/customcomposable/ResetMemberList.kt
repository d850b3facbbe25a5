/*
 * When resetIt is true, it replaces the view model's members with allMembers and repoints
 * membersRef at that same list. When resetIt is false, nothing changes.
 */
package com.ixrodor.chatroom.customcomposable

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.ChannelMemberTestViewModel
import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.OnlineUser
import kotlin.jvm.internal.Ref

internal suspend fun resetMemberList(
    resetIt: Boolean,
    vm: ChannelMemberTestViewModel,
    allMembers: List<OnlineUser>,
    membersRef: Ref.ObjectRef<SnapshotStateList<OnlineUser>>,
) {
    if (resetIt) {
        with(vm) {
            // Clearing first drops old entries, so members ends up matching allMembers exactly,
            // duplicates included.
            members.clear()
            members.addAll(allMembers)
            membersRef.element = members
        }
    }
}
