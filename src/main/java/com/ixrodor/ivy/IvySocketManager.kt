/*
 * Owns one Socket.IO client shared across the app and opens its connection. connect stores the URL
 * and token and builds the socket only once, with header and token auth over the websocket
 * transport. It then replaces the connect, disconnect and connect_error listeners with ones that
 * forward each event name to the latest callback, and connects. Later calls reuse the existing
 * socket, so a new URL or token does not reach it.
 */
package com.ixrodor.ivy

import android.util.Log
import com.ixrodor.utils.ApiUtil
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import okhttp3.OkHttpClient
import java.net.URI

object IvySocketManager {
    var socket: Socket? = null
    private var serverUrl: String = ""
    private var authToken: String? = ""
    /**
     * Keyed by event name, so each connect call can remove the previous listeners before adding
     * new ones.
     */
    private val listeners = mutableMapOf<String, Emitter.Listener>()

    fun connect(
        url: String, token: String?, socketCallback: (String) -> Unit = {},
        onConnectionAttempt: (Int) -> Unit = { _ -> }
    ) {
        serverUrl = url
        authToken = token

        val client = OkHttpClient()

        // These defaults apply to every socket that IO creates, and the options below set the same
        // client again.
        IO.setDefaultOkHttpCallFactory(client)
        IO.setDefaultOkHttpWebSocketFactory(client)

        try {
            val header = ApiUtil.buildHeaders(
                primary = IvyMstGlobal.primary,
                secondary = IvyMstGlobal.secondary,
                tertiary = IvyMstGlobal.tertiary
            )
            // Socket.IO takes extra headers as lists of values, so each header value is wrapped in
            // a one-element list.
            val authHeaders = HashMap<String, List<String?>>()
            for ((key, value) in header) {
                authHeaders[key] = listOf(value)
            }
            // Only header names are logged; the values carry credentials.
            Log.d("SocketManager : Connect Headers : ", authHeaders.keys.toString())
            val headers = mutableMapOf<String, String?>()
            headers["token"] = token
            Log.d("SocketManager : Auth Headers : ", headers.keys.toString())
            if (socket == null) {
                val opts = IO.Options().apply {
                    transports = arrayOf("websocket")
                    query = "version=4.0.0"
                    callFactory = client
                    webSocketFactory = client
                    extraHeaders = authHeaders
                    auth = headers
                }
                socket = IO.socket(URI.create(url), opts)

            }
            // Removing the old listeners first keeps a repeated connect from firing each event to
            // both the old and the new callback.
            listeners.forEach { (event, listener) -> socket?.off(event, listener) }
            listeners["connect"] = Emitter.Listener { socketCallback("connect") }
            listeners["disconnect"] = Emitter.Listener { socketCallback("disconnect") }
            listeners["connect_error"] = Emitter.Listener { socketCallback("connect_error") }
            listeners.forEach { (event, listener) -> socket?.on(event, listener) }
            socket?.connect()
        } catch (e: Exception) {
            // Any exception during setup is only logged, and the callback receives no event.
            Log.d(IvySocketManager::class.simpleName, "EXCEPTION: ${e.localizedMessage}")
        }
    }


}
