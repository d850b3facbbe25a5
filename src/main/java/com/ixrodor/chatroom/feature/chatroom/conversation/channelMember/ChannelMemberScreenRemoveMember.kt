/*
 * Removes a member by id from the shared online-user list and reports it through a callback;
 * exceptions are printed and swallowed.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import androidx.compose.runtime.MutableState
import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.OnlineUser
import com.ixrodor.chatroom.utils.isPresent

/** Removes the member whose id is the first value of [removedMember] and reports it. */
internal class ChannelMemberScreenRemoveMember(
    private val removedMember: Pair<String, String>,
    private val onlineUsers: MutableState<List<OnlineUser>>,
    private val onMemberRemoved: (Int, String) -> Unit,
    private val position: Int
) :
    suspend () -> Unit {
    override suspend fun invoke() {
        if (isPresent(removedMember.first)) {
            try {
                // -99 means not found; the loop keeps the last match, so with duplicate ids only
                // the last entry is removed.
                var index = -99
                for ((position, i) in onlineUsers.value.withIndex()) {
                    if (i.userId == removedMember.first) {
                        index = position
                    }
                }
                if (index != -99) {
                    // A copy is changed and assigned back, giving the state a new list.
                    val temp = onlineUsers.value.toMutableList()
                    temp.removeAt(index)
                    onlineUsers.value = temp
                    // This is the constructor's position, not the found index, which the loop's
                    // own position variable shadowed.
                    onMemberRemoved.invoke(position, removedMember.second)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
