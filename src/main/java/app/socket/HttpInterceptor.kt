package app.socket

import okhttp3.internal.tls.OkHostnameVerifier
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSession

/**
 * Hostname check of the socket client (the builder's hostnameVerifier slot): the host must match
 * the names in the server's certificate.
 */
class HttpInterceptor : HostnameVerifier {
    override fun verify(hostname: String, session: SSLSession): Boolean =
        OkHostnameVerifier.verify(hostname, session)
}
