/*
 * Stand-in for the app's backends: every *.example host the code names is served here, by one HTTPS
 * server on this machine (port 443 of the loopback address -Dstubs.address, 127.0.0.1 by default).
 * The test JVM resolves those hosts to loopback through
 * stubs/hosts and trusts this server's certificate (see the surefire argLine in pom.xml); the app's
 * URLs stay as the code gives them. Each host has a handler that computes its answers from the request.
 */
package stubs.server

import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.FileInputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.URLDecoder
import java.security.KeyStore
import java.util.concurrent.Executors
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

/** One request as a handler sees it. */
class StubRequest(
    val method: String,
    val host: String,
    val path: String,
    val query: Map<String, String>,
    val headers: Map<String, String>,
    val body: ByteArray,
) {
    val text: String get() = String(body)
    fun header(name: String): String? = headers[name.lowercase()]
}

class StubResponse(val status: Int, val body: ByteArray, val contentType: String = "application/json") {
    constructor(status: Int, text: String, contentType: String = "application/json") :
        this(status, text.toByteArray(), contentType)
}

fun interface StubHandler {
    fun handle(request: StubRequest): StubResponse
}

object StubServer {
    /** host (as in the app's URLs) -> its handler. Each part registers its hosts here. */
    val handlers: MutableMap<String, StubHandler> = mutableMapOf(
        "plat-cdn.appcheck.example" to AppCheckHandler,
        "dev-plat-cdn.appcheck.example" to AppCheckHandler,
        "cdn.example" to AcquisitionCdnHandler,
        "dev-cdn.example" to AcquisitionCdnHandler,
        "subscription-api.example" to SubscriptionApiHandler,
        "subscription-api-dev.example" to SubscriptionApiHandler,
        "purchase-api.example" to PurchaseApiHandler,
        "purchase-api-dev.example" to PurchaseApiHandler,
        "platform-api.service.example" to PlatformServiceHandler,
        "platform-api.vendor.example" to PlatformApiHandler,
        "platform-api-dev.vendor.example" to PlatformApiHandler,
        "apply-super-res.example" to SuperResHandler,
        "platform-api.example" to SuperResHandler,
        "cartoon.service.example" to CartoonServiceHandler,
        "events-api.service.example" to EventsApiHandler,
    )

    private var server: HttpsServer? = null

    /**
     * Starts the server once per JVM; later calls do nothing. Each Robolectric sandbox (another
     * graphics mode, say) loads its own copy of this class: a copy that starts takes the port over
     * from the server of the copy before it, so the handlers of the running test answer.
     */
    @Synchronized
    fun start() {
        if (server != null && System.getProperties()["stubs.server"] === server) return
        (System.getProperties()["stubs.server"] as? HttpsServer)?.stop(0)
        val password = "stubpass".toCharArray()
        val keyStore = KeyStore.getInstance("PKCS12")
        FileInputStream(System.getProperty("stubs.keystore")).use { keyStore.load(it, password) }
        val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        keys.init(keyStore, password)
        val ssl = SSLContext.getInstance("TLS")
        ssl.init(keys.keyManagers, null, null)
        server = HttpsServer.create(InetSocketAddress(System.getProperty("stubs.address", "127.0.0.1"), 443), 0).apply {
            httpsConfigurator = HttpsConfigurator(ssl)
            executor = Executors.newCachedThreadPool()
            createContext("/") { exchange ->
                val uri = exchange.requestURI
                val host = exchange.requestHeaders.getFirst("Host").orEmpty().substringBefore(':')
                val request = StubRequest(
                    method = exchange.requestMethod,
                    host = host,
                    path = uri.rawPath,
                    query = uri.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
                        URLDecoder.decode(it.substringBefore('='), "UTF-8") to
                            URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
                    },
                    headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() },
                    body = exchange.requestBody.readBytes(),
                )
                val response = try {
                    handlers[host]?.handle(request) ?: StubResponse(404, "{\"error\":\"no stand-in for $host\"}")
                } catch (e: Exception) {
                    StubResponse(500, "{\"error\":\"${e.message}\"}")
                }
                exchange.responseHeaders.add("Content-Type", response.contentType)
                exchange.sendResponseHeaders(response.status, if (response.body.isEmpty()) -1 else response.body.size.toLong())
                if (response.body.isNotEmpty()) exchange.responseBody.use { it.write(response.body) }
                exchange.close()
            }
            start()
        }
        System.getProperties()["stubs.server"] = server
        // The app's online checks connect to port 53 of -Dnetwork.check.address (this address in tests and runs).
        if (System.getProperties()["stubs.online"] == null) {
            val online = ServerSocket(53, 50, InetAddress.getByName(System.getProperty("stubs.address", "127.0.0.1")))
            System.getProperties()["stubs.online"] = online
            Thread { while (true) online.accept().close() }.apply { isDaemon = true }.start()
        }
    }
}
