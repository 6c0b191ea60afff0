package app.network.logging

import android.content.Context
import app.core.session.SessionUtils
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs the microservice requests: the session's bearer token and the app's user agent go on every
 * request. [service] names the microservice the client serves (0 the second variant's, 1 the core's).
 */
class ApiRequestInterceptor @JvmOverloads constructor(
    private val context: Context,
    private val service: Int = 1
) : Interceptor {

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
        val builder = chain.request().newBuilder().header("User-Agent", userAgent)
        val token = SessionUtils.getAccessToken()
        if (token.isNotEmpty()) {
            builder.header("Authorization", "Bearer $token")
        }
        return chain.proceed(builder.build())
    }
}
