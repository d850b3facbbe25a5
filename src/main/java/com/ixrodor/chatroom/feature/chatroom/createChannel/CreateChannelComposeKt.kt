/*
 * Connects the create/edit channel screen to the socket. In edit mode it requests the channel's
 * users, fills memberIdsState from the reply, seeds name, description and access from the channel,
 * and listens for channelEdited. In both modes it listens for channelCreated and
 * channelCreationError. Results travel back only through the onChannelCreated callback, which
 * receives a Bundle, and through the MutableState objects passed in. readBooleanState returns a
 * State's current value at the moment it is called.
 */
package com.ixrodor.chatroom.feature.chatroom.createChannel

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.google.gson.Gson
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.chatroom.components.SocketManagerWrapper
import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.FindOnlineUsersPojo
import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.OnlineUser
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetUserChatDetailsPojo
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.chatRoomFromJson
import com.ixrodor.chatroom.feature.chatroom.websocket.SocketManager
import com.ixrodor.chatroom.utils.removeLeadingHash
import io.socket.emitter.Emitter
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

internal fun readBooleanState(state: State<Boolean>): Boolean = state.value

/**
 * Registers the socket listeners for channel creation and, in edit mode, loads the
 * channel's members and current values into the view model.
 */
internal suspend fun registerChannelListeners(
    isEditMode: Boolean?,
    viewModel: CreateChannelViewModel,
    channel: GetChatRoomsOfUserPojo?,
    isPublicState: MutableState<Boolean>,
    currentUser: GetUserChatDetailsPojo?,
    memberIdsState: MutableState<ArrayList<String>>,
    onChannelCreated: (Bundle) -> Unit,
    loadingState: MutableState<Boolean>,
    errorVisibleState: MutableState<Boolean>,
    errorMessageState: MutableState<String>
) {
    // Only an explicit true counts as edit mode; null takes the create path and registers just the
    // two listeners further down.
    if (isEditMode == true) {
        val viewObject = JSONObject()
        viewObject.put("channelId", channel?.id)
        // The request is keyed by channelId; the reply is handled by the channelOnlineUsers
        // listener below.
        SocketManager.emitData("getChannelOnlineUsers", viewObject)
        SocketManagerWrapper.roleUpdateListener
        // The reply's first argument is a JSONObject whose users object Gson parses into online
        // and offline lists, each scanned with the same filter.
        SocketManagerWrapper.listenForEvent("channelOnlineUsers") { it ->
            val obj = it[0] as JSONObject
            val on = obj.getJSONObject("users")
            val users = Gson().fromJson(on.toString(), FindOnlineUsersPojo::class.java) as FindOnlineUsersPojo
            val onlineUsers = users.onlineUsers
            for (e: OnlineUser? in onlineUsers ?: emptyList()) {
                if (isEditMode == true) {
                    if (e?.userId == currentUser?.userId) {
                        continue
                    }
                    // The current user is skipped, and an entry with a null userId is dropped by
                    // the elvis continue, so users [me, null-id, u2] add only u2.
                    memberIdsState.value.add(e?.userId ?: continue)
                } else {
                    if (ChatComponentHelpers.equalsIgnoreLocaleCase(
                            "OPERATOR",
                            Locale.ROOT,
                            "toLowerCase(...)",
                            e?.role?.lowercase(
                                Locale.ROOT
                            )
                        )
                    ) {
                        continue
                    }
                    memberIdsState.value.add(e?.userId ?: continue)
                }
            }
            // Offline users are appended to the same list after the online ones.
            val offlineUsers = users.offlineUsers
            for (e: OnlineUser? in offlineUsers ?: emptyList()) {
                if (isEditMode == true) {
                    if (e?.userId == currentUser?.userId) {
                        continue
                    }
                    memberIdsState.value.add(e?.userId ?: continue)
                } else {
                    if (ChatComponentHelpers.equalsIgnoreLocaleCase(
                            "OPERATOR",
                            Locale.ROOT,
                            "toLowerCase(...)",
                            e?.role?.lowercase(
                                Locale.ROOT
                            )
                        )
                    ) {
                        continue
                    }
                    memberIdsState.value.add(e?.userId ?: continue)
                }
            }
        }
        // Seeds the form from the channel: the name goes through removeLeadingHash, and a missing
        // name or description becomes an empty string.
        viewModel.nameState.setValue(channel?.displayChannelName?.let { removeLeadingHash(it) } ?: "")
        viewModel.descriptionState.setValue(channel?.channelDescription ?: "")
        // Access counts as public only when channelAccess lowercased equals "public", so a null
        // channel or any other value leaves isPublicState false.
        isPublicState.value = channel?.channelAccess?.lowercase(Locale.ROOT) == "public"
        // Fires onChannelCreated only for the channel being edited, taking the first object of the
        // JSONArray payload. The Bundle has no IS_CREATED entry, so Bundle.getBoolean reads it as
        // false.
        SocketManagerWrapper.listenForEvent("channelEdited") { args ->
            val data = args[0] as JSONArray
            val obj = data[0] as JSONObject
            val channelId = obj.getString("id")
            if (channelId == channel?.id) {
                val channelInfo = Bundle().apply {
                    putString("CHANNEL_ID", obj.getString("id"))
                    putSerializable("CHANNEL_INFO", chatRoomFromJson(obj))
                }
                onChannelCreated(channelInfo)
            }
        }
    }
    // A created channel is reported with IS_CREATED true plus its id and the parsed chat room; any
    // cast or parse failure is printed and swallowed.
    SocketManager.addEventListener("channelCreated", object : Emitter.Listener {
        override fun call(vararg args: Any?) {
            try {
                // An event without arguments is ignored.
                if (args.isEmpty()) return
                val data = args[0] as JSONArray
                val obj = data[0] as JSONObject
                val channelInfo = Bundle().apply {
                    putString("CHANNEL_ID", obj.getString("id"))
                    putBoolean("IS_CREATED", true)
                    putSerializable("CHANNEL_INFO", chatRoomFromJson(obj))
                }
                onChannelCreated(channelInfo)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    })
    // Puts the server's msg field into the error state and shows it. The loading flag is set
    // before the argument check, so even an empty event sets it, and a missing msg makes get
    // throw, which is only printed.
    SocketManager.addEventListener(
        "channelCreationError",
        object : Emitter.Listener {
            override fun call(vararg args: Any?) {
                try {
                    loadingState.value = true
                    if (args.isEmpty()) return
                    val obj = args[0] as JSONObject
                    errorVisibleState.value = true
                    errorMessageState.value = obj["msg"].toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
}
