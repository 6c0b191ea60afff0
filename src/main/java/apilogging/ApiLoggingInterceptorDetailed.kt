package apilogging

import app.network.logging2.BaseInterceptor
import app.network11.NetworkLog
import app.network11.NoOpLoggingInterceptorDetailed
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The detailed client's interceptor when API logging is on: the call goes through the standard
 * detailed interceptor (base URL, headers, token, and its request and response log at this log
 * level), and each call is also written to the network data log with its method, url, status and
 * time, or its failure.
 */
class ApiLoggingInterceptorDetailed : BaseInterceptor() {

    private val standard = NoOpLoggingInterceptorDetailed()

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        standard.logLevel = logLevel
        val request = chain.request()
        val startNs = System.nanoTime()
        try {
            val response = standard.intercept(chain)
            val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
            NetworkLog.logNetworkData("${response.request.method} ${response.request.url} -> ${response.code} ${response.message} (${tookMs}ms)")
            return response
        } catch (e: IOException) {
            NetworkLog.logNetworkData("${request.method} ${request.url} failed: ${e.message}")
            throw e
        }
    }
}
