/*
 * Adapts a Kotlin lambda to a socket.io listener, logging each event and catching any Exception
 * the handler throws.
 */
package com.ixrodor.chatroom.components

import android.util.Log
import io.socket.emitter.Emitter

class SocketEventListener(
    val eventName: String,
    val handler: (args: Array<out Any?>) -> Unit
): Emitter.Listener {
    override fun call(vararg args: Any?) {
        Log.d("Event  :: $eventName :: ", args.toString())
        try {
            handler(args)
        } catch (e : Exception){
            e.printStackTrace()
        }
    }
}
