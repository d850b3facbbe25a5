/*
 * Backs a chat conversation screen by fetching pages of a channel's messages from the injected
 * REST service. Through the companion, it also sends messages as JSON over the shared socket.
 * lastRequestedPage is the only state kept across calls, and it is used to skip a request that
 * repeats the previous page.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixrodor.chatroom.api.ChatApiService
import com.ixrodor.chatroom.feature.chatroom.conversation.helper.pojo.AccessSignature
import com.ixrodor.chatroom.feature.chatroom.conversation.helper.pojo.ConversationMessage
import com.ixrodor.chatroom.feature.chatroom.conversation.helper.pojo.Message
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetUserChatDetailsPojo
import com.ixrodor.chatroom.feature.chatroom.websocket.SocketManager
import com.ixrodor.chatroom.utils.DateUtils
import com.ixrodor.chatroom.utils.isHttpUrl
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONArray
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

class ConversationViewModel : ViewModel(), KoinComponent {

    private val chatApiService: ChatApiService by inject(named("ChatApiService"))

    private val mutableLiveData = MutableLiveData<Any?>()
    val liveData: MutableLiveData<Any?> = mutableLiveData

    val messagesState = MutableStateFlow<List<Any>>(emptyList())

    private val isConnected = MutableLiveData(false)

    /**
     * Whether the send button is enabled; the view sets it.
     */
    val isSendEnabled = MutableLiveData(true)

    /**
     * Zero means no page has been requested yet, so a first request for page 0 is never skipped.
     */
    private var lastRequestedPage = 0

    companion object {
        /**
         * Emits a sendMessage socket event. If the channel or login data is null, the matching
         * fields are left out, because org.json's put drops a null value.
         */
        fun sendMessage(
            message: String,
            channelData: GetChatRoomsOfUserPojo?,
            loginData: GetUserChatDetailsPojo?,
            files: JSONArray
        ) {
            // Channel rooms label the sender by userName, and all other channel types use
            // nickName.
            val formattedUserName =
                if (channelData?.channelType?.lowercase() == "CHANNEL".lowercase()) loginData?.userName else loginData?.nickName
            val data = JSONObject().apply {
                put("channelId", channelData?.id)
                put("files", files)
                put("hasUrl", message.isHttpUrl())
                put("message", message)
                put("messageType", "message")
                put("onlyEmoji", false)
                put("time", DateUtils.currentTime())
                put("userId", loginData?.userId?.toInt())
                put("userName", formattedUserName)
                put("userRoom", channelData?.name)
            }
            SocketManager.emitData("sendMessage", data)
        }
    }

    /**
     * Example: requests for pages 2, 2, 3 make two service calls, and the second page-2 request
     * returns (null, null). Either half of the result is null when the response or its body is
     * null.
     */
    suspend fun getMessagePagination(
        channelId: String,
        size: Int? = 20,
        page: Int
    ): Pair<AccessSignature?, List<Message>?> {
        // A repeated request for the same page is skipped
        if (lastRequestedPage != 0 && lastRequestedPage == page) return null to null
        lastRequestedPage = page
        // Throws if a caller passes size as null explicitly.
        val response = chatApiService.getMessageOfChannel(channelId, size!!, page)
        return (response?.body() as ConversationMessage?)?.accessSignature to (response?.body() as ConversationMessage?)?.messages?.toMutableList()
    }
}
