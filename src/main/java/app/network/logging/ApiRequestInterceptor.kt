/*
 * Each request passes through intercept. It rebuilds the request with fixed headers and the
 * current access token, then either forwards it quietly or logs the request and its response
 * around forwarding, depending on the level last passed to setLevel. The user agent string is
 * built once and reused, and the level is the only state that changes after construction.
 */
package app.network.logging

import android.content.Context
import android.util.Log
import app.core.session.SessionUtils
import app.http.logging.LogLevel
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs the microservice requests (the session's bearer token, JSON accept header and the app's
 * user agent) and logs each exchange at [setLevel]'s level. [service] names the microservice the
 * client serves (0 the second variant's, 1 the core's); it tags the log lines.
 */
class ApiRequestInterceptor @JvmOverloads constructor(
    private val context: Context,
    private val service: Int = 1
) : Interceptor {

    /**
     * Volatile so that a level set from one thread is seen by requests running on other threads.
     */
    @Volatile
    private var level = LogLevel.NONE

    fun setLevel(level: LogLevel) {
        this.level = level
    }

    /**
     * Built on first use; if the package lookup fails, the version suffix is left out and the
     * request still goes ahead.
     */
    private val userAgent: String by lazy {
        val version = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            SessionUtils.logException(e)
            null
        }
        "Mozilla/5.0 Chrome/13.0.766.0 (Acme Native Mobile App - Android" + (version?.let { " v$it" } ?: "") + ")"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
            .header("Accept", "application/json")
            .header("User-Agent", userAgent)
        // With an empty token no Authorization header is set, so one already on the incoming
        // request goes out unchanged.
        val token = SessionUtils.getAccessToken()
        if (token.isNotEmpty()) {
            builder.header("Authorization", "Bearer $token")
        }
        val request = builder.build()
        // Read once, so a setLevel call made mid-request cannot mix two levels within one
        // exchange.
        val logLevel = level
        if (logLevel == LogLevel.NONE) {
            return chain.proceed(request)
        }
        val tag = "ApiRequest$service"
        Log.d(tag, "--> ${request.method} ${request.url}")
        if (logLevel == LogLevel.HEADERS || logLevel == LogLevel.BODY) {
            for (i in 0 until request.headers.size) {
                val name = request.headers.name(i)
                // The token never reaches the log.
                val value = if (name.equals("Authorization", ignoreCase = true)) "██" else request.headers.value(i)
                Log.d(tag, "$name: $value")
            }
            request.body?.let { Log.d(tag, "(${it.contentLength()}-byte body)") }
        }
        val start = System.nanoTime()
        val response = chain.proceed(request)
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)
        Log.d(tag, "<-- ${response.code} ${request.url} (${tookMs}ms)")
        return response
    }
}
