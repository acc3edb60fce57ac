/*
 * Connects TLS socket handling on Android to an ordered list of helper objects. Only candidates
 * whose c() returns true are kept. Each socket call goes to the first of them whose a(sslSocket)
 * accepts that socket. Trust managers are wrapped with X509TrustManagerExtensions when that
 * succeeds, otherwise the superclass handles them. Cleartext permission per host is asked of
 * NetworkSecurityPolicy.
 */
package net.ralmero

import android.annotation.SuppressLint
import android.net.http.X509TrustManagerExtensions
import android.os.Build
import android.security.NetworkSecurityPolicy
import android.support.v4.media.b_2
import net.cytalix.x_2
import net.ralmero.h_2
import qe.j_2
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager

class AndroidTlsPlatform : h_2() {
    /**
     * Built once per instance; order matters because calls go to the first match, and qe.a_2() is
     * only a candidate when isAndroidQPlus. The list may end up empty.
     */
    val providers =
        listOfNotNull(
            if (isAndroidQPlus) qe.a_2() else null,
            j_2(qe.f_2.g),
            j_2(qe.i_2.a),
            j_2(qe.g_2.a),
        ).filter { it.c() }

    override fun d(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<x_2>
    ) {
        // When no provider accepts the socket, the call does nothing.
        providers.find { it.a(sslSocket) }?.d(sslSocket, hostname, protocols)
    }

    override fun f(sslSocket: SSLSocket): String? {
        // Returns null when no provider accepts the socket.
        return providers.find { it.a(sslSocket) }?.b(sslSocket)
    }

    override fun b(trustManager: X509TrustManager): b_2? {
        // The constructor can throw IllegalArgumentException for this trust manager, which is
        // caught as null.
        val extensions = try {
            X509TrustManagerExtensions(trustManager)
        } catch (e: IllegalArgumentException) {
            null
        }
        val cleaner = if (extensions != null) qe.b_2(trustManager, extensions) else null
        // Falls back to the superclass whenever the extensions wrapper could not be built.
        return cleaner ?: super.b(trustManager)
    }

    @SuppressLint("NewApi")
    override fun h(hostname: String): Boolean {
        return NetworkSecurityPolicy.getInstance()
            .isCleartextTrafficPermitted(hostname)
    }

    companion object {
        /**
         * Computed once; the SDK check is only evaluated on a VM named Dalvik, so the property
         * read short-circuits elsewhere.
         */
        val isAndroidQPlus: Boolean =
            "Dalvik" == System.getProperty("java.vm.name") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }
}
