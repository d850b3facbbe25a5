/*
 * For state 0, emits the stored JSON on the shared socket's video-start event with
 * SocketEmitAck(1) as the acknowledgement. Other states only print.
 */
package com.ixrodor.ivy

import org.json.JSONObject

private class VideoStartCallback(data: JSONObject) : (Int) -> Unit {
    private val eventName: String = "video-start"
    private val data: JSONObject = data
    override fun invoke(state: Int) {
        print("SOCKET here")
        if (state == 0) {
            IvySocketManager.socket?.emit(eventName, data, SocketEmitAck(1))
        }
    }

}
