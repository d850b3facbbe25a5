/*
 * Registers socket event handlers with SocketManager, parses each event's first argument from
 * JSONObject into a typed object with Gson, and passes it to a callback. Every registration goes
 * through listenForEvent, which wraps the handler in a SocketEventListener before adding it. The
 * nickname and role handlers keep the last delivered payload in object-wide state. They drop an
 * event whose compared fields all match that payload. That state and the single roleUpdateListener
 * are shared by all callers.
 */
package com.ixrodor.chatroom.components

import android.util.Log
import com.google.gson.Gson
import com.ixrodor.chatroom.feature.chatroom.conversation.promoteOwner.helper.pojo.UpdatedRolePojo
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.NickNameUpdated
import com.ixrodor.chatroom.feature.chatroom.ignoreList.helper.pojos.BlockedUserPojo
import com.ixrodor.chatroom.feature.chatroom.ignoreList.helper.pojos.UnBlockedUserPojo
import com.ixrodor.chatroom.feature.chatroom.websocket.SocketManager
import io.socket.emitter.Emitter
import org.json.JSONObject

object SocketManagerWrapper {
    /**
     * This receives the raw event args, not the parsed UpdatedRolePojo, and setting it replaces
     * any earlier listener.
     */
    var roleUpdateListener: ((Array<Any?>) -> Unit)? = null
    /**
     * This starts as a default instance, so the first event is delivered unless every compared
     * field equals those defaults.
     */
    private var previousUpdatedRole = UpdatedRolePojo()
    private var previousNickNameUpdated = NickNameUpdated()

    fun listenForBlockedUsers(listener: (BlockedUserPojo) -> Unit): Emitter.Listener {
        return listenForEvent("userBlocked") { args ->
            val jsonObject = args[0] as JSONObject
            // Only args[0] is read, and a first argument that is not a JSONObject fails the cast
            // above with a ClassCastException.
            val blockedUserPojo = Gson().fromJson(jsonObject.toString(), BlockedUserPojo::class.java)
            listener(blockedUserPojo)
        }
    }

    /**
     * Returns the listener it adds, the one SocketManager.removeEventListener takes to remove it.
     */
    fun listenForEvent(eventName: String, handler: (Array<Any?>) -> Unit): Emitter.Listener {
        Log.d("Event  :: $eventName :: ","to listen")
        val listener = SocketEventListener(eventName) { handler(it as Array<Any?>) }
        SocketManager.addEventListener(eventName, listener)
        return listener
    }

    fun handleNickNameUpdate(listener:(NickNameUpdated)->Unit){
            // The registered listener is not returned, so callers get no handle to pass to
            // removeEventListener.
            listenForEvent( "nickNameUpdated") { args ->
                val jsonObject = args[0] as JSONObject
                val nickNameUpdatedPojo = Gson().fromJson(jsonObject.toString(), NickNameUpdated::class.java)
                // Events are compared only with the last delivered one: the sequence A, A gives
                // one callback, while A, B, A gives three.
                if (nickNameUpdatedPojo.nickName != previousNickNameUpdated.nickName ||  nickNameUpdatedPojo.userId != previousNickNameUpdated.userId) {
                    previousNickNameUpdated = nickNameUpdatedPojo
                listener(nickNameUpdatedPojo)
            }
        }
    }

    fun listenForRoleUpdates() {
            listenForEvent("updatedRole") { args ->
                val jsonObject = args[0] as JSONObject
                val updatedRolePojo = Gson().fromJson(jsonObject.toString(), UpdatedRolePojo::class.java)
                    // The previous value is updated before the invoke, so if this handler is
                    // registered twice and both copies see the same payload, only the first one
                    // delivers it.
                    if (updatedRolePojo.isLeaveRequest != previousUpdatedRole.isLeaveRequest || updatedRolePojo.channelId != previousUpdatedRole.channelId || updatedRolePojo.role != previousUpdatedRole.role|| updatedRolePojo.channel != previousUpdatedRole.channel|| updatedRolePojo.toUserId != previousUpdatedRole.toUserId|| updatedRolePojo.userId != previousUpdatedRole.userId) {
                        previousUpdatedRole = updatedRolePojo
                        roleUpdateListener?.invoke(args)
                }
            }
    }

    fun listenForUnblockedUsers(listener: (UnBlockedUserPojo) -> Unit): Emitter.Listener {
        return listenForEvent("userUnBlocked") { args ->
            val jsonObject = args[0] as JSONObject
            val unBlockedUserPojo = Gson().fromJson(jsonObject.toString(), UnBlockedUserPojo::class.java)
            listener(unBlockedUserPojo)
        }
    }

    /**
     * Sets the role listener and starts listening, as the no-argument form does.
     */
    fun listenForRoleUpdates(listener: (Array<Any?>) -> Unit) {
        roleUpdateListener = listener
        listenForRoleUpdates()
    }
}
