/*
 * Turns the conversation screen's signals into view updates and network calls. setClickListeners
 * reads Signals from a map by fixed keys, attaches a slot to each one and collects them in one
 * CompositeSignal. Slots that reach the network first check view.isConnected. They run
 * ConversationModel calls in coroutines on the Main dispatcher, emit the outcome on ChatConstants
 * signals and pass a display name or error to the view. channelInfo holds the current room:
 * onStart reads it, and onStop reloads it from saved state before marking the room unhidden and
 * read.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import android.net.Uri

import com.ixrodor.chatroom.ChatHelper
import com.ixrodor.chatroom.api.Result
import com.ixrodor.chatroom.extensions.getSerializableExtra
import com.ixrodor.chatroom.feature.chatroom.conversation.helper.pojo.RenameChannel
import com.ixrodor.chatroom.feature.chatroom.createChannel.helper.pojos.ChannelDetails
import com.ixrodor.chatroom.feature.chatroom.friendList.helper.pojos.FriendListBodyPojo
import com.ixrodor.chatroom.feature.chatroom.friendList.helper.pojos.FriendListResponsePojo
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.feature.chatroom.ignoreList.helper.pojos.RemoveIgnoreUserPojo
import com.ixrodor.chatroom.signal.CompositeSignal
import com.ixrodor.chatroom.signal.Signal
import com.ixrodor.chatroom.utils.ChatConstants
import com.ixrodor.chatroom.utils.isPresent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import okhttp3.MultipartBody

class ConversationPresenter(private val view: ConversationContract.View) :
    ConversationContract.Presenter {

    /**
     * Every Signal wired in setClickListeners is added here after its slot is attached, so the
     * presenter's signals sit in one CompositeSignal.
     */
    val signals = CompositeSignal()

    /* Intent */
    var channelInfo: GetChatRoomsOfUserPojo? = null

    /* Coroutines */
    private val scope = CoroutineScope(Dispatchers.Main + Job())

    /**
     * Every network request in this presenter goes through this model, either through its own
     * calls or through getChatApiService.
     */
    private val model = ConversationModel()

    /**
     * Runs during construction, so the view holds this presenter before any of its methods are
     * called.
     */
    init {
        view.setPresenter(this)
    }

    /**
     * The conversation screen hands its map of Signals here; see setClickListeners.
     */
    @Suppress("UNCHECKED_CAST")
    override fun submitForm(params: HashMap<*, *>) = setClickListeners(params as HashMap<String, Any?>)


    /**
     * A missing key or null value skips that block through the nullable cast and ?.also. A value
     * that is not a Signal makes the cast throw ClassCastException. Calling this twice adds a
     * second slot to each Signal and a second entry to signals.
     */
    @Suppress("UNCHECKED_CAST")
    fun setClickListeners(map: HashMap<String, Any?>) {

        (map["back"] as Signal<Any>?)?.also { signal ->
            signal.addSlot { view.showProgress() }
            signals.signals.add(signal)
        }

        (map["channelMembers"] as Signal<Any>?)?.also { signal ->
            signal.addSlot { view.clearInput() }
            signals.signals.add(signal)
        }

        (map["channelDetails"] as Signal<Any>?)?.also { signal ->
            signal.addSlot { view.scrollToTop() }
            signals.signals.add(signal)
        }

        (map["attachFile"] as Signal<Any>?)?.also { signal ->
            signal.addSlot { view.showSnackbar() }
            signals.signals.add(signal)
        }

        (map["emoji"] as Signal<Any>?)?.also { signal ->
            signal.addSlot { view.refreshMessages() }
            signals.signals.add(signal)
        }

        (map["sendMessage"] as Signal<Any>?)?.also { signal ->
            signal.addSlot { }
            signals.signals.add(signal)
        }

        (map["conversationFriendList"] as Signal<Any>?)?.also { signal ->
            signal.addSlot {
                // The payload is used through toString, so an emitted Int 42 is sent as the id
                // "42".
                val buddyId = it.toString()
                if (view.isConnected()) {
                    // The model call and the view update both run inside this coroutine on the
                    // Main dispatcher, after the connectivity check has passed.
                    scope.launch {
                        val body = FriendListBodyPojo()
                        body.buddyUserId = buddyId
                        when (val response = model.addUserToBuddyList(body)) {
                            is Result.Success -> {
                                // The cast assumes the model's success data is a
                                // FriendListResponsePojo; any other type throws inside the
                                // coroutine.
                                val responseData = (response.data as FriendListResponsePojo)
                                // String interpolation turns a null userId into the text "null"
                                // rather than skipping the emit.
                                ChatConstants.buddyAddedSignal.emit("${responseData.userId}")
                                // The nickname wins unless it is null or empty. For example,
                                // nickname "" with username "sam" gives "sam". If both are null,
                                // "$data" below becomes "null".
                                val data = if (!responseData.nickname.isNullOrEmpty()) {
                                    responseData.nickname
                                } else responseData.username

                                view.showUserList("$data")
                            }
                            is Result.Error -> {
                                // The error text goes first and an empty string second; a null
                                // error field also shows as "null".
                                view.showError("${response.error.error}", "")
                            }
                        }
                    }
                } else view.onNetworkError()
            }
            signals.signals.add(signal)
        }

        (map["conversationRemoveFromFriendList"] as Signal<Any>?)?.also { signal ->
            signal.addSlot {
                // This mirrors the add-to-buddy slot, but it calls removeUserFromBuddyList, emits
                // on buddyRemovedSignal and shows the name through showChannelName.
                val buddyId = it.toString()
                if (view.isConnected()) {
                    scope.launch {

                        val body = FriendListBodyPojo()
                        body.buddyUserId = buddyId
                        when (val response = model.removeUserFromBuddyList(body)) {
                            is Result.Success -> {
                                val responseData = (response.data as FriendListResponsePojo)
                                ChatConstants.buddyRemovedSignal.emit("${responseData.userId}")
                                val data = if (!responseData.nickname.isNullOrEmpty()) {
                                    responseData.nickname
                                } else responseData.username

                                view.showChannelName("$data")
                            }
                            is Result.Error -> {
                                view.showError("${response.error.error}", "")
                            }
                        }
                    }
                } else view.onNetworkError()
            }
            signals.signals.add(signal)
        }

        (map["conversationIgnoreList"] as Signal<Any>?)?.also { signal ->
            signal.addSlot {
                // Ignoring is a two-step flow: add the user to the ignore list, then hide this
                // conversation. The signal is emitted and the name shown only when both steps
                // succeed.
                val ignoreUserId = it.toString()
                if (view.isConnected()) {
                    scope.launch {
                        val body = RemoveIgnoreUserPojo()
                        body.ignoreUserId = ignoreUserId
                        when (val response = model.addUserToIgnoreList(body)) {
                            is Result.Success -> {
                                // When channelInfo or its id is null, hideConversation is not
                                // called. The when below then takes the null branch, so nothing is
                                // emitted or shown even though the ignore step succeeded.
                                val chatRoomId = channelInfo?.id
                                when (val apiResponse =
                                    chatRoomId?.let { model.hideConversation(it) }) {
                                    is Result.Success -> {
                                        // The name and userId come from the first response (the
                                        // ignore call), not from the hide call's result.
                                        val responseData =
                                            (response.data as FriendListResponsePojo)

                                        ChatConstants.userIgnoredSignal.emit("${responseData.userId}")

                                        val data =
                                            if (!responseData.nickname.isNullOrEmpty()) {
                                                responseData.nickname
                                            } else {
                                                responseData.username
                                            }
                                        view.showImage("$data")
                                    }

                                    is Result.Error -> {
                                        // An error from the hide step is reported here, even
                                        // though the ignore step has already succeeded.
                                        view.showError("${apiResponse.error.error}", "")
                                    }

                                    null -> {}
                                }
                            }
                            is Result.Error -> {
                                view.showError("${response.error.error}", "")
                            }

                        }
                    }
                } else view.onNetworkError()
            }
            signals.signals.add(signal)
        }

        (map["conversationRemoveFromIgnoreList"] as Signal<Any>?)?.also { signal ->
            signal.addSlot {
                // This undoes the ignore flow in one step: it removes the user from the ignore
                // list without touching the conversation's hidden state, then emits on
                // userUnignoredSignal.
                val ignoreUserId = it.toString()
                if (view.isConnected()) {
                    scope.launch {
                        val body = RemoveIgnoreUserPojo()
                        body.ignoreUserId = ignoreUserId
                        when (val response = model.removeUserFromIgnoreList(body)) {
                            is Result.Success -> {
                                val responseData = (response.data as FriendListResponsePojo)
                                ChatConstants.userUnignoredSignal.emit("${responseData.userId}")

                                val data = if (!responseData.nickname.isNullOrEmpty()) {
                                    responseData.nickname
                                } else {
                                    responseData.username
                                }
                                view.showTitle("$data")
                            }

                            is Result.Error -> {
                                view.showError("${response.error.error}", "")
                            }

                        }
                    }
                } else view.onNetworkError()
            }

            signals.signals.add(signal)
        }

        (map["renameChannel"] as Signal<Any>?)?.also { signal ->
            signal.addSlot {
                // The payload must be a RenameChannel; any other type throws before the
                // connectivity check.
                val channel = it as RenameChannel
                if (view.isConnected()) {
                    scope.launch {
                        // The !! makes a null return from renameSystemChannel throw inside the
                        // coroutine. A null body skips the let block.
                        val response = model.getChatApiService().renameSystemChannel(channel)!!
                        response.body()?.let {
                            // A null acknowledged value is treated the same as false.
                            if (it.acknowledged == true) {

                            }else {

                            }
                        }
                    }
                } else view.onNetworkError()
            }
            signals.signals.add(signal)
        }

        (map["assignOwnerAndLeave"] as Signal<Any>?)?.also { signal ->
            signal.addSlot { view.hideLoader() }
            signals.signals.add(signal)
        }

        (map["leaveChannel"] as Signal<Any>?)?.also { signal ->
            signal.addSlot { view.scrollToBottom() }
            signals.signals.add(signal)
        }

        (map["uploadAttachment"] as Signal<Any>?)?.also { signal ->
            signal.addSlot {
                // The payload must be a Triple. Its parts are turned into text: for example, a
                // third part of 1024 reaches the view as "1024". The first part is parsed as a
                // Uri.
                val triple = it as Triple<*, *, *>
                val file = Uri.parse("${triple.first}")
                val fileName = triple.second.toString()
                view.showFilePreview(file, fileName, triple.third.toString())
            }
            signals.signals.add(signal)
        }

        (map["reflectRenameChannel"] as Signal<Any>?)?.also { signal ->
            signal.addSlot {
                // The payload must be a ChannelDetails, and it is passed to the view unchanged.
                val channelDetails = it as ChannelDetails
                view.showChannelDetails(channelDetails)
            }
            signals.signals.add(signal)
        }

        (map["editChannel"] as Signal<Any>?)?.also { signal ->
            signal.addSlot {
                view.closeScreen()
            }
            signals.signals.add(signal)
        }

        (map["reflectRole"] as Signal<Any>?)?.also { signal ->
            signal.addSlot {
                // A payload that is not a String throws ClassCastException here.
                view.showError(it as String)
            }
            signals.signals.add(signal)
        }
    }

    override fun onStart() {
        // Without channelInfo or an id, the read request still goes out, with an empty id.
        val channelId = channelInfo?.id ?: ""
        if (view.isConnected()) {
            scope.launch {
                when (model.readMessage(channelId)) {
                    is Result.Success -> {
                        // The unread count for this room is updated before the overall unread
                        // count is requested. Both happen only when readMessage succeeds; an error
                        // is ignored.
                        ChatHelper.updateUnreadCount(channelId)
                        ChatHelper.requestUnreadCount()
                    }
                    is Result.Error -> {}
                }
            }
        }
    }

    override fun onStop() {
        view.showKeyboard()

        // The send control is enabled only when the saved state's CHANNEL_ID passes isPresent. A
        // null saved state feeds null to isPresent.
        val state = view.getSavedState()
        view.setSendEnabled(state?.getString("CHANNEL_ID").isPresent())

        // This replaces channelInfo with the copy in saved state, so a missing state or extra sets
        // it to null. The calls below then use an empty id.
        channelInfo = view.getSavedState()
            ?.getSerializableExtra("CHANNEL_INFO", GetChatRoomsOfUserPojo::class.java)
        val channelId = channelInfo?.id ?: ""
        // The conversation is unhidden whether or not it is flagged as hidden
        if (view.isConnected()) {
            scope.launch {
                // Both outcomes are ignored; the view is not told whether unhiding worked.
                when (model.unHideConversation(channelId)) {
                    is Result.Success -> {}
                    is Result.Error -> {}
                }
            }
        }

        // This read is launched separately, so it does not wait for the unhide call to finish. Its
        // success path updates unread counts the same way onStart does.
        val chatRoomId = channelInfo?.id ?: ""
        if (view.isConnected()) {
            scope.launch {
                when (model.readMessage(chatRoomId)) {
                    is Result.Success -> {
                        ChatHelper.updateUnreadCount(chatRoomId)
                        ChatHelper.requestUnreadCount()
                    }
                    is Result.Error -> {}
                }
            }
        }
    }

    /**
     * When the view is offline, this method returns without any call or view update.
     */
    override fun uploadAttachment(channelId: String, file: MultipartBody.Part, fileName: String) {
        if (view.isConnected()) {
            scope.launch {
                // The !! makes a null return from the service throw inside the coroutine.
                val response = model.getChatApiService().uploadAttachment(channelId, file)!!

                // Success requires a body whose success field is true. A null body or null flag
                // counts as failure, so false is emitted and showEmptyChat is called.
                if (response.body()?.success == true) {
                    ChatConstants.attachmentUploadSignal.emit(true)
                    // The upload signal has already been emitted as true before this line. If link
                    // is null, openChat is simply skipped.
                    response.body()?.link?.also { view.openChat(it, fileName) }
                } else {
                    ChatConstants.attachmentUploadSignal.emit(false)
                    view.showEmptyChat()
                }
            }
        }
    }

}
