/*
 * Adapts a Kotlin lambda into an RxJava Consumer that passes each received Event to it.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.components

import com.ixrodor.chatroom.utils.Event
import io.reactivex.rxjava3.functions.Consumer

class EventConsumer (private val handler: (Event) -> Unit) : Consumer<Event> {

    override fun accept(t: Event) {
        handler.invoke(t)
    }

}
