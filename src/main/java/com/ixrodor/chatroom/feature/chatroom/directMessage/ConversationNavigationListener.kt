/*
 * Turns a socket event that carries a channel JSON object into a chat-room record, then moves from
 * the direct-message screen to the conversation screen. The listener reads the first event
 * argument and copies its fields into GetChatRoomsOfUserPojo. It packs that record into a Bundle
 * with the browsed user's id, the current user's details and the fragment's friend and ignore
 * lists. It then launches the navigation on the fragment's lifecycle scope.
 */
package com.ixrodor.chatroom.feature.chatroom.directMessage

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.Creator
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetUserChatDetailsPojo
import com.ixrodor.nepal.R
import io.socket.emitter.Emitter
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Holds the fragment it navigates from, the browsed user whose _id becomes DM_ID, and the current
 * user's details, which are forwarded unchanged.
 */
class ConversationNavigationListener(
    private val fragment: DirectMessageFragment,
    private val browseUserData: BrowseUserData,
    private val userInfo: GetUserChatDetailsPojo?
) : Emitter.Listener {
    override fun call(vararg args: Any?) {
        try {
            // An empty args array or a non-JSONObject argument throws here and is caught below, so
            // nothing navigates; a null argument yields a record whose fields are all null.
            val arg = args[0] as JSONObject?
            val pojo = GetChatRoomsOfUserPojo(
                channelType = arg?.getString("channelType"),
                creator = Creator(arg?.getString("creator")),
                disabled = arg?.getBoolean("disabled"),
                id = arg?.getString("id"),
                isIgnored = arg?.getBoolean("isIgnored"),
                isPasscodeRequired = arg?.getBoolean("isPasscodeRequired"),
                isUserCreatedChannel = arg?.getBoolean("isUserCreatedChannel"),
                isViewMode = arg?.getBoolean("isViewMode"),
                name = arg?.getString("name"),
                participant = arg?.getString("participant"),
                participantName = arg?.getString("participantName"),
                role = arg?.getString("role")
            )
            // The friend and ignore lists are read from the fragment when the event arrives, not
            // when the listener was created.
            val bundle = Bundle().apply {
                putString("DM_ID", browseUserData._id)
                putSerializable("CHANNEL_INFO", pojo)
                putSerializable("USER_INFO", userInfo)
                putSerializable("FRIEND_LIST", fragment.friendList)
                putSerializable("IGNORE_LIST", fragment.ignoreList)
            }
            try {
                // lifecycleScope runs the navigate call on the main thread and drops it if the
                // fragment's lifecycle is already destroyed.
                fragment.lifecycleScope.launch {
                    fragment.findNavController().navigate(
                        R.id.action_directMessageFragment_to_conversationFragment,
                        bundle
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
