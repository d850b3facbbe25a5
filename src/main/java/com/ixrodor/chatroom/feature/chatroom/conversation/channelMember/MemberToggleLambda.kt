/*
 * Builds the checkbox callback for one member row. On an unchecked event it either drops the
 * member from the selection or, if the member was not yet selected, adds it, removes the row with
 * the same userId from the shown list and notifies the caller. Events with checked set to true
 * change nothing.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import androidx.compose.runtime.MutableState
import com.ixrodor.chatroom.feature.chatroom.createChannel.addMember.pojo.SearchUserPojo

class MemberToggleLambda(
    private val selectedMembers: MutableList<SearchUserPojo>,
    private val member: SearchUserPojo,
    private val membersState: MutableState<List<SearchUserPojo>>,
    private val onMemberToggle: (SearchUserPojo) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        if (!checked) {
            // The membership test uses the list's equality check, while the row search below
            // matches only on userId.
            if (selectedMembers.contains(member))
                selectedMembers.remove(member)
            else {
                selectedMembers.add(member)
                // -99 marks that the member was not found in the list
                var position = -99
                // The loop keeps overwriting position, so with duplicate userIds the last matching
                // row is the one removed.
                for (i in membersState.value.indices)
                    if (membersState.value[i].userId == member.userId)
                        position = i
                if (position != -99) {
                    val mutableInitialList = membersState.value.toMutableList()
                    mutableInitialList.removeAt(position)
                    // Assigning a fresh list to the state lets Compose see the change and
                    // recompose the list.
                    membersState.value = mutableInitialList
                    // The caller is notified only when a row was actually found and removed.
                    onMemberToggle(member)
                }
            }
        }
    }
}
