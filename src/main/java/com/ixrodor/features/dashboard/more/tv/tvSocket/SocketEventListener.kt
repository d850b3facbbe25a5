package com.ixrodor.features.dashboard.more.tv.tvSocket

import com.google.gson.JsonParser
import io.socket.emitter.Emitter
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

/**
 * Socket.IO listener for TvSocketManager: mode 1 is the authentication listener, mode 2 an event
 * listener. Each call hands the event's first argument to [action]; a call without arguments is
 * ignored. A JSON object or array (socket.io's org.json payload) is handed on as a Gson JsonElement,
 * the form every handler parses (Gson cannot read an org.json object); other values as they came.
 */
class SocketEventListener(
    private val mode: Int,
    private val eventName: String,
    private val action: (Any) -> Unit
) : Emitter.Listener {
    override fun call(vararg args: Any?) {
        Timber.d("${if (mode == 1) "Authentication" else "Response"} EventName: $eventName")
        val data = args.firstOrNull() ?: return
        action(if (data is JSONObject || data is JSONArray) JsonParser.parseString(data.toString()) else data)
    }
}
