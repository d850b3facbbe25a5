/*
 * Listens for socket events that carry online users and keeps only those whose channelId equals
 * its own. It parses the event's "users" object into FindOnlineUsersPojo with Gson and hands the
 * result to getAllUsersFromOnline on the presenter's scope, on the main dispatcher.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import com.google.gson.Gson
import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.FindOnlineUsersPojo
import io.socket.emitter.Emitter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class OnlineUsersListener(
    val channelId: String?,
    val presenter: ChannelMemberPresenter
) : Emitter.Listener {
    override fun call(vararg params: Any?) {
        if (params != null) {
            // A missing argument, a payload that is not JSON or a missing key throws and is
            // printed, so the event is dropped.
            try {
                val args = params[0] as JSONObject
                val responseId = args.getString("channelId")

                // A null channelId never matches.
                if (channelId == responseId) {
                    val userJson = args.getJSONObject("users")

                    val isOnline = Gson().fromJson(
                        userJson.toString(),
                        FindOnlineUsersPojo::class.java
                    )
                    presenter.scope.launch(
                        Dispatchers.Main
                    ) {
                        getAllUsersFromOnline(presenter, isOnline)
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

    }
}
