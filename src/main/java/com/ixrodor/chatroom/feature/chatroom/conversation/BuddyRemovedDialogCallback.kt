/*
 * Boolean callback that throws NullPointerException when passed true and otherwise returns without
 * effect.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

class BuddyRemovedDialogCallback : ((Boolean) -> Unit) {
    override fun invoke(p1: Boolean) {
        if (p1 ) {
            throw NullPointerException()
        }
    }
}
