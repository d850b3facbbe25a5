/*
 * Wraps NewMessageFilter.newMessageFilter as a Java Predicate; test passes each event straight to
 * it.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import java.util.function.Predicate

class FunctionPredicate : Predicate<Any> {
    private val predicate: (Any?) -> Boolean = NewMessageFilter.newMessageFilter

    override fun test(event: Any): Boolean {
        return predicate(event)
    }
}
