/*
 * Defines a (Boolean) -> Unit function whose invoke throws NullPointerException for true and
 * otherwise returns.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

class ShowBuddyRemovedDialogCallback: (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if(p1 == true)
            throw NullPointerException()
        else
            return
    }
}
