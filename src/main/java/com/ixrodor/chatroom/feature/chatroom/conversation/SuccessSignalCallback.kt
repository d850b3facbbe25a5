/*
 * Emits true on the signal whenever the first argument's "success" flag is set, whatever the
 * channel.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import com.ixrodor.chatroom.signal.Signal

import org.json.JSONObject

internal class SuccessSignalCallback(private val signal: Signal<Any>) :
    Function1<Any?, Any> {
    override fun invoke(args: Any?): Any {
        try {
            args as Array<*>
            val data = args[0] as JSONObject
            if (data.getBoolean("success")) {
                signal.emit(true)
            }
        } catch (e: Exception) {
            throw e
        }
        return Unit
    }
}
