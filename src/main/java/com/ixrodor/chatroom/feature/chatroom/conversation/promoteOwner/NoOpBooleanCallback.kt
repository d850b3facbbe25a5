/*
 * A callback that accepts one Boolean and does nothing with it.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.promoteOwner

private object NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}
}
