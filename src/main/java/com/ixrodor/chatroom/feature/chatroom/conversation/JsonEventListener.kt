/*
 * A Socket.IO listener that branches on type: 0 and 1 do nothing, and any other value casts the
 * first argument to JSONObject.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import io.socket.emitter.Emitter
import org.json.JSONObject

class JsonEventListener(
    private val type: Int
) : Emitter.Listener {
    override fun call(vararg args: Any) {
        when (type) {
            0 -> {

            }
            1 -> {

            }
            else -> {
                if(args!=null){
                    val data = args[0] as JSONObject
                }
            }
        }
    }
}
