package com.ixrodor.chatroom.feature.chatroom.conversation

import com.ixrodor.chatroom.feature.chatroom.conversation.helper.pojo.Message

internal object NewMessageFilter : (Message) -> Boolean {
    /** The filter as a function of any event, for FunctionPredicate; a non-Message event throws. */
    val newMessageFilter: (Any?) -> Boolean = { invoke(it as Message) }

    /**
     * True for entries whose messageType is "new_message". These are removed before an incoming
     * message is placed.
     */
    override fun invoke(it: Message): Boolean =
        (it.messageType == "new_message")
}
