// Back-end stand-in (tests only), the main file: everything the app talks to over the network, on
// this machine. No server the app calls can be had here and every host in the code is a placeholder
// under .example, so tests start this instead. Nothing leaves the machine.
//
//   rest  RestStandIn      main API (api.school-app / school-portal / learning-platform /
//                          learning-portal .example, /api/...), chat API (service.example), Ivy API
//                          (api-ivy.example, /api/v1/...), every other *.example host (CDNs, ebook...),
//                          and the plain OkHttp WebSocket (wss://ws-api.*.example/api?token=...)
//   chat  SocketIoStandIn  chat socket.io (https://chat.*.example/?token=...)
//   tv    SocketIoStandIn  TV socket.io (https://socket.tvapp.example/TV, namespace /TV)
//   the host setting       LocalHostRouter + LocalCertificates: a JVM-wide ProxySelector sends the
//                          app's https/wss connections to a loopback router that ends TLS with a
//                          certificate from a local root (made the test JVM's trusted root) and
//                          hands the bytes to the server above for that host; hosts not under
//                          .example get 502. The URLs in the code stay as they are. Installed on the
//                          first start() in a JVM and kept (same port, same root), so clients built
//                          in an earlier test reach the Backend of the current one.
//
// Why a proxy and not jdk.net.hosts.file: the URLs are https on port 443, so a hosts file would need
// the servers on port 443 of 127.0.0.1 (a privileged, shared port) and a surefire argLine; JDK 17 has
// no resolver SPI to install from a test; and the app's OkHttpClient builders take no Dns from
// outside. Every OkHttpClient (and HttpURLConnection) takes ProxySelector.getDefault() when built, so
// the app needs no change and the servers use free ports.
//
// Usage in a test (start before the app builds its clients: the Koin singles are built on first
// use, the socket clients on connect; so start it in @Before, before the code under test runs):
//
//   private lateinit var backend: Backend
//   @Before fun setUp() { backend = Backend.start() }
//   @After fun tearDown() { backend.close() }
//
//   @Test fun login() {
//       backend.on("POST", "/api/TokenAuth/Authenticate", 200,
//           Backend.abpResult("""{"accessToken":"T1","refreshToken":"R1","expireInSeconds":3600}"""))
//       ... run the app's login (LoginModel / the login screen) ...
//       val sent = backend.rest.requestsTo("POST", "/api/TokenAuth/Authenticate").single()
//       assertEquals("api.school-portal.example", sent.host)        // which base URL was used
//       val body = JSONObject(sent.body)                             // what the app sent
//       assertEquals("ANDROID", sent.header("x-deviceType"))
//   }
//   server error:   backend.on("GET", "/api/homepage", 500, Backend.abpError(500, "boom"))
//   nothing given:  any other method/path answers 404 with Backend.abpError(404, "No answer for ...")
//   chat socket:    val c = backend.chat.takeConnection()          // c.urlParams["token"], c.headers
//                   backend.chat.sendJson("userOnlineStatus", """{"userId":1,"isOnline":true}""")
//                   backend.chat.takeEvent()?.name == "rejoined"
//   TV socket:      backend.tv.takeConnection()?.auth; backend.tv.takeEvent()  // namespace "/TV"
//                   backend.tv.send("someEvent", mapOf("x" to 1))              // to the app's /TV listeners
//   WebSocket:      val ws = backend.rest.takeWebSocket()!!         // ws.request.query has token=...
//                   ws.send("""{"restrictions":["EBOOK"]}"""); ws.nextMessage()  // NAVIGATION/IVY/EBOOK
//   Robolectric:    Robolectric's looper is paused by default: after the app starts a call, idle the
//                   main looper (shadowOf(getMainLooper()).idle()) while waiting for its result.
//
// For a hand try (the README's), from the root:
//   mvn -q test-compile org.codehaus.mojo:exec-maven-plugin:3.5.0:java \
//       -Dexec.mainClass=com.ixrodor.backend.Backend -Dexec.classpathScope=test [-Dexec.args=answers.json]
// It prints the router's port and the local root (PEM); a client uses the router as its https proxy
// and trusts that root, e.g. curl -x http://127.0.0.1:PORT --cacert root.pem https://api.school-app.example/api/homepage
package com.ixrodor.backend

import java.io.Closeable
import java.util.concurrent.ConcurrentHashMap

class Backend private constructor() : Closeable {

