/*
 * Parses the first socket argument as JSON into a UserOnlineStatus with Gson, then on the main
 * dispatcher finds the adapter channel with the same channel id, sets its online flag and
 * refreshes only that row.
 */
package com.ixrodor.chatroom.feature.chatroom

import com.google.gson.Gson
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.UserOnlineStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Named class for handling online status updates
 */
@Suppress("unused")
class OnlineStatusListener(private val fragment: ChatroomFragment) : (Array<Any?>) -> Unit {
    
    @Suppress("unused")
    override fun invoke(args: Array<Any?>) {
        val obj = args[0] as JSONObject
        val userOnlineStatus = Gson().fromJson(obj.toString(), UserOnlineStatus::class.java)

        fragment.mainScope.launch(Dispatchers.Main) {
            fragment.conversationAdapter?.let { adapter ->
                val indexConversation = adapter.channels.indexOfFirst { channel ->
                    channel.id == userOnlineStatus.channelId
                }
                // If there is no adapter or no matching channel, the update is dropped.
                if (indexConversation != -1) {
                    adapter.channels[indexConversation].isOnline = userOnlineStatus.isOnline
                    adapter.notifyItemChanged(indexConversation)
                }
            }
        }
    }
}
