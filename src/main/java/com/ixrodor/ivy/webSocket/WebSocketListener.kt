/*
 * Logs every OkHttp web socket event under the WEBSOCKET tag through the shared logMessage helper,
 * and also acts on two of them: when the connection opens it sends a greeting text, and when the
 * peer starts closing it replies with a normal close code.
 */
package com.ixrodor.ivy.webSocket

import android.util.Log
import okhttp3.Response
import okhttp3.WebSocket

class WebSocketListener : okhttp3.WebSocketListener() {

    /**
     * Normal-closure status code sent back when the peer begins the closing handshake.
     */
    private val CLOSE_STATUS = 1000

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        logMessage("Closed ::  $reason :: $code")
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        webSocket.close(CLOSE_STATUS, "Test")
        logMessage("Closing :$code $reason")
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        webSocket.request()
        logMessage("Error : " + t.message)
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        logMessage(text)
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        webSocket.send("Connection Opened")
        logMessage("Connected null")
    }

    companion object {
        fun logMessage(message: String) {
            Log.d("WEBSOCKET", "socketOutput: $message")
        }
    }

}
