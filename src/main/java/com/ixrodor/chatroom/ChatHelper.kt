package com.ixrodor.chatroom

import android.app.Activity
import android.content.Context
import com.google.gson.Gson
import com.ixrodor.chatroom.api.ChatApiService
import com.ixrodor.chatroom.feature.chatroom.ChatroomModel
import com.ixrodor.chatroom.feature.chatroom.RefreshTokenPojo
import com.ixrodor.chatroom.feature.chatroom.websocket.SocketManager
import com.ixrodor.chatroom.message.ChatPushMessagePojo
import com.ixrodor.chatroom.utils.PreferenceUtil
import com.ixrodor.chatroom.api.Result
import unnamed.RxBus
import io.socket.emitter.Emitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.StringQualifier

/**
 * State the chat screens share with the dashboards (the user, the open channel, the unread count)
 * and the socket and push subscriptions that feed them through RxBus.
 */
object ChatHelper : KoinComponent {
    var isInitialized: Boolean = false
    var isChatEnabled: Boolean = false
    var appVersionName: String? = null
    var appVersionCode: String? = null
    var unreadCount: Int = 0
    var userEmail: String? = null
    @get:JvmName("currentChannelIdValue")
    var currentChannelId: String? = null
    @get:JvmName("currentUserNameValue")
    var currentUserName: String? = null

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val gson = Gson()
    private val chatApiService: Lazy<ChatApiService> = inject(StringQualifier("ChatApiService"))

    fun getCurrentChannelId(): String? = currentChannelId

    fun getCurrentUserName(): String? = currentUserName

    /** A push's data map as the pojo; null when it cannot be read. */
    fun parsePushMessage(data: Map<String, String>?): ChatPushMessagePojo? =
        data?.let { parsePushMessage(gson.toJson(it)) }

    fun parsePushMessage(json: String?): ChatPushMessagePojo? = try {
        gson.fromJson(json, ChatPushMessagePojo::class.java)
    } catch (e: Exception) {
        null
    }

    /** A socket message event's text as the pojo; null when it cannot be read. */
    fun parseMessage(json: String?): ChatPushMessagePojo? = parsePushMessage(json)

    fun toJson(data: Map<String, String>?): String = gson.toJson(data)

    fun toJson(data: String?): String = data ?: ""

    /** Asks the server for the unread count and publishes it as UNREAD_COUNT. */
    fun requestUnreadCount() {
        scope.launch {
            try {
                val count = chatApiService.value.getUnreadCount().body()?.unreadCount ?: 0
                unreadCount = count
                RxBus.publish(count, "UNREAD_COUNT")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** The channel just read no longer counts; the server's count follows from requestUnreadCount. */
    @Suppress("UNUSED_PARAMETER")
    fun updateUnreadCount(channelId: String?) {
        if (unreadCount > 0) unreadCount--
        RxBus.publish(unreadCount, "UNREAD_COUNT")
    }

    private val messageListener = Emitter.Listener { args ->
        RxBus.publish(args.firstOrNull()?.toString() ?: "", "SOCKET_PUSH_MESSAGE")
    }

    private val unreadCountListener = Emitter.Listener { args ->
        args.firstOrNull()?.toString()?.toIntOrNull()?.let {
            unreadCount = it
            RxBus.publish(it, "UNREAD_COUNT")
        }
    }

    fun subscribeMessages() {
        SocketManager.addEventListener("message", messageListener)
    }

    fun subscribeUnreadCount() {
        SocketManager.addEventListener("unreadCount", unreadCountListener)
    }

    fun subscribeToMessageEvents() = subscribeMessages()

    fun subscribeToPushMessages() = subscribeUnreadCount()

    /** Tells the chat server and forgets the chat user. */
    fun logOut(context: Context) {
        scope.launch {
            try {
                chatApiService.value.logOut()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        PreferenceUtil.putString(context, "CHAT_REFRESH_TOKEN", "")
        isInitialized = false
        unreadCount = 0
        userEmail = null
        currentChannelId = null
        currentUserName = null
    }

    /**
     * Gets new chat tokens with the stored refresh token, stores them, then runs onRefreshed on
     * the main thread. A failed refresh does not run it.
     */
    @Suppress("UNUSED_PARAMETER")
    fun refreshToken(activity: Activity, isEmailConfirmed: Boolean, onRefreshed: () -> Unit) {
        scope.launch {
            val tokenMap = HashMap<String, String>()
            tokenMap["accessToken"] = PreferenceUtil.getString(activity, "TOKEN")
            tokenMap["refreshToken"] = PreferenceUtil.getString(activity, "CHAT_REFRESH_TOKEN")
            val result = ChatroomModel().refreshToken(tokenMap)
            if (result is Result.Success) {
                val pojo = result.data as RefreshTokenPojo?
                if (pojo?.accessToken != null) {
                    PreferenceUtil.putString(activity, "TOKEN", pojo.accessToken)
                    (pojo.chatRefreshToken?.ifEmpty { null } ?: pojo.refreshToken)?.let { PreferenceUtil.putString(activity, "CHAT_REFRESH_TOKEN", it) }
                    withContext(Dispatchers.Main) { onRefreshed() }
                }
            }
        }
    }
}
