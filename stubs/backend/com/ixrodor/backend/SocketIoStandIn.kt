// Back-end stand-in (tests only): a socket.io server for the app's socket.io clients
// (io.socket:socket.io-client 2.1.0, which speaks Socket.IO v4 / Engine.IO 4): the chat server
// (chatroom SocketManager: https://chat.*.example/?token=...) and the TV server
// (TvSocketEventManager: https://socket.tvapp.example/TV, namespace /TV).
//
// Built on com.corundumstudio.socketio:netty-socketio 2.0.13 (serves EIO=3 and EIO=4), plain
// websocket/polling on a loopback port; LocalHostRouter ends TLS in front of it. It keeps each
// connection (its handshake headers, URL parameters and socket.io v4 auth payload) and each event the
// app emits, with its arguments as JSON; [send] sends an event the app listens for to every client.
package com.ixrodor.backend

import com.corundumstudio.socketio.AuthTokenListener
import com.corundumstudio.socketio.AuthTokenResult
import com.corundumstudio.socketio.Configuration
import com.corundumstudio.socketio.SocketIOClient
import com.corundumstudio.socketio.SocketIONamespace
import com.corundumstudio.socketio.SocketIOServer
import com.corundumstudio.socketio.listener.MultiTypeEventListener
import com.fasterxml.jackson.databind.ObjectMapper
import java.io.Closeable
import java.net.BindException
import java.net.ServerSocket
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class SocketIoStandIn(
    /** The namespace the app's client joins (e.g. "/TV"); the default for [send] and [takeConnection]. */
    val namespace: String = "/",
    /** Event names recorded from the start; [record] adds more. */
    recordedEvents: Collection<String> = APP_EMITS,
) : Closeable {

    /** One client connection: namespace, handshake headers, URL parameters, v4 auth payload (JSON). */
    class Connection(
        val namespace: String,
        val headers: Map<String, String>,
        val urlParams: Map<String, List<String>>,
        @Volatile var auth: String? = null,
    )

    /** One event the app emitted: [args] each as JSON text. */
    class Event(val namespace: String, val name: String, val args: List<String>) {
        override fun toString() = "$namespace $name $args"
    }

    private val json = ObjectMapper()
    private lateinit var server: SocketIOServer
    var port: Int = 0
        private set

    val connections = CopyOnWriteArrayList<Connection>()
    private val connectionArrivals = HashMap<String, LinkedBlockingQueue<Connection>>()
    private fun arrivalsOf(namespace: String) =
        synchronized(connectionArrivals) { connectionArrivals.getOrPut(namespace) { LinkedBlockingQueue() } }
    val events = CopyOnWriteArrayList<Event>()
    private val eventArrivals = LinkedBlockingQueue<Event>()
    private val recorded = LinkedHashSet(recordedEvents)

    fun start(): SocketIoStandIn {
        var lastError: Exception? = null
        repeat(5) {
            val candidate = ServerSocket(0).use { it.localPort }
            val config = Configuration().apply {
                hostname = "127.0.0.1"
                port = candidate
            }
            val s = SocketIOServer(config)
            listOf("/", namespace).distinct().forEach { setUp(if (it == "/") s.getNamespace("") else s.addNamespace(it)) }
            try {
                s.start()
                server = s
                port = candidate
                return this
            } catch (e: Exception) {
                lastError = e
                s.stop()
                if (e !is BindException && e.cause !is BindException) throw e
            }
        }
        throw IllegalStateException("socket.io stand-in could not bind a port", lastError)
    }

    private fun setUp(ns: SocketIONamespace) {
        val name = ns.name.ifEmpty { "/" }
        ns.addAuthTokenListener(AuthTokenListener { token, client ->
            connectionOf(client, name).auth = token?.let { json.writeValueAsString(it) }
            AuthTokenResult.AuthTokenResultSuccess
        })
        ns.addConnectListener { client -> connectionOf(client, name) }
        recorded.forEach { listen(ns, it) }
    }

    private fun connectionOf(client: SocketIOClient, namespace: String): Connection {
        val key = client.sessionId.toString() + namespace
        synchronized(byClient) {
            byClient[key]?.let { return it }
            val data = client.handshakeData
            val c = Connection(
                namespace,
                data.httpHeaders.associate { it.key to it.value },
                data.urlParams ?: emptyMap(),
            )
            byClient[key] = c
            connections += c
            arrivalsOf(namespace) += c
            return c
        }
    }
    private val byClient = HashMap<String, Connection>()

    private fun listen(ns: SocketIONamespace, event: String) {
        val name = ns.name.ifEmpty { "/" }
        ns.addMultiTypeEventListener(event, MultiTypeEventListener { _, args, _ ->
            val e = Event(name, event, (0 until args.size()).map { json.writeValueAsString(args.get<Any?>(it)) })
            events += e
            eventArrivals += e
        }, Any::class.java, Any::class.java, Any::class.java, Any::class.java)
    }

    /** Also record [event] when the app emits it (the app's own emits are recorded already). */
    fun record(event: String) {
        if (recorded.add(event)) server.allNamespaces.forEach { listen(it, event) }
    }

    /** Sends [event] with [args] (JSON-able values: String, Number, Map, List...) to every client of [namespace]. */
    fun send(event: String, vararg args: Any?, namespace: String = this.namespace) {
        val ns = server.getNamespace(if (namespace == "/") "" else namespace)
            ?: error("socket.io stand-in does not serve namespace $namespace")
        ns.broadcastOperations.sendEvent(event, *args)
    }

    /** Sends [event] with one JSON object argument, given as text (what the app's listeners parse). */
    fun sendJson(event: String, jsonObject: String, namespace: String = this.namespace) =
        send(event, json.readValue(jsonObject, Map::class.java), namespace = namespace)

    /**
     * The next connection to [namespace] (or one made and not yet taken), waiting up to [seconds].
     * (netty-socketio also puts every client in "/", so a client of "/TV" shows in both.)
     */
    fun takeConnection(seconds: Long = 5, namespace: String = this.namespace): Connection? =
        arrivalsOf(namespace).poll(seconds, TimeUnit.SECONDS)

    /** The next recorded event (or one recorded and not yet taken), waiting up to [seconds]. */
    fun takeEvent(seconds: Long = 5): Event? = eventArrivals.poll(seconds, TimeUnit.SECONDS)

    /** Clients connected now, in every namespace. */
    val connectedClients: Int get() = server.allClients.size

    /** Stops the server in the background (netty's graceful stop takes seconds; the port is not reused). */
    override fun close() {
        if (!this::server.isInitialized) return
        val s = server
        s.allClients.forEach { runCatching { it.disconnect() } }
        Thread({ runCatching { s.stop() } }, "socket.io-stand-in-stop").apply { isDaemon = true }.start()
    }

    companion object {
        /** Every event name the app emits on a socket.io socket (chat SocketManager, TvSocketManager). */
        val APP_EMITS = listOf(
            "rejoined",
            "authenticationRequest", "tvStateRequestTrigger", "ongoingVideo", "ongoingEbook", "playerControl",
            "quizControlTrigger", "inLessonQuizOptionSelectionTrigger", "inLessonQuizSubmitSelectionTrigger",
            "quizOptionConfirmationTrigger", "quizOptionSelectionTrigger", "quizQuestionSelectionTrigger",
            "preSocketReconnectionStatusRequest", "nowTeaching", "disconnectThruMobile", "tvLogout", "logout",
        )
    }
}
