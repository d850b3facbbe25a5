/*
 * A function object taking no arguments whose invocation does nothing.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.promoteOwner

private object EmptyAction : () -> Unit {
    override fun invoke() {}
}
