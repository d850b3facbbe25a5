/*
 * Forwards the first socket argument, cast to a JSONObject, to the presenter's socket-event
 * handler, returning early when isNull reports the argument array as null.
 */
package com.ixrodor.chatroom.feature.chatroom

import com.ixrodor.chatroom.utils.isNull
import org.json.JSONObject

/**
 * Named class for handling socket events
 */
@Suppress("UNCHECKED_CAST", "unused")
class SocketEventListener(private val fragment: ChatroomFragment) : (Array<Any?>) -> Unit {
    
    @Suppress("unused")
    override fun invoke(args: Array<Any?>) {
        if (isNull(args)) return
        
        val data = args[0] as JSONObject
        fragment.presenter?.handleSocketEvent(data)
    }
}
