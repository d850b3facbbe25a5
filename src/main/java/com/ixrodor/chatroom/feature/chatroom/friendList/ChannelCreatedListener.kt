/*
 * Passes a socket event's first argument, as JSON, to the fragment's message listener, tagged with
 * this buddy's user id.
 */
package com.ixrodor.chatroom.feature.chatroom.friendList

import android.util.Log
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.Buddy
import io.socket.emitter.Emitter
import org.json.JSONObject

class ChannelCreatedListener(
    private val fragment: FriendListFragment,
    private val buddy: Buddy
) : Emitter.Listener {
    override fun call(vararg args: Any?) {
        try {
            // Missing or non-JSON arguments throw here and are only logged, and a null listener
            // skips delivery.
            val data = args[0] as JSONObject
            fragment.messageListener?.invoke(buddy.userId.toString(), data)
        } catch (e: Exception) {
            Log.e("FriendListFragment", e.message.toString())
        }
    }
}
