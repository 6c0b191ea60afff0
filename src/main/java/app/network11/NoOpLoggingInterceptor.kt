/*
 * Records OkHttp traffic into a text buffer and handles authorization failures. Each request gets
 * an Accept header for JSON; depending on logLevel the request line, body type and length, and
 * headers are recorded, then the call proceeds and the response line with its timing is added. A
 * code 500 HTML page publishes a logout event, while a 401 or other HTML response renews the token
 * and retries once with a Bearer header. logBuffer is instance state rebuilt on each request, so
 * concurrent calls through one instance share it.
 */
package app.network11

import android.content.Context
import android.content.pm.PackageInfo
import base.AppContext
import app.core.ads.SearchEventBus
import app.core.session.AppUtils
import app.image2.ViewUtils
import app.network.logging2.BaseInterceptor
import app.network.logging2.LogLevel
import app.sync.SyncServerOperations
import com.oblalin.aurora.networking.interceptor.zeus.`HttpLoggingInterceptor$Logger` as HttpLoggingInterceptorLogger
import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response

class NoOpLoggingInterceptor : BaseInterceptor() {

    /**
     * Holds the lines of the current request; reset to the request start line on each intercept
     * and to empty when an append fails.
     */
    private var logBuffer: String? = null

    private val logger: HttpLoggingInterceptorLogger = HttpLoggingInterceptorLogger.defaultLogger
    private val context: Context

    init {
        context = AppContext.instance.applicationContext

    }

