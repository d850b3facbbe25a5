/*
 * Navigates from the chat room fragment to the conversation fragment through fragment.navigateTo,
 * passing the bundle supplied at construction.
 */
package com.ixrodor.chatroom.feature.chatroom

import android.os.Bundle
import com.ixrodor.nepal.R

/**
 * Named class for navigating to direct message
 */
class NavigateToDirectMessageAction(
    private val fragment: ChatroomFragment,
    private val bundle: Bundle
) {
    
    fun execute() {
        fragment.navigateTo(
            R.id.action_chatroomFragment_to_conversationFragment, bundle
        )
    }
}
