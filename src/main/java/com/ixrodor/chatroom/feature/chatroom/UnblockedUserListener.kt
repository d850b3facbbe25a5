/*
 * Clears the ignored flag on a conversation when an unblocked-user event names its participant,
 * matching against the event's unBlockedBy value.
 */
package com.ixrodor.chatroom.feature.chatroom

import com.ixrodor.chatroom.feature.chatroom.ignoreList.helper.pojos.UnBlockedUserPojo
import com.ixrodor.chatroom.utils.isNotEmpty

/**
 * Named class for handling unblocked user events
 */
@Suppress("unused")
class UnblockedUserListener(private val fragment: ChatroomFragment) : (UnBlockedUserPojo) -> Unit {
    
    @Suppress("unused")
    override fun invoke(pojo: UnBlockedUserPojo) {
        // filter keeps the same element objects, so changing the flag also changes the entry in
        // the fragment's list.
        fragment.conversationList.filter { it.participant == pojo.unBlockedBy }.apply {
            if (isNotEmpty(this)) {
                this[0].isIgnored = false
            }
        }
    }
}
