/*
 * Supplies a socket factory built on an SSLContext whose only trust manager is SslTrustManager,
 * plus a hostname verifier whose lambda returns true.
 */
package com.jalrara.baselibs.net

import android.annotation.SuppressLint
import java.security.cert.X509Certificate
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

/**
 * TLS settings of the debug builds' clients (which may go through a capturing proxy): every
 * certificate and host name is accepted.
 */
object SslUtils {
    @JvmStatic
    fun getSSLSocketFactory(): SSLSocketFactory =
        SSLContext.getInstance("TLS").apply { init(null, arrayOf(SslTrustManager()), null) }.socketFactory

    @JvmStatic
    fun getHostnameVerifier(): HostnameVerifier = HostnameVerifier { _, _ -> true }
}

@SuppressLint("CustomX509TrustManager", "TrustAllX509TrustManager")
class SslTrustManager : X509TrustManager {
    /**
     * A trust manager rejects a chain only by throwing CertificateException. These return normally
     * for any chain or auth type, null included.
     */
    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) = Unit

    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) = Unit

    /**
     * No accepted issuers are advertised.
     */
    override fun getAcceptedIssuers(): Array<X509Certificate> = emptyArray()
}
