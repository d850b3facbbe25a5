/*
 * Connects a channel-member screen's view signals to model calls and socket events. handleUsersMap
 * attaches one slot to each signal it finds in the map, and the CompositeSignal keeps them
 * together. onStop reads the channel id, user info and channel info from the view's arguments. It
 * then asks the socket for the channel's online users and loads the user's chat rooms into
 * members. Socket block and unblock events flip isIgnored on the cached members. The slots and
 * onStop share channelId, ignoreList and members, so a swipeRefresh that comes before onStop sends
 * a null channel id.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.FindOnlineUsersPojo
import com.ixrodor.chatroom.api.Result
import com.ixrodor.chatroom.components.SocketManagerWrapper
import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.OnlineUser
import com.ixrodor.chatroom.feature.chatroom.friendList.helper.pojos.FriendListBodyPojo
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.Buddy
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetUserChatDetailsPojo
import com.ixrodor.chatroom.feature.chatroom.ignoreList.helper.pojos.RemoveIgnoreUserPojo
import com.ixrodor.chatroom.feature.chatroom.websocket.SocketManager
import com.ixrodor.chatroom.signal.CompositeSignal
import com.ixrodor.chatroom.signal.Signal
import com.ixrodor.chatroom.utils.ChatConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

class ChannelMemberPresenter(private val view: ChannelMemberContract.View) :
    ChannelMemberContract.Presenter {
    private val signals = CompositeSignal()
    /**
     * Coroutines launched from the slots and from onStop start on the main dispatcher, so their
     * view calls run on the main thread.
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + Job())
    private val model: ChannelMemberModel = ChannelMemberModel()
    private var channelId: String? = null
    private var userInfo: GetUserChatDetailsPojo? = null
    private var channelInfo: GetChatRoomsOfUserPojo? = null
    /**
     * Starts empty, is replaced in onStop by the user's own ignore list when one is present, and
     * then changes with each successful ignore or unignore.
     */
    private var ignoreList = ArrayList<Buddy>()
    /**
     * Stays null until getChatroomOfUser succeeds, so the block and unblock handlers do nothing
     * before then.
     */
    private var members: List<GetChatRoomsOfUserPojo>? = null
    /**
     * Holds the socket listener that is currently registered so that it can be removed before a
     * new one is added and again when the view is destroyed.
     */
    private var onlineUsersListener: OnlineUsersListener? = null


    init {
        view.setPresenter(this)
    }

    /**
     * Each key is looked up on its own; a missing key or a value that is not a Signal fails the
     * safe cast and is skipped, so a partial map wires only the signals it holds.
     */
    override fun handleUsersMap(map: HashMap<String, Any>) {

        (map["back"] as? Signal<Any>)?.apply {
            addSlot { view.hideProgress() }
            signals.signals.add(this)
        }
        (map["directMessage"] as? Signal<Any>)?.apply {
            // The payload is cast directly to OnlineUser, so a payload of any other type throws
            // ClassCastException inside the slot.
            addSlot { o: Any -> view.showOnlineUser(o as OnlineUser) }
            signals.signals.add(this)
        }
        (map["addMembers"] as? Signal<Any>)?.apply {
            addSlot { view.showProgress() }
            signals.signals.add(this)
        }

        (map["friendList"] as? Signal<Any>)?.apply {
            addSlot { o: Any ->
                val userId = o.toString()
                // The connection is checked before launching; when offline the view shows a
                // network error and no request is made.
                if (view.isConnected()) {
                    scope.launch {
                        val pojo = FriendListBodyPojo()
                        pojo.buddyUserId = userId
                        when (val response = model.addUserToBuddyList(pojo)) {
                            is Result.Success -> {
                                val listedUser = response.data
                                // The buddy signal carries the id returned by the server, not the
                                // requested one, and the nickname is shown afterwards.
                                ChatConstants.buddyAddedSignal.emit(listedUser.userId.toString())
                                view.showWarning(listedUser.nickname.toString())
                            }
                            is Result.Error -> {
                                val error = response.error
                                view.showError(error.error.toString(), "")
                            }
                        }
                    }
                } else {
                    view.onNetworkError()
                }
            }
            signals.signals.add(this)
        }
        (map["removeFromFriendList"] as? Signal<Any>)?.apply {
            addSlot { o: Any ->
                val userId = o.toString()
                if (view.isConnected()) {
                    scope.launch {
                        val pojo = FriendListBodyPojo()
                        pojo.buddyUserId = userId
                        when (val response = model.removeUserFromBuddyList(pojo)) {
                            is Result.Success -> {
                                val listedUser = response.data
                                ChatConstants.buddyRemovedSignal.emit(listedUser.userId.toString())
                                view.showMessage(listedUser.nickname.toString())
                            }

                            is Result.Error -> {
                                val error = response.error
                                view.showError(error.error.toString(), "")
                            }
                        }
                    }
                } else {
                    view.onNetworkError()
                }
            }
            signals.signals.add(this)
        }
        (map["ignoreList"] as? Signal<Any>)?.apply {
            addSlot { o: Any ->
                val userId = o.toString()
                if (view.isConnected()) {
                    scope.launch {
                        val pojo = RemoveIgnoreUserPojo()
                        pojo.ignoreUserId = userId
                        when (val response = model.addUserToIgnoreList(pojo)) {
                            is Result.Success -> {
                                val listedUser = response.data
                                view.showSuccess(listedUser.nickname.toString())
                                ChatConstants.userIgnoredSignal.emit(listedUser.userId.toString())
                                // The buddy is also added to the local ignoreList, with an empty
                                // last field, so getOnlineUsers shows it without a reload; a
                                // repeated ignore adds a duplicate entry.
                                ignoreList.add(
                                    Buddy(
                                        listedUser.nickname.toString(),
                                        listedUser.userId.toString(),
                                        listedUser.username.toString(),
                                        ""
                                    )
                                )
                            }

                            is Result.Error -> {
                                val error = response.error
                                view.showError(error.error.toString(), "")
                            }
                        }
                    }
                } else {
                    view.onNetworkError()
                }

            }
            signals.signals.add(this)
        }
        (map["removeFromIgnoreList"] as? Signal<Any>)?.apply {
            addSlot { o: Any ->
                val userId = o.toString()
                if (view.isConnected()) {
                    scope.launch {

                        val pojo = RemoveIgnoreUserPojo()
                        pojo.ignoreUserId = userId
                        when (val response = model.removeUserFromIgnoreList(pojo)) {
                            is Result.Success -> {
                                val listedUser = response.data
                                ChatConstants.userUnignoredSignal.emit(listedUser.userId.toString())
                                view.showToast(listedUser.nickname.toString())
                                // Entries are removed by the requested payload id, so every
                                // duplicate entry for that user is dropped.
                                ignoreList.removeIf { it.userId == userId }
                            }

                            is Result.Error -> {
                                val error = response.error
                                view.showError(error.error.toString(), "")
                            }
                        }
                    }
                } else {
                    view.onNetworkError()
                }

            }
            signals.signals.add(this)
        }
        (map["swipeRefresh"] as? Signal<Any>)?.apply {
            addSlot {
                // Reads channelId at the moment of the swipe; it is null until onStop has run.
                val channelId = channelId
                if (view.isConnected()) {
            scope.launch {
                getAllUsers(channelId)
            }
        }else{
            view.onNetworkError()
        }

            }
            signals.signals.add(this)
        }
    }

    override fun getChatDetails(): GetUserChatDetailsPojo? {
        return userInfo
    }

    override fun getMembers(): List<GetChatRoomsOfUserPojo>? {
        return members
    }

    override fun getChatRoom(): GetChatRoomsOfUserPojo? {
        return channelInfo
    }

    override fun onStop() {
        // These three values are reread from the arguments each time the method runs, overwriting
        // any earlier values.
        channelId = view.getArguments()?.getString("CHANNEL_ID")
        userInfo =
            view.getArguments()?.getSerializable("USER_INFO") as GetUserChatDetailsPojo?
        channelInfo =
            view.getArguments()?.getSerializable("CHANNEL_INFO") as GetChatRoomsOfUserPojo?
        if (userInfo?.ignoreList != null) {
            // The cast requires the stored list to be an ArrayList; any other List type throws
            // ClassCastException.
            ignoreList = userInfo?.ignoreList as ArrayList<Buddy>
        }

        val channelId = channelId
        if (view.isConnected()) {
            // The online-users request and the chat-room load are launched separately, so either
            // may finish first.
            scope.launch {
                getAllUsers(channelId)
            }
        }else{
            view.onNetworkError()
        }

        if (view.isConnected()) {
            scope.launch {
                when (val response = model.getChatroomOfUser()) {
                    is Result.Success -> {
                        // members is assigned only on success; on an error it keeps its previous
                        // value, or null.
                        members = response.data
                    }
                    is Result.Error -> {
                        val error = response.error
                        view.showError(error.error.toString(), "")
                        // Hides the progress that the addMembers slot may have shown.
                        view.hideProgress()
                    }
                }
            }
        }else{
            view.onNetworkError()
        }
        // Runs right after the launches, before either coroutine completes.
        view.dismissDialog()
        // Keep the cached chat room's ignored flag in sync with block events
        SocketManagerWrapper.listenForBlockedUsers {
            // Only the first room whose participant equals blockedBy is flagged; for example, if
            // two rooms match, only the first one gets isIgnored set to true.
            val user = members?.filter { pojo -> pojo.participant == it.blockedBy }
            if (!user.isNullOrEmpty())
                user[0].isIgnored = true
        }
        SocketManagerWrapper.listenForUnblockedUsers {
            val user = members?.filter { pojo -> pojo.participant == it.unBlockedBy }
            if (!user.isNullOrEmpty())
                user[0].isIgnored = false
        }
    }

    override fun getChannelId(): String {
        // A null channelId gives the string "null", not an empty string.
        return channelId.toString()
    }

    /** Shows an online-users reply of the socket on the view (OnlineUsersListener). */
    fun showOnlineUsers(pojo: FindOnlineUsersPojo) = OnlineUsersUpdate(view, pojo).show()

    override fun getOnlineUsers(): ArrayList<Buddy> {
        // Returns the same ignoreList object, so callers see later changes made by the ignore
        // slots and by onStop's replacement only if they fetch it again.
        return ignoreList
    }

    /**
     * Requests the channel's online users over the socket, then adds a listener for the reply. A
     * listener replaces the one added before.
     */
    private fun getAllUsers(channelId: String?) {
        val obj = JSONObject()
        // With org.json, putting a null value removes the key, so a null channelId sends an object
        // without a channelId field.
        obj.put("channelId", channelId)
        // The request goes out before the reply listener is swapped in.
        SocketManager.emitData("getChannelOnlineUsers", obj)
        // Removing the old listener first keeps a single channelOnlineUsers listener registered,
        // even when refreshes repeat.
        onlineUsersListener?.let { SocketManager.removeEventListener("channelOnlineUsers", it) }
        // The listener is given the channel id and this presenter for handling the reply.
        onlineUsersListener = OnlineUsersListener(channelId,this)
        // The non-null assertion holds because the field was assigned on the line before.
        SocketManager.addEventListener("channelOnlineUsers", onlineUsersListener!!)
    }

    /** Removes the online-users listener when the view is destroyed. */
    override fun onDestroyView() {
        // The field is not cleared here, so a later getAllUsers call removes this listener again
        // before adding a new one.
        onlineUsersListener?.let { SocketManager.removeEventListener("channelOnlineUsers", it) }
    }
}