    /**
     * Appends after the platform line separator; if the concatenation fails, even with
     * OutOfMemoryError, the gathered text goes to the logger and the buffer starts over empty.
     */
    private fun appendLog(buffer: String?) {
        try {
            logBuffer += System.getProperty("line.separator") + buffer
        } catch (exception: OutOfMemoryError) {
            logger.log(logBuffer.toString())
            logBuffer = ""
            exception.printStackTrace()
        } catch (exception: Exception) {
            logger.log(logBuffer.toString())
            logBuffer = ""
            exception.printStackTrace()
        }

    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val packageInfo: PackageInfo
        var version: String? = null
        // A failed package lookup is logged and leaves version null; the request still goes on.
        try {
            packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            version = packageInfo.versionName
        } catch (e: Exception) {
            AppUtils.logException(e)
            e.printStackTrace()
        }

        // Rebuilds the request with the same URL; with LogLevel.NONE it is sent as is, without the
        // Accept header or any logging.
        var newRequest = request.newBuilder().url(request.url).build()
        if (logLevel === LogLevel.NONE) {
            return chain.proceed(newRequest)
        }
        if (context == null) {
            return chain.proceed(newRequest)
        }

        // requestBuilder is kept so the retry below can add Authorization on top of the Accept
        // header.
        val requestBuilder = newRequest.newBuilder()
        requestBuilder.header("Accept", "application/json")
        newRequest = requestBuilder.build()
        val logBody = logLevel === LogLevel.BODY

        // BODY implies HEADERS, so headers are logged at both levels.
        val logHeaders = logBody || logLevel === LogLevel.HEADERS

        val requestBody = newRequest.body

        val connection = chain.connection()
        // Without a connection, as for an application interceptor, the start line reports
        // HTTP/1.1.
        val protocol = if (connection != null) connection.protocol() else Protocol.HTTP_1_1
        var requestStartMessage = "--> " + newRequest.method + ' ' + newRequest.url + ' ' + protocol
        // The byte count joins the start line only when headers are not logged, giving for example
        // " (12-byte body)"; an unknown length shows as -1.
        if (!logHeaders && requestBody != null) {
            requestStartMessage += " (" + requestBody.contentLength() + "-byte body)"
        }
        // Assigning rather than appending discards anything left from an earlier request.
        logBuffer = requestStartMessage


        if (logHeaders) {
            if (requestBody != null) {
                if (requestBody.contentType() != null) {
                    appendLog("Content-Type: " + requestBody.contentType())
                    requestBody.contentType().toString().contains("text/html")
                }
                // A length of -1 means unknown and is not logged.
                if (requestBody.contentLength() != -1L) {
                    appendLog("Content-Length: " + requestBody.contentLength())
                }
            }

            val headers = newRequest.headers
            for (i in 0 until headers.size) {
                val name = headers.name(i)
                // Content-Type and Content-Length are skipped here because they were already taken
                // from the body above.
                if (!"Content-Type".equals(name, ignoreCase = true) && !"Content-Length".equals(name, ignoreCase = true)) {
                    appendLog(name + ": " + headers.value(i))
                }
            }

        }

        // The timing starts before the first attempt, so a retry's time is included.
        val startNs = System.nanoTime()
        var response: Response
        response = chain.proceed(newRequest)
        // A missing header becomes an empty string, so the contains check below needs no null
        // handling.
        val responseContentType = response.headers["Content-Type"] ?: ""

        // A 401 can never be 500, so only an HTML page with code 500 takes the logout branch; a
        // 401 or any other HTML response goes to token renewal.
        if (response.code == 401 || (responseContentType != null && responseContentType.contains("text/html"))) {
            if (response.code == 500) {
                // A server error page forces a logout, except for the basic org info request
                val urlCheck = "apex/DataServerRW?target=mobileutilitydataserver&action=getBasicOrgInfo&origin=mobile"
                val url = newRequest.url.toString()
                if (!url.contains(urlCheck)) {
                    if (SearchEventBus.instance == null) {
                        synchronized(SearchEventBus::class.java) {
                            if (SearchEventBus.instance == null) {
                                SearchEventBus.instance
                            }
                        }
                    }
                    val searchEventBus = SearchEventBus.instance!!
                    // Publishing true on the bus subject signals the logout; a
                    // NullPointerException from it is printed and ignored.
                    try {
                        searchEventBus.subject.onNext(true)
                    } catch (e: NullPointerException) {
                        e.printStackTrace()
                    }

                    AppUtils.logInfo("Logout", "logging out from ExternalHttpLoggingInterceptor")
                    response.newBuilder()
                } else {
                    // peekBody reads a copy, so the error page text is stored while the response
                    // body stays readable for the caller.
                    AppUtils.setErrorMessage(response.peekBody(Long.MAX_VALUE).string())
                }
            } else {
                var bodyClosed = false
                try {
                    // Renewal runs only when an org instance URL is set, and the retry only when
                    // the renewed token is non-empty; otherwise the original response is returned.
                    if (ViewUtils.isNotEmptyNorNull(AppUtils.getOrgSfInstanceUrl())) {
                        var accessToken = SyncServerOperations.getInstance().renewToken()
                        if (accessToken != null && !accessToken.isEmpty()) {
                            // close the body for the response to retry
                            try {
                                // The first response is closed before the call proceeds again,
                                // releasing its connection.
                                response.body!!.close()
                            } catch (e: Exception) {
                                AppUtils.logException(e)
                            }

                            // update the request with the new token
                            requestBuilder.header("Accept", "application/json")
                            // A token abc becomes "Bearer abc".
                            accessToken = String.format("Bearer %s", accessToken)
                            requestBuilder.header("Authorization", accessToken)
                            newRequest = requestBuilder.build()
                            // all set retry...
                            bodyClosed = true
                            // The retried response replaces the original and is the one logged and
                            // returned.
                            response = chain.proceed(newRequest)
                        }
                    }

                } catch (e: Exception) {
                    // If the refresh fails, the original response is kept and returned; a failed
                    // retry is rethrown because the original body is already closed.
                    AppUtils.logException(e)
                    if (bodyClosed) {
                        throw if (e is IOException) e else IOException(e)
                    }
                }


            }
        }
        // When a retry happened, tookMs covers both attempts.
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)

        val responseBody = response.body
        // The body is assumed non-null here; the length is -1 when unknown.
        val contentLength = responseBody!!.contentLength()
        // A length of 512 gives "512-byte", and -1 gives "unknown-length".
        val bodySize = if (contentLength != -1L) "$contentLength-byte" else "unknown-length"
        // Without header logging the line reads like "<-- 200 OK <url> (35ms, 512-byte body)";
        // with it, the size part is left out.
        appendLog("<-- " + response.code + ' ' + response.message + ' ' + response.request.url.toString() + " (" + tookMs + "ms" + (if (!logHeaders) ", $bodySize body" else "") + ')')
        return response
    }

    companion object {

        private val UTF8 = Charset.forName("UTF-8")
    }

}
