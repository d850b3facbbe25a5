// Back-end stand-in (tests only): the REST server (and the plain OkHttp WebSocket server) for every
// https://*.example API the app calls: the main API (ApiService on api.school-app / api.school-portal
// / api.learning-platform / api.learning-portal .example, base path /api/), the chat API
// (ChatApiService on service.example, base path /), the Ivy video API (api-ivy.example, /api/v1/),
// and the "Apollo" WebSocket (wss://ws-api.*.example/api?token=...).
//
// Built on okhttp3 mockwebserver 4.12.0 (plain HTTP on a loopback port; LocalHostRouter ends TLS in
// front of it). It answers each request with what a test gave it for that method and path, answers
// 404 with an ABP-style JSON error body (the shape of com.ixrodor.api.BaseResponse) when it holds
// nothing, and keeps every request (method, host, path, query, headers, body) for the test to read.
package com.ixrodor.backend

import java.io.Closeable
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.Headers
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.ByteString

class RestStandIn : Closeable {

    /** One request as the app sent it. [path] is without the query; [host] is from the Host header. */
    class Request(
        val method: String,
        val host: String,
        val path: String,
        val query: String?,
        val headers: Headers,
        val body: String,
    ) {
        fun header(name: String): String? = headers[name]
        override fun toString() = "$method $host$path${query?.let { "?$it" } ?: ""}"
    }

    /** What the server answers for one method and path. */
    class Answer(val code: Int, val body: String, val headers: Map<String, String> = emptyMap(), val delayMs: Long = 0)

    /** One WebSocket the app opened: what it sent, and [send] for what the server sends to it. */
    class WebSocketSession(val request: Request) {
        @Volatile var socket: WebSocket? = null
            internal set
        val received = LinkedBlockingQueue<String>()
        val allReceived = CopyOnWriteArrayList<String>()
        @Volatile var closed = false
            internal set

        fun send(text: String): Boolean = socket?.send(text) ?: false

        /** The next message the app sent, waiting up to [seconds]; null if none came. */
        fun nextMessage(seconds: Long = 5): String? = received.poll(seconds, TimeUnit.SECONDS)

        fun close(code: Int = 1000, reason: String = "") = socket?.close(code, reason)
    }

    private val server = MockWebServer()
    private val answers = ConcurrentHashMap<String, Answer>()

    /** Every HTTP request in arrival order (WebSocket upgrades included). */
    val requests = CopyOnWriteArrayList<Request>()
    private val arrivals = LinkedBlockingQueue<Request>()

    /** Every WebSocket the app opened, in order; [webSocketOpened] waits for the next. */
    val webSockets = CopyOnWriteArrayList<WebSocketSession>()
    private val webSocketArrivals = LinkedBlockingQueue<WebSocketSession>()

    val port: Int get() = server.port

    /**
     * Answer [method] [path] (path with its leading slash; a path with "?" must match the query too), [delayMs]
     * after the request came (a late answer, as a slow network gives it).
     */
    fun on(method: String, path: String, code: Int, body: String, host: String? = null, headers: Map<String, String> = emptyMap(), delayMs: Long = 0) {
        answers[key(method, path, host)] = Answer(code, body, headers, delayMs)
    }

    /** Forget every answer given so far (requests stay recorded). */
    fun clearAnswers() = answers.clear()

    /** The requests so far for [method] and [path] (path without query). */
    fun requestsTo(method: String, path: String): List<Request> =
        requests.filter { it.method.equals(method, true) && it.path == path }

    /** The next request to arrive (or already arrived and not taken), waiting up to [seconds]. */
    fun takeRequest(seconds: Long = 5): Request? = arrivals.poll(seconds, TimeUnit.SECONDS)

    /** The next WebSocket the app opens (or opened and not yet taken), waiting up to [seconds]. */
    fun takeWebSocket(seconds: Long = 5): WebSocketSession? = webSocketArrivals.poll(seconds, TimeUnit.SECONDS)

    fun start(): RestStandIn {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = answer(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return this
    }

    private fun answer(recorded: RecordedRequest): MockResponse {
        // Through the router a plain http:// request keeps its absolute form: keep only the path.
        var target = recorded.path ?: "/"
        if (!target.startsWith("/")) target = "/" + target.substringAfter("://").substringAfter('/', "")
        val path = target.substringBefore('?')
        val query = target.substringAfter('?', "").ifEmpty { null }
        val host = (recorded.getHeader("Host") ?: "").substringBefore(':').lowercase()
        val method = recorded.method ?: "GET"
        val request = Request(method, host, path, query, recorded.headers, recorded.body.readUtf8())
        requests += request
        arrivals += request

        if (recorded.getHeader("Upgrade").equals("websocket", ignoreCase = true)) {
            val session = WebSocketSession(request)
            webSockets += session
            webSocketArrivals += session
            return MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: Response) { session.socket = webSocket }
                override fun onMessage(webSocket: WebSocket, text: String) {
                    session.allReceived += text; session.received += text
                }
                override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                    session.allReceived += bytes.utf8(); session.received += bytes.utf8()
                }
                override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                    session.closed = true; webSocket.close(code, null)
                }
                override fun onClosed(webSocket: WebSocket, code: Int, reason: String) { session.closed = true }
                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) { session.closed = true }
            })
        }

        val answer = answers[key(method, target, host)] ?: answers[key(method, target, null)]
            ?: answers[key(method, path, host)] ?: answers[key(method, path, null)]
            ?: return notFound(method, path)
        return MockResponse().setResponseCode(answer.code).apply {
            setHeader("Content-Type", "application/json; charset=utf-8")
            answer.headers.forEach { (k, v) -> setHeader(k, v) }
            setBody(answer.body)
            setHeadersDelay(answer.delayMs, TimeUnit.MILLISECONDS)
        }
    }

    private fun notFound(method: String, path: String): MockResponse =
        MockResponse().setResponseCode(404)
            .setHeader("Content-Type", "application/json; charset=utf-8")
            .setBody(abpError(404, "No answer for $method $path"))

    private fun key(method: String, path: String, host: String?) = "${method.uppercase()} ${host ?: "*"} $path"

    override fun close() {
        // Server-side sockets have no call to cancel: close them the ordinary way.
        webSockets.forEach { runCatching { it.socket?.close(1001, "stand-in closed") } }
        server.shutdown()
    }

    companion object {
        /** The main API's success envelope (com.ixrodor.api.BaseResponse) around [resultJson]. */
        fun abpResult(resultJson: String): String =
            """{"result":$resultJson,"targetUrl":null,"success":true,"error":null,"unAuthorizedRequest":false,"__abp":true}"""

        /** The main API's error envelope; "message" also stands at the top, where the chat API puts it. */
        fun abpError(code: Int, message: String): String {
            val m = message.replace("\\", "\\\\").replace("\"", "\\\"")
            return """{"result":null,"targetUrl":null,"success":false,"error":{"code":$code,"message":"$m",""" +
                """"details":null,"validationErrors":null},"message":"$m","unAuthorizedRequest":${code == 401},"__abp":true}"""
        }
    }
}
