package com.ixrodor.features.chatroom

import com.ixrodor.chatroom.utils.Event
import io.reactivex.rxjava3.functions.Consumer

/**
 * Bus listener a screen registers with RxBus.subscribe; [screen] is the presenter or fragment that
 * subscribed and [kind] tells the screens sharing one tag apart (0 when a screen has only one).
 */
class ScreenEventConsumer(val screen: Any, val kind: Int = 0) : Consumer<Event> {
    var lastEvent: Event? = null

    override fun accept(event: Event) {
        lastEvent = event
    }
}