    val rest = RestStandIn()
    val chat = SocketIoStandIn()
    val tv = SocketIoStandIn(namespace = "/TV")
    private val extraRoutes = ConcurrentHashMap<String, Int>()

    /** The JVM-wide host setting (one per JVM, shared by every Backend; see [HostSetting]). */
    val certificates: LocalCertificates get() = HostSetting.certificates
    val router: LocalHostRouter get() = HostSetting.router

    /** The local server for [host]: chat.* → chat, socket.* → tv, any other *.example → rest. */
    fun portFor(host: String): Int? = extraRoutes[host] ?: when {
        !host.endsWith(".example") -> null
        host.startsWith("chat.") -> chat.port
        host.startsWith("socket.") -> tv.port
        else -> rest.port
    }

    /** Sends [host] to a local [port] (e.g. the Ivy socket.io host, which the code never names: chat.port). */
    fun route(host: String, port: Int) { extraRoutes[host.lowercase()] = port }

    /** Shorthand for [RestStandIn.on]. */
    fun on(method: String, path: String, code: Int, body: String, host: String? = null) =
        rest.on(method, path, code, body, host)

    /** Every REST request so far (see [RestStandIn.Request]). */
    val requests: List<RestStandIn.Request> get() = rest.requests

    override fun close() {
        // The app's calls still in flight end cancelled, as when its process ends, and so do the calls that their ends
        // start, until none has come for a while: failing later on a closed server, they toasted into the next test
        // (its interceptor shows every failure but a cancel).
        val clients = runCatching { org.koin.core.context.GlobalContext.getOrNull()?.getAll<okhttp3.OkHttpClient>() }.getOrNull().orEmpty()
        var quiet = 0
        var rounds = 0
        while (quiet < 3 && rounds++ < 50) {
            quiet = if (clients.sumOf { it.dispatcher.runningCallsCount() + it.dispatcher.queuedCallsCount() } == 0) quiet + 1 else 0
            clients.forEach { it.dispatcher.cancelAll() }
            Thread.sleep(20)
        }
        if (HostSetting.current === this) HostSetting.current = null
        rest.close()
        chat.close()
        tv.close()
    }

    companion object {
        /**
         * Starts every server; the first start in a JVM also installs the host setting (proxy
         * selector + trusted local root).
         */
        @JvmStatic
        fun start(): Backend = Backend().apply {
            rest.start()
            chat.start()
            tv.start()
            HostSetting.current = this
        }

        fun abpResult(resultJson: String) = RestStandIn.abpResult(resultJson)
        fun abpError(code: Int, message: String) = RestStandIn.abpError(code, message)

        /**
         * Runs the stand-in by hand until killed; prints where it listens. An optional argument names
         * a JSON file of answers: [{"method":"POST","path":"/api/TokenAuth/Authenticate","code":200,
         * "body":{...}}, ...] ("host" optional; "body" any JSON, or a string sent as it is).
         */
        @JvmStatic
        fun main(args: Array<String>) {
            val backend = start()
            args.firstOrNull()?.let { file ->
                val mapper = com.fasterxml.jackson.databind.ObjectMapper()
                mapper.readTree(java.io.File(file)).forEach { a ->
                    val body = a.get("body")
                    backend.rest.on(
                        a.get("method").asText(), a.get("path").asText(), a.path("code").asInt(200),
                        if (body == null) "" else if (body.isTextual) body.asText() else mapper.writeValueAsString(body),
                        a.get("host")?.asText(),
                    )
                }
            }
            println("back-end stand-in: router (HTTP proxy for *.example) on 127.0.0.1:${backend.router.port}")
            println("rest 127.0.0.1:${backend.rest.port}, chat socket.io ${backend.chat.port}, tv socket.io ${backend.tv.port}")
            println("local root certificate (trust it in the client):")
            println(backend.certificates.root.certificatePem())
            Thread.currentThread().join()
        }
    }

    /**
     * Installed once per JVM, on the first start, and left in place: the router keeps its port and
     * the root its key, so a client the app built during an earlier test (a Koin single, the
     * socket.io default factories) still reaches the Backend started now. With no Backend running
     * the router answers 502 for every host.
     */
    private object HostSetting {
        @Volatile var current: Backend? = null
        val certificates = LocalCertificates()
        val router = LocalHostRouter(certificates) { host -> current?.portFor(host) }.start()

        init {
            certificates.install()
            router.install()
        }
    }
}
