/*
 * Bridges an OkHttp WebSocket to app callbacks: each listener instance turns OkHttp's open,
 * message, closed and failure callbacks into a (SocketMessageType, payload) pair for one lambda.
 * The companion keeps one shared socket. connectSocket replaces that socket and installs a
 * listener that logs each event; for incoming JSON that names restrictions, it hands the first
 * one, upper-cased, to stopServices. sendMessage writes restrict-services JSON for IVY or EBOOK
 * straight to that socket. NAVIGATION paths instead go through a queue that is drained whenever a
 * socket exists.
 */
package com.ixrodor.utils

import android.content.Context
import android.util.Log
import androidx.annotation.Keep
import com.google.gson.Gson
import com.ixrodor.components.baseLayout.BaseActivity
import com.ixrodor.features.parentDashboard.ParentDashboardActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class ApolloSocketUtil(private val onEvent: (Pair<SocketMessageType, String?>) -> Unit) :
    WebSocketListener() {

    /**
     * The payload is the HTTP status message of the upgrade response.
     */
    override fun onOpen(webSocket: WebSocket, response: Response) {
        onEvent(Pair(SocketMessageType.CONNECTED, response.message))
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        onEvent(Pair(SocketMessageType.MESSAGE, text))
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        onEvent(Pair(SocketMessageType.CLOSED, reason))
    }

    /**
     * The response can be null on failure, so the payload can be null, and the throwable itself is
     * not passed on.
     */
    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        onEvent(Pair(SocketMessageType.FAILED, response?.message))
    }

    companion object {
        /**
         * Shared by every caller. Each connectSocket call closes and replaces it, and while it is
         * null, IVY and EBOOK messages are silently dropped.
         */
        var socket: WebSocket? = null
        /**
         * Holds navigation paths that no socket has accepted yet. Only sendMessage with NAVIGATION
         * adds to it or drains it.
         */
        private val pendingMessages = ArrayList<String?>()

        /**
         * Connect socket for ParentDashboard Activity
         *
         * @param activity ParentDashboard Activity
         * @param socketUrl URL of the socket
         */
        fun connectSocket(activity: ParentDashboardActivity, socketUrl: String) {
            // Passes a no-op stopServices, so restriction messages on this path are only logged.
            connectSocket(activity, socketUrl) { _ -> }
        }

        /**
         * Connect socket for any Activity
         *
         * @param activity BaseActivity
         * @param socketUrl URL of the socket
         * @param stopServices Callback to stop services
         */
        fun connectSocket(
            activity: BaseActivity,
            socketUrl: String,
            stopServices: (String) -> Unit
        ) {
            // With no network, the existing socket is left as it is and no new one is opened.
            if (!NetworkUtil.isNetworkAvailable(activity)) return
            // Closes the old socket with normal-closure code 1000, so only one socket stays
            // current.
            socket?.close(1000, "")
            val request = Request.Builder().url(socketUrl).build()
            // A new client is built for each connection.
            val client = OkHttpClient()
            socket = client.newWebSocket(request, ApolloSocketUtil { (socketEvent, payload) ->
                when (socketEvent) {
                    SocketMessageType.CONNECTED -> {
                        Log.d("Apollo Socket Status", "Socket Connected $payload")
                    }

                    SocketMessageType.DISCONNECTED -> {
                        Log.d("Apollo Socket Status", "Socket Disconnected $payload")
                    }

                    SocketMessageType.MESSAGE -> {
                        try {
                            // An empty restrictions list makes get(0) throw, which the catch
                            // absorbs the same way as malformed JSON. Only the first restriction
                            // is used, e.g. ["ivy","ebook"] calls stopServices("IVY").
                            val socketNotification =
                                Gson().fromJson(
                                    payload as String,
                                    SocketMessageTemplate::class.java
                                )
                            //STOP SERVICE FUNCTIONS
                            socketNotification?.restrictions?.get(0)?.uppercase()?.let {
                                stopServices(it)
                            }
                        } catch (e: Exception) {
                            e.stackTrace
                        }
                        // Logged whether or not parsing succeeded.
                        Log.d("Apollo Socket Status", "Socket Message $payload")
                    }

                    SocketMessageType.CLOSED -> {
                        Log.d("Apollo Socket Status", "Socket Closed $payload")
                    }

                    SocketMessageType.FAILED -> {
                        Log.d("Apollo Socket Status", "Socket Failed $payload")
                    }

                }
            })
        }


        /**
         * Send a message via Apollo WebSocket if needed
         *
         * @param activity Context used to check the network
         * @param service The kind of message to send
         * @param navigationPath Message queued and sent for NAVIGATION
         */
        fun sendMessage(
            activity: Context?,
            service: SocketMessageService,
            navigationPath: String?
        ) {
            if (!NetworkUtil.isNetworkAvailable(activity)) return
            when (service) {
                SocketMessageService.IVY -> {
                    // Serializes to an object with restrictions ["IVY"] and type
                    // RESTRICT_SERVICES. It is dropped, not queued, when there is no socket.
                    val restrictServicesMessage = RestrictServicesMessage("IVY")
                    val message = Gson().toJson(restrictServicesMessage)
                    Log.d("Apollo Socket Status", "Sending -> $message")
                    socket?.let {
                        it.send(message)
                    }
                }

                SocketMessageService.EBOOK -> {
                    val restrictServicesMessage = RestrictServicesMessage("EBOOK")
                    val message = Gson().toJson(restrictServicesMessage)
                    Log.d("Apollo Socket Status", "Sending -> $message")
                    socket?.let {
                        it.send(message)
                    }
                }

                SocketMessageService.NAVIGATION -> {
                    // Paths are queued even when there is no socket, including a null path.
                    pendingMessages.add(navigationPath)
                    // Example: a path queued while disconnected stays in the queue. A later
                    // NAVIGATION call after connecting sends it first, then the new path, and null
                    // entries are removed without being sent.
                    socket?.let {
                        // Each path is removed once send accepts it; rejected paths stay queued.
                        pendingMessages.removeAll { message ->
                            message == null || run {
                                Log.d("Apollo Socket Status", "Sending Message: $message")
                                // OkHttp's send returns false when it will not enqueue the text,
                                // for instance once the socket has started closing.
                                it.send(message)
                            }
                        }
                    }
                }
            }
        }

        /**
         * SocketMessageType describes the socket events passed to the listener callback
         */
        enum class SocketMessageType {
            CONNECTED,
            DISCONNECTED,
            FAILED,
            CLOSED,
            /**
             * Carries the raw received text as its payload.
             */
            MESSAGE,
        }

        /**
         * SocketMessageService selects the message sent over the socket
         */
        enum class SocketMessageService {
            IVY,
            EBOOK,
            /**
             * Sends the navigation path itself rather than a restrict message.
             */
            NAVIGATION
        }

        /**
         * SocketMessageTemplate is used to receive a restrict messages
         */
        @Keep
        data class SocketMessageTemplate(
            val path: String? = null,
            val restrictions: List<String>? = null,
            val type: String? = null
        )

    }
}
