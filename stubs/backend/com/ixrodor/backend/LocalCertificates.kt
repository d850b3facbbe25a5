// Back-end stand-in (tests only): the local certificate authority of the stand-in.
//
// The app's URLs are all https:// (and wss://) on placeholder *.example hosts. The local router
// (LocalHostRouter) ends TLS for them on this machine, with a leaf certificate made here on first use
// for each host name and signed by a root that exists only in this test JVM. install() makes that root
// the JVM's trusted root for clients built afterwards: OkHttp builds its trust manager from
// TrustManagerFactory.init(null), which reads javax.net.ssl.trustStore, and HttpsURLConnection uses
// SSLContext.getDefault(). close() puts both back.
package com.ixrodor.backend

import java.io.Closeable
import java.io.File
import java.security.KeyStore
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate

class LocalCertificates : Closeable {

    /** The root every leaf is signed with; clients trust only this one while installed. */
    val root: HeldCertificate = HeldCertificate.Builder()
        .commonName("Back-end stand-in local root")
        .certificateAuthority(0)
        .ecdsa256()
        .duration(1, TimeUnit.DAYS)
        .build()

    private val serverSides = ConcurrentHashMap<String, SSLSocketFactory>()

    /** Client-side trust: the local root only. */
    val clientCertificates: HandshakeCertificates = HandshakeCertificates.Builder()
        .addTrustedCertificate(root.certificate)
        .build()

    /** The server side of TLS for [host]: a leaf for exactly that name, made once per host. */
    fun serverSocketFactory(host: String): SSLSocketFactory = serverSides.getOrPut(host.lowercase()) {
        val leaf = HeldCertificate.Builder()
            .commonName(host)
            .addSubjectAlternativeName(host)
            .ecdsa256()
            .duration(1, TimeUnit.DAYS)
            .signedBy(root)
            .build()
        HandshakeCertificates.Builder().heldCertificate(leaf, root.certificate).build().sslSocketFactory()
    }

    private var trustStoreFile: File? = null
    private var savedProperties: Map<String, String?> = emptyMap()
    private var savedContext: SSLContext? = null
    private var savedHttpsFactory: SSLSocketFactory? = null

    /** Makes the local root the trusted one for the clients this JVM builds from now on. */
    fun install() {
        val password = "stand-in"
        val store = KeyStore.getInstance("PKCS12").apply {
            load(null, null)
            setCertificateEntry("backend-stand-in-root", root.certificate)
        }
        val file = File.createTempFile("backend-stand-in-trust", ".p12").apply { deleteOnExit() }
        file.outputStream().use { store.store(it, password.toCharArray()) }
        trustStoreFile = file
        val properties = mapOf(
            "javax.net.ssl.trustStore" to file.absolutePath,
            "javax.net.ssl.trustStoreType" to "PKCS12",
            "javax.net.ssl.trustStorePassword" to password,
        )
        savedProperties = properties.keys.associateWith { System.getProperty(it) }
        properties.forEach { (k, v) -> System.setProperty(k, v) }
        savedContext = SSLContext.getDefault()
        savedHttpsFactory = HttpsURLConnection.getDefaultSSLSocketFactory()
        SSLContext.setDefault(clientCertificates.sslContext())
        HttpsURLConnection.setDefaultSSLSocketFactory(clientCertificates.sslSocketFactory())
    }

    override fun close() {
        savedProperties.forEach { (k, v) -> if (v == null) System.clearProperty(k) else System.setProperty(k, v) }
        savedProperties = emptyMap()
        savedContext?.let { SSLContext.setDefault(it) }
        savedHttpsFactory?.let { HttpsURLConnection.setDefaultSSLSocketFactory(it) }
        savedContext = null
        savedHttpsFactory = null
        trustStoreFile?.delete()
        trustStoreFile = null
    }
}
