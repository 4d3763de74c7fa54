/*
 * Android TLS platform that hands per-socket work to the first socket adapter that claims the
 * socket. TLS extension setup and negotiated-protocol lookup match on the socket, and trust
 * manager lookup matches on the socket factory. The adapter list is built once per instance in a
 * fixed order and filtered to supported adapters. Certificate chain cleaning uses the platform's
 * trust manager extensions and falls back to the parent class when those cannot be built.
 */
package app.net.tls

import android.annotation.SuppressLint
import android.net.http.X509TrustManagerExtensions
import android.os.Build
import android.security.NetworkSecurityPolicy
import app.net.tls.socket.AndroidCertificateChainCleaner
import app.net.tls.socket.Api29SocketAdapter
import app.net.tls.socket.BouncyCastlePlatform
import app.net.tls.socket.ConscryptPlatform
import app.net.tls.socket.OpenSslPlatform
import app.net.tls.socket.ProviderSocketAdapter
import app.net.tls.socket.SocketAdapter
import app.security.CertificateChainCleaner
import okhttp3.Protocol
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

internal class AndroidPlatform : Platform() {
    companion object {
        val isSupported = isAndroid() && Build.VERSION.SDK_INT >= 29
    }

    /**
     * Order sets priority: on API 29 and above, the built-in adapter is tried before the
     * provider-based ones, and listOfNotNull drops it on older releases.
     */
    val socketAdapters: List<SocketAdapter> =
        listOfNotNull(
            if (isAndroid() && Build.VERSION.SDK_INT >= 29) Api29SocketAdapter() else null,
            ProviderSocketAdapter(ConscryptPlatform.providerName),
            ProviderSocketAdapter(BouncyCastlePlatform.providerName),
            ProviderSocketAdapter(OpenSslPlatform.providerName),
        ).filter(SocketAdapter::isSupported)

    override fun buildCertificateChainCleaner(trustManager: X509TrustManager): CertificateChainCleaner {
        val extensions =
            try {
                X509TrustManagerExtensions(trustManager)
            } catch (e: IllegalArgumentException) {
                null
            }
        extensions?.let {
            return AndroidCertificateChainCleaner(trustManager, it)
        }
        return super.buildCertificateChainCleaner(trustManager)
    }

    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>,
    ) {
        // When no adapter matches, nothing is configured here and selectProtocol returns null.
        socketAdapters
            .firstOrNull { it.matchesSocket(sslSocket) }
            ?.configureTlsExtensions(sslSocket, hostname, protocols)
    }

    override fun selectProtocol(sslSocket: SSLSocket): String? {
        return socketAdapters
            .firstOrNull { it.matchesSocket(sslSocket) }
            ?.getSelectedProtocol(sslSocket)
    }

    @SuppressLint("NewApi")
    override fun isCleartextTrafficPermitted(hostname: String): Boolean {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)
    }

    override fun findTrustManager(sslSocketFactory: SSLSocketFactory): X509TrustManager? {
        return socketAdapters
            .firstOrNull { it.matchesTrustManager(sslSocketFactory) }
            ?.trustManager(sslSocketFactory)
    }
}
