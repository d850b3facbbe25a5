/*
 * Keeps one process-wide Socket.IO socket that other code assigns through tvSocket, and wraps
 * emitting, listening and connecting around it. While no socket is set, each call does nothing and
 * isConnected reports false. Assign the socket, register handlers, then call connect.
 */
package com.ixrodor.features.dashboard.more.tv.tvSocket


import io.socket.client.Socket

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

import timber.log.Timber

object TvSocketManager {

    private var socket: Socket? = null

    var tvSocket: Socket?
        get() = socket
        set(value) { socket = value }

    /**
     * Only disconnect sets this to true; nothing in this object resets it.
     */
    var manualDisconnect = false

    /**
     * Returns at once, and the connect runs on an IO-dispatcher coroutine, so use isConnected or
     * listeners to learn the outcome.
     */
    fun connect() {
        CoroutineScope(Dispatchers.IO).launch { socket?.connect() }
    }

    fun emit(eventName: String, data: JSONObject) {
        Timber.i(this::class.java.simpleName)
        Timber.d("Request EventName: $eventName data: $data")
        socket?.emit(eventName, data)
    }

    /** Sends the authentication request; logged like any other emit. */
    fun emitAuthEvent(eventName: String, data: JSONObject) {
        emit(eventName, data)
    }

    fun emitEmpty(eventName: String) {
        emit(
            eventName,
            org.json.JSONObject()
        )
    }

    fun isConnected(): Boolean = socket?.connected() == true

    fun addListener(eventName: String, action: (Any) -> Unit) {
        Timber.i(this::class.java.simpleName)
        Timber.d("Listener EventName: $eventName")
        // on appends handlers, so registering the same event twice gives two handlers, and
        // removeListener drops all of them.
        socket?.on(eventName, SocketEventListener(2, eventName, action))
    }

    fun addAuthenticationListener(action: (Any) -> Unit) {
        Timber.i(this::class.java.simpleName)
        Timber.d("Listener EventName: ${TvSocketEventName.AUTHENTICATION}")
        socket?.on(
            TvSocketEventName.AUTHENTICATION,
            SocketEventListener(1, TvSocketEventName.AUTHENTICATION, action)
        )
    }

    fun removeListener(eventName: String) {
        Timber.i(this::class.java.simpleName)
        Timber.d("Remove Listener EventName: $eventName")
        socket?.off(eventName)
    }

    fun disconnect() {
        manualDisconnect = true
        // Logout is sent before the socket is closed, while the link may still be up.
        emitEmpty(TvSocketEventName.LOGOUT)
        socket?.disconnect()
        // Removes every handler, including those added through addListener, so a new socket needs
        // fresh registrations.
        socket?.off()
        socket = null
        Timber.i(this::class.java.simpleName)
        Timber.d("Socket manually disconnected.")
    }

    /** Drops the socket and its listeners; a later session sets a new socket. */
    fun release() {
        socket?.off()
        socket = null
    }
}
