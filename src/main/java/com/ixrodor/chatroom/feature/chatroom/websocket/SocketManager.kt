/*
 * Keeps one shared Socket.IO client and the URL it was built for, and connects on demand. connect
 * builds the socket only when none exists, dropping the old one first if the URL changed, then
 * re-attaches the disconnect and connect-error listeners and connects. addEventListener and
 * emitData act at once on a connected socket. Otherwise they go through reconnectSocket, which
 * calls connect with the stored url and runs the deferred action once the attempt callback reports
 * 0, as ConnectListener does on connect.
 */
package com.ixrodor.chatroom.feature.chatroom.websocket

import android.util.Log
import com.ixrodor.chatroom.ChatHelper
import com.ixrodor.chatroom.utils.PreferenceUtil
import com.ixrodor.chatroom.utils.isNull
import com.ixrodor.utils.ApiUtil
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import java.net.URI
import okhttp3.OkHttpClient
import org.json.JSONObject
import unnamed.RxBus
import unnamed.SocketEvent

object SocketManager {

    var url : String = ""
    @JvmField
    var autoReconnect = false

    @JvmField
    var socket: Socket? = null

    /**
     * Each listener is a single kept instance, so connect can off() it and then on() it again
     * without ever stacking copies.
     */
    private val disconnectListener = SocketConnectionListener(0)
    private val connectErrorListener = SocketConnectionListener(1)

    fun addEventListener(eventName: String, listener: Emitter.Listener) {
        Log.d("SOCKET :: $eventName ", eventName)
        val current = socket
        if (current != null) {
            if (current.connected()) {
                current.on(eventName, listener)
            } else {
                // The listener is added only after a connect callback reports 0, so if the connect
                // event never fires, the listener is never registered.
                reconnectSocket {
                    if (it == 0) {
                        socket?.on(eventName, listener)
                    }
                }
            }
        } else {
            reconnectSocket {
                if (it == 0) {
                    socket?.on(eventName, listener)
                }
            }
        }
    }

    fun connect(url: String, onConnectionAttempt: (Int) -> Unit , publishStatus : Boolean) {
        // A changed URL discards the old socket and all its handlers, so the null check below
        // builds a new one. With the same URL, the existing socket and its registered events are
        // reused.
        if(this.url != url){
            socket?.off()
            socket?.disconnect()
            socket = null
        }
        this.url = url
        val httpClient = OkHttpClient.Builder()
        val okHttpClient = httpClient.build()

        IO.setDefaultOkHttpCallFactory(okHttpClient)
        IO.setDefaultOkHttpWebSocketFactory(okHttpClient)

        //Mapping Headers from String to list<String>
        val headers = hashMapOf<String,List<String>>()
        ApiUtil.buildHeaders(PreferenceUtil.getString(null, "CHAT_DEVICE_TOKEN"), channelId = ChatHelper.currentChannelId, userName = ChatHelper.currentUserName).forEach {
            headers[it.key] = listOf(it.value)
        }
        Log.d(SocketManager::class.java.simpleName+" : Connect Headers : ",headers.toString())
        try {
            if(socket == null) {
                val options = IO.Options().apply {
                    transports = arrayOf("websocket")
                    query = "version=4.0.0"
                    callFactory = okHttpClient
                    extraHeaders = headers.toMap()
                    webSocketFactory = okHttpClient
                }

                socket = IO.socket(URI.create(url), options)
            }
            // Because this is registered with once, each connect call's callback fires on the next
            // connect event only.
            socket?.once(Socket.EVENT_CONNECT, ConnectListener(onConnectionAttempt,publishStatus))
            // Removing before adding keeps exactly one copy of each shared listener, however many
            // times connect runs.
            socket?.off(Socket.EVENT_DISCONNECT, disconnectListener)
            socket?.on(Socket.EVENT_DISCONNECT, disconnectListener)
            socket?.off(Socket.EVENT_CONNECT_ERROR, connectErrorListener)
            socket?.on(Socket.EVENT_CONNECT_ERROR, connectErrorListener)
            socket?.connect()
        } catch (e: Exception) {
            Log.d(SocketManager::class.java.simpleName, "EXCEPTION: " + e.localizedMessage)
            RxBus.publish(SocketEvent.EXCEPTION, "SOCKET_CONNECTION_STATUS")
        }
    }

    fun removeEventListener(eventName: String, listener: Emitter.Listener) {
        socket?.off(eventName, listener)
    }

    /**
     * Stores the flag and disconnects only while connected. With no socket, or a disconnected one,
     * the value is ignored.
     */
    fun setAutoReconnect(value: Boolean) {
        socket?.let {
            if (it.connected()) {
                autoReconnect = value
                it.disconnect()
            }
        }
    }

    fun emitData(eventName: String, `object`: JSONObject) {
        Log.d("SOCKET", eventName)
        val current = socket
        if (current != null && current.connected()) {
            current.emit(eventName, `object`, EmptyAckCallback(1))
        } else {
            reconnectSocket {
                if (it == 0) {
                    socket?.emit(eventName, `object`, EmptyAckCallback(0))
                }
            }
        }
    }

    fun reconnectSocket(attemptedTimes: (Int) -> Unit) {
        val current = socket
        // Connects only when there is no socket or it is not connected. Otherwise attemptedTimes
        // is never invoked, so any action waiting on it does not run.
        if(isNull(current) || (current != null && !current.connected())) {
            // Passing false for publishStatus means a connect reached this way publishes CONNECTED
            // on the bus.
            connect(url, attemptedTimes , false)
        }
    }

}
