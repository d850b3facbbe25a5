package com.ixrodor.features.dashboard.more.tv.tvSocket

import io.socket.emitter.Emitter
import timber.log.Timber

/**
 * Socket.IO listener for TvSocketManager: mode 1 is the authentication listener, mode 2 an event
 * listener. Each call hands the event's first argument to [action]; a call without arguments is
 * ignored.
 */
class SocketEventListener(
    private val mode: Int,
    private val eventName: String,
    private val action: (Any) -> Unit
) : Emitter.Listener {
    override fun call(vararg args: Any?) {
        Timber.d("${if (mode == 1) "Authentication" else "Response"} EventName: $eventName")
        val data = args.firstOrNull() ?: return
        action(data)
    }
}
