/*
 * Marks a conversation as ignored when a blocked-user event names its participant, searching the
 * fragment's conversation list by the event's blockedBy value.
 */
package com.ixrodor.chatroom.feature.chatroom

import com.ixrodor.chatroom.feature.chatroom.ignoreList.helper.pojos.BlockedUserPojo
import com.ixrodor.chatroom.utils.isNotEmpty

/**
 * Named class for handling blocked user events
 */
@Suppress("unused")
class BlockedUserListener(private val fragment: ChatroomFragment) : (BlockedUserPojo) -> Unit {
    
    @Suppress("unused")
    override fun invoke(pojo: BlockedUserPojo) {
        fragment.conversationList.filter { it.participant == pojo.blockedBy }.apply {
            if (isNotEmpty(this)) {
                // Only the first match is flagged, and any later duplicates stay unchanged.
                this[0].isIgnored = true
            }
        }
    }
}
