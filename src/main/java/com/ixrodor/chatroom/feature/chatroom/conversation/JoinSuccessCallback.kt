/*
 * Emits true on the signal when a join reply is for this chat room's channel and reports success;
 * any other reply is ignored.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.signal.Signal

import org.json.JSONObject

internal class JoinSuccessCallback(
    private val chatRoom: GetChatRoomsOfUserPojo?,
    private val signal: Signal<Any>
) : Function1<Any?, Any> {
    override fun invoke(args: Any?): Any {
        try {
            args as Array<*>
            val data = args[0] as JSONObject
            val channelId = data.getString("channelId")
            // getString never yields null, so a null chatRoom never matches and nothing is
            // emitted.
            if (channelId == chatRoom?.id && data.getBoolean("success")) {
                signal.emit(true)
            }
        } catch (e: Exception) {
            throw e
        }
        return Unit
    }
}
