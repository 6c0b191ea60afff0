/*
 * Rewrites each outgoing request's scheme and host to the session's current server, maps apex page
 * paths to apexrest paths, adds User-Agent, Accept and bearer headers, and writes a text trace of
 * the request and response. The trace lives in the instance field logBuffer: intercept resets it
 * at the request start line, appendLog adds lines, and flushLog hands the whole text to the logger
 * in one call and empties it. After the network call, redirects and 401 or HTML responses update
 * stored base URLs, re-run the call, refresh the token in a bounded loop, or post events on shared
 * buses. URL rewriting runs before the log-level check, so it applies even at level NONE.
 */
package app.network.logging

import android.content.Context
import android.content.pm.PackageManager
import app.config.AppConfigStore
import app.core.ads.ClearDataModel
import app.core.ads.SearchEventBus
import app.core.ads.VerifyEmailModel
import app.core.prefs.AppPrefs
import app.core.session.SessionUtils
import app.database.queries.DatabaseCache
import app.image2.ViewUtils
import app.sync2.SyncManager
import base.AppContext
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.oblalin.aurora.networking.interceptor.core.`HttpLoggingInterceptor$Logger` as HttpLoggingInterceptorLogger
import converter.DateConverter
import http.ResponseUtils
import app.network.logging2.BaseInterceptor
import app.network.logging2.LogLevel
import java.io.EOFException
import java.io.IOException
import java.net.URL
import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import okio.BufferedSource
import strings.StringUtils

class ApiLoggingInterceptor : BaseInterceptor() {
    /**
     * The library's default logger; flushLog passes it the whole buffered trace as one message.
     */
    val logger: HttpLoggingInterceptorLogger =
        HttpLoggingInterceptorLogger.defaultLogger
    /**
     * Holds the trace for the exchange in progress; it is reset at each request start and emptied
     * by flushLog.
     */
    var logBuffer: String? = null
    /**
     * Always true, so shouldAttachAuth decides by URL alone.
     */
    val enabled = true
    /**
     * Taken from the app-wide context when the interceptor is built; if it is null, intercept
     * sends the request without the added headers or any logging.
     */
    val context: Context? = AppContext.instance.applicationContext

    /**
     * Just use this method to append a log in the String: logBuffer
     */
    fun appendLog(message: String) {
        // Each message is prefixed with the platform line separator so it starts a new line in the
        // flushed trace; on OutOfMemoryError or any other exception the text gathered so far is
        // flushed and cleared, so later appends start from an empty buffer.
        try {
            logBuffer += System.getProperty("line.separator") + message
        } catch (outOfMemoryError: OutOfMemoryError) {
            flushLog()
            outOfMemoryError.printStackTrace()
        } catch (exception: Exception) {
            flushLog()
            exception.printStackTrace()
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Read once so the whole exchange is logged at a single level.
        val logLevel = this.logLevel
        var request = chain.request()
        //swapping URL if need to
        var baseUrl = ""//default
        var newUrl: HttpUrl
        // Fallback user agent without a version, kept if the package lookup below fails.
        var userAgent = "Mozilla/5.0 Chrome/13.0.766.0 (Acme Native Mobile App - Android) "
        try {
            // Adds versionName from PackageManager; a null context makes the !! throw, which the
            // catch logs, leaving the fallback value.
            userAgent = "Mozilla/5.0 Chrome/13.0.766.0 (Acme Native Mobile App - Android v" + context!!.packageManager.getPackageInfo(context.packageName, 0).versionName + ")"
        } catch (e1: Exception) {
            SessionUtils.logException(e1)
            e1.printStackTrace()
        }
        // Host rewriting applies only when an org instance URL is stored, the request does not
        // already target it, and the URL matches none of the listed external or service endpoints,
        // nor the splash image URL (compared ignoring case); otherwise the else branch handles
        // only apex paths.
        if (request.url != null && ViewUtils.isNotEmptyNorNull(SessionUtils.getOrgSfInstanceUrl()) && !request.url.toString().contains(SessionUtils.getOrgSfInstanceUrl()) && !request.url.toString().contains("https://services.acme.example/mobile") && !request.url.toString().contains("https://api.acme.example/mobile/verify-domain") && !request.url.toString().contains("https://api.acme.example/oembedparser") && !StringUtils.normalize(request.url.toString()).contains("vbrick.com") && !StringUtils.normalize(request.url.toString()).contains("microsoftstream.com/") && !request.url.toString().equals(SessionUtils.getSplashImgUrl(), true) && !request.url.toString().contains("https://www.linkedin.com/uas/oauth2/accessToken?") && !request.url.toString().contains("https://api.twitter.com/") && !request.url.toString().contains("https://www.kaltura.com/api_v3/service/media/action/get") && !request.url.toString().contains("https://www.kaltura.com/api_v3/service/uploadtoken/action/upload?status=success") && !request.url.toString().contains("https://www.kaltura.com/api_v3/service/uploadtoken/action/add") && !request.url.toString().contains("https://www.kaltura.com/api_v3/service/media/action/addContent") && !request.url.toString().contains("https://www.kaltura.com/api_v3/service/media/action/add")) {
            // A stored base URL is used unless the path contains services/data; apex mode takes
            // the base URL itself, other modes take the REST services base. With no stored base
            // URL, or for services/data paths, the instance URL is used.
            if (!SessionUtils.getBaseUrl().equals("", true) && !request.url.toString().contains("services/data")) {
                if (AppPrefs.isApex()) {
                    baseUrl = SessionUtils.getBaseUrl()
                } else {
                    baseUrl = SessionUtils.getRestServicesBaseUrl()
                }
            } else {
                baseUrl = SessionUtils.getInstanceUrl()
            }
            // When the target is the default host, site data is reported before the request goes
            // out.
            if (baseUrl.equals("https://acme.example")) {
                reportSiteData()
            }
            // toHttpUrl throws IllegalArgumentException when the chosen base is not a well-formed
            // http or https URL.
            val mainUrl = baseUrl.toHttpUrl()
            var dataServerRequestUrl = request.url.toString()
            // Only in non-apex mode, and only the first matching path is mapped, because the
            // branches are chained with else-if.
            if (!AppPrefs.isApex() && request.url.toString().contains("apex/DataServerRO")) {
                dataServerRequestUrl = request.url.toString().replace("apex/DataServerRO", "services/apexrest/Acme/DataServerRO")
            } else if (!AppPrefs.isApex() && request.url.toString().contains("apex/DataServerRW")) {
                dataServerRequestUrl = request.url.toString().replace("apex/DataServerRW", "services/apexrest/Acme/DataServerRW")
            } else if (!AppPrefs.isApex() && request.url.toString().contains("apex/RestAPIDataConsumer")) {
                dataServerRequestUrl = request.url.toString().replace("apex/RestAPIDataConsumer", "services/apexrest/Acme/RestAPIDataConsumer")
            }
            val url: HttpUrl.Builder = dataServerRequestUrl.toHttpUrl().newBuilder()
            url.scheme(mainUrl.scheme)
            url.host(mainUrl.host)
            newUrl = url.build()
            val builder = request.newBuilder()
            builder.url(newUrl)
            request = builder.build()
        } else {
            // Requests skipped above still get apex path mapping in non-apex mode, with the host
            // taken from config, cache or the default host.
            if (!AppPrefs.isApex() && request.url.toString().contains("apex/")) {
                if (AppContext.instance.appType == 1) {
                    // Loaded config with a REST services base wins; a logged-in user falls back to
                    // the cached value, then to the default host; a logged-out user gets the
                    // default host.
                    if (AppConfigStore.configData != null && ViewUtils.isNotEmptyNorNull(AppConfigStore.restServicesBaseUrl)) {
                        baseUrl = AppConfigStore.restServicesBaseUrl
                    } else if (AppPrefs.isUserLoggedIn()) {
                        baseUrl = DatabaseCache.getInstance().getCachedString("simpplrRestServicesBaseUrl")
                        if (!ViewUtils.isNotEmptyNorNull(baseUrl)) {
                            baseUrl = "https://acme.example"
                        }
                    } else {
                        baseUrl = "https://acme.example"
                    }
                } else {
                    baseUrl = ""
                }
                val mainUrl = baseUrl.toHttpUrl()
                var apexRequestUrl = request.url.toString()
                if (!AppPrefs.isApex() && request.url.toString().contains("apex/DataServerRO")) {
                    apexRequestUrl = request.url.toString().replace("apex/DataServerRO", "services/apexrest/Acme/DataServerRO")
                } else if (!AppPrefs.isApex() && request.url.toString().contains("apex/DataServerRW")) {
                    apexRequestUrl = request.url.toString().replace("apex/DataServerRW", "services/apexrest/Acme/DataServerRW")
                } else if (!AppPrefs.isApex() && request.url.toString().contains("apex/RestAPIDataConsumer")) {
                    apexRequestUrl = request.url.toString().replace("apex/RestAPIDataConsumer", "services/apexrest/Acme/RestAPIDataConsumer")
                } else if (!AppPrefs.isApex() && request.url.toString().contains("apex/BrandingCSS")) {
                    apexRequestUrl = request.url.toString().replace("apex/BrandingCSS", "services/apexrest/Acme/BrandingCSS")
                }
                val url: HttpUrl.Builder = apexRequestUrl.toHttpUrl().newBuilder()
                url.scheme(mainUrl.scheme)
                url.host(mainUrl.host)
                newUrl = url.build()
                val builder = request.newBuilder()
                builder.url(newUrl)
                request = builder.build()
            }
        }
        // Both early returns skip header attachment as well as logging, so at level NONE the
        // request keeps only the URL rewrite.
        if (logLevel == LogLevel.NONE) {
            return chain.proceed(request)
        }
        if (context == null) {
            return chain.proceed(request)
        }
        // header() replaces any existing value of the same name rather than adding a second one.
        var requestBuilder = request.newBuilder()
        requestBuilder.header("User-Agent", userAgent)
        requestBuilder.header("Accept", "application/json")
        // The token is read from the session for each request; the OS header is sent only together
        // with Authorization.
        if (shouldAttachAuth(request.url.toString())) {
            val headerValue = String.format("Bearer %s", SessionUtils.getAccessToken())
            requestBuilder.header("Authorization", headerValue)
            requestBuilder.header("OS", "Android")
        }
        request = requestBuilder.build()
        // BODY includes everything HEADERS logs, plus the bodies.
        val logBody = logLevel == LogLevel.BODY
        val logHeaders = logBody || logLevel == LogLevel.HEADERS
        val requestBody = request.body
        val connection = chain.connection()
        // When the chain exposes no connection, as for an application interceptor, HTTP_1_1 is
        // printed.
        var requestStartMessage = "--> " + request.method + ' ' + request.url + ' ' + (if (connection != null) connection.protocol() else Protocol.HTTP_1_1)
        // The body size goes on the start line only when headers are not logged; otherwise
        // Content-Length is logged separately below.
        if (!logHeaders && requestBody != null) {
            requestStartMessage += " (" + requestBody.contentLength() + "-byte body)"
        }
        // Starts a new trace for this exchange, dropping any text left unflushed from an earlier
        // one.
        logBuffer = requestStartMessage
        try {
            appendLog("App Version code: " + context.packageManager.getPackageInfo(context.packageName, 0).versionCode)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // Content type and length come from the body object, because request.headers does not
        // carry them.
        if (logHeaders) {
            if (requestBody != null) {
                if (requestBody.contentType() != null) {
                    appendLog("Content-Type: " + requestBody.contentType())
                    requestBody.contentType()!!.toString().contains("text/html")
                }
                if (requestBody.contentLength() != -1L) {
                    appendLog("Content-Length: " + requestBody.contentLength())
                }
            }
        }
        val headers = request.headers
        var i = 0
        val count = headers.size
        while (i < count) {
            val name = headers.name(i)
            // Skip headers from the request body as they are explicitly logged above.
            if (!"Content-Type".equals(name, true) && !"Content-Length".equals(name, true) && !"Authorization".equals(name, true)) {
                appendLog(" - H $name: ${headers.value(i)}")
            }
            i++
        }
        if (!logBody || requestBody == null) {
            appendLog("--> END " + request.method)
        } else if (request.headers["Content-Encoding"].let { it != null && !it.equals("identity", true) }) {
            appendLog("--> END " + request.method + " (encoded body omitted)")
        } else {
            val buffer = Buffer()
            // Copies the body into a separate buffer, leaving the request body to be sent as
            // usual.
            requestBody.writeTo(buffer)
            val contentType = requestBody.contentType()
            // A charset parameter in the content type wins; otherwise UTF-8 is used.
            val charset = if (contentType != null) contentType.charset(UTF8_CHARSET) ?: UTF8_CHARSET else UTF8_CHARSET
            if (isPrintable(buffer)) {
                appendLog(buffer.readString(charset))
                appendLog("--> END " + request.method + " (" + requestBody.contentLength() + "-byte body)")
            } else {
                appendLog("--> END " + request.method + " (binary " + requestBody.contentLength() + "-byte body omitted)")
            }
        }
        // The timer starts after request logging, so the reported time covers the network call and
        // any redirect or retry handling that follows.
        val startNs = System.nanoTime()
        var response = chain.proceed(request)
        var contentTypeHeader: String? = ""
        // Captured for the HTML test in the branch below.
        if (response.headers != null) {
            contentTypeHeader = response.headers["Content-Type"]
        }
        // For a redirect with a Location header, the new base is derived from Location and stored,
        // unless this is the OAuth code exchange, and the call is run again.
        if (response.isRedirect) {
            SessionUtils.logInfo("DatabaseLog", "domain redirection 307")
            SessionUtils.logInfo("DatabaseLog", "domain redirection data " + response.toString())
            SessionUtils.logInfo("DatabaseLog", "domain redirection header data " + response.headers.toString())
            if (ViewUtils.isNotEmptyNorNull(response.header("Location"))) {
                val url = response.header("Location")
                val getResponseUrl = URL(url)
                val requstBaseUrl = getResponseUrl.protocol + "://" + getResponseUrl.host + "/"
                if (!request.url.toString().contains("services/oauth2/token?code")) {
                    SessionUtils.setBaseUrl(requstBaseUrl)
                }
                // Build new request
                val newUrl2 = requstBaseUrl.toHttpUrl()
                val redirectUrl = request.url.newBuilder()
                redirectUrl.scheme(newUrl2.scheme)
                redirectUrl.host(newUrl2.host)
                val builder = request.newBuilder()
                builder.url(redirectUrl.build())
                request = builder.build()
                requestBuilder.header("Accept", "application/json")
                val headerValue2 = String.format("Bearer %s", SessionUtils.getAccessToken())
                requestBuilder.header("Authorization", headerValue2)
                // Runs a clone of the chain's call synchronously through the Firebase performance
                // wrapper; its response replaces the redirect response.
                val newRequest = chain.call().clone()
                response = FirebasePerfOkHttpClient.execute(newRequest)
            }
            // Site data is reported after every redirect except during the OAuth code exchange.
            if (!request.url.toString().contains("services/oauth2/token?code")) {
                reportSiteData()
            }
        } else if (response.code == 401 || (contentTypeHeader != null && contentTypeHeader!!.contains("text/html"))) {
            ViewUtils.logDebug("url change html respose ")
            // An HTML 500 from any request other than the basic-org-info call posts true on the
            // SearchEventBus subject and logs a logout. For that call itself, the body text is
            // stored as the session error message.
            if (response.code == 500) {
                // The path prefix follows apex mode, matching the mapping done before sending.
                val dataServerUrl = (if (AppPrefs.isApex()) "apex" else "services/apexrest/Acme") + "/DataServerRW?target=mobileutilitydataserver&action=getBasicOrgInfo&origin=mobile"
                if (!request.url.toString().contains(dataServerUrl)) {
                    if (SearchEventBus.instance == null) {
                        synchronized(SearchEventBus::class.java) {
                            if (SearchEventBus.instance == null) {
                                SearchEventBus.instance
                            }
                        }
                    }
                    val searchEventBus = SearchEventBus.instance
                    try {
                        searchEventBus!!.subject.onNext(true)
                    } catch (e: NullPointerException) {
                        e.printStackTrace()
                    }
                    SessionUtils.logInfo("Logout", "logging out from HttploggingInterceptor")
                    SessionUtils.logInfo("Logout", "url " + request.url)
                    response.newBuilder()
                } else if (response.body != null) {
                    // peekBody copies the body without consuming it, so the caller can still read
                    // the response.
                    SessionUtils.setErrorMessage(response.peekBody(Long.MAX_VALUE).string())
                }
            } else {
                SessionUtils.getBaseUrl()
                // Saved so it can be restored after setBaseUrl below.
                val oldRestServicesBaseUrl = SessionUtils.getRestServicesBaseUrl()
                // A 302 anywhere in the prior responses, except for the JWT token request, means
                // the server moved the user to another host; that host is read from the network
                // request of the response two steps back.
                if (response.priorResponse != null && response.priorResponse!!.code == 302 && !request.url.toString().contains("apex/DataServerRO?target=UtilityDataServer&action=getJWTToken")) {
                    appendLog("<-- 302 Redirection 00 " + response.toString())
                    appendLog("<-- 302 Redirection 01 " + response.priorResponse!!.priorResponse!!.networkResponse!!.request.url.toString())
                    SessionUtils.logInfo("DatabaseLog", "domain redirection 302 data " + response.toString())
                    if (response.priorResponse!!.request != null && ViewUtils.isNotEmptyNorNull(response.priorResponse!!.priorResponse!!.networkResponse!!.request.url.toString())) {
                        val url = response.priorResponse!!.priorResponse!!.networkResponse!!.request.url.toString()
                        val getResponseUrl = URL(url)
                        val requstBaseUrl = getResponseUrl.protocol + "://" + getResponseUrl.host + "/"
                        appendLog("<-- 302 Redirection 02 $requstBaseUrl")
                        SessionUtils.logInfo("DatabaseLog", "domain redirection request new BaseUrl $requstBaseUrl")
                        SessionUtils.setBaseUrl(requstBaseUrl)
                        SessionUtils.setRestServicesBaseUrl(oldRestServicesBaseUrl)
                        try {
                            response.body!!.close() // Close the body to let the connection be reused
                        } catch (ex: Exception) {
                            SessionUtils.logException(ex)
                        }
                        // The re-run targets the host just stored in the session.
                        val newUrl2 = SessionUtils.getBaseUrl().toHttpUrl()
                        val redirectUrl = request.url.newBuilder()
                        redirectUrl.scheme(newUrl2.scheme)
                        redirectUrl.host(newUrl2.host)
                        val builder = request.newBuilder()
                        builder.url(redirectUrl.build())
                        ViewUtils.logDebug("request url final " + builder.build().url)
                        requestBuilder.header("Accept", "application/json")
                        val headerValue2 = String.format("Bearer %s", SessionUtils.getAccessToken())
                        requestBuilder.header("Authorization", headerValue2)
                        val newRequest = chain.call().clone()
                        response = FirebasePerfOkHttpClient.execute(newRequest)
                    }
                    reportSiteData()
                } else if (ViewUtils.isNotEmptyNorNull(SessionUtils.getOrgSfInstanceUrl()) && ViewUtils.isNotEmptyNorNull(SessionUtils.getBundleCode())) {
                    // The counter caps attempts: an empty token adds 1 and a retry that still
                    // returns HTML adds 2, and the loop runs while the counter is below 5. So four
                    // empty tokens in a row end it, and so do two retries that both return HTML
                    // (1, 3, 5).
                    var loop = 1
                    // True only between closing the old body and getting a new response. An
                    // exception in that window is rethrown as IOException because no usable
                    // response is left; any other exception is logged and the current response is
                    // returned.
                    var bodyClosed = false
                    try {
                        while (AppPrefs.isUserLoggedIn() && loop < 5) {
                            appendLog("Token Expired, refreshing access token")
                            val token = SyncManager.getInstance().refreshAccessToken(SessionUtils.getRefreshToken())
                            SessionUtils.logInfo("Logout", "new  token " + (if (token == null || token == "") "empty" else "received"))
                            SessionUtils.logInfo("Logout", "url " + request.url)
                            if (token == null || token == "") {
                                //retry for new token
                                loop = loop + 1
                                continue
                            }
                            try {
                                response.body!!.close() // Close the body to let the connection be reused
                            } catch (e: Exception) {
                                SessionUtils.logException(e)
                            }
                            bodyClosed = true
                            requestBuilder.header("Accept", "application/json")
                            // requestBuilder still holds the rewritten URL and earlier headers;
                            // only Accept and Authorization are replaced.
                            requestBuilder.header("Authorization", String.format("Bearer %s", token))
                            request = requestBuilder.build()
                            // Proceeds down the chain again with the new token; this response
                            // replaces the old one for the checks and logging that follow.
                            response = chain.proceed(request)
                            bodyClosed = false
                            if (response != null && response.headers != null) {
                                contentTypeHeader = response.headers["Content-Type"]
                            }
                            // Retrying stops once the response is not HTML or the session no
                            // longer has an instance URL and bundle code.
                            if (response == null || contentTypeHeader == null || !contentTypeHeader!!.contains("text/html") || !ViewUtils.isNotEmptyNorNull(SessionUtils.getOrgSfInstanceUrl()) || !ViewUtils.isNotEmptyNorNull(SessionUtils.getBundleCode())) {
                                break
                            }
                            //retry for new token
                            if (loop <= 4) {
                                loop = loop + 2
                                continue
                            }
                            DateConverter.getLoginEventBus().send(ClearDataModel(false))
                            break
                        }
                    } catch (e: Exception) {
                        SessionUtils.logException(e)
                        if (bodyClosed) {
                            throw if (e is IOException) e else IOException(e)
                        }
                    }
                }
            }
        }
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
        val responseBody = if (response != null) response.body else null
        if (responseBody != null) {
            // OkHttp reports -1 when the length is unknown.
            val bodyLength = responseBody.contentLength()
            val bodySize = if (bodyLength != -1L) "$bodyLength-byte" else "unknown-length"
            // The size goes on this line only when headers are not logged.
            appendLog("<-- " + response.code + ' ' + response.message + ' ' + response.request.url + " (" + tookMs + "ms" + (if (!logHeaders) (", $bodySize" + " body") else "") + ')')
        }
        val bodyLength = responseBody!!.contentLength()
        // Headers and body are traced only when the declared length is at most 2500 bytes; unknown
        // length (-1) also passes. For larger bodies, nothing is flushed during this call.
        if (bodyLength <= 2500L) {
            val responseHeaders = response.headers
            var i = 0
            val count = responseHeaders.size
            while (i < count) {
                appendLog(responseHeaders.name(i) + ": " + responseHeaders.value(i))
                i++
            }
            // A body is printed only at level BODY and when ResponseUtils.hasBody reports one.
            if (!logBody || !ResponseUtils.hasBody(response)) {
                appendLog("<-- END HTTP")
            } else if (response.headers["Content-Encoding"].let { it != null && !it.equals("identity", true) }) {
                appendLog("<-- END HTTP (encoded body omitted)")
            } else {
                try {
                    val source: BufferedSource = responseBody.source()
                    source.request(Long.MAX_VALUE) // Buffer the entire body.
                    // This is the source's own buffer, so reading it directly would consume bytes
                    // the caller still needs; the body text is read from a clone below.
                    val buffer: Buffer = source.buffer()
                    var charset = UTF8_CHARSET
                    val contentType = responseBody.contentType()
                    if (contentType != null) {
                        try {
                            // charset() throws UnsupportedCharsetException for an unknown charset
                            // name; the trace is then closed, flushed and the response returned
                            // without its body text.
                            charset = contentType.charset(UTF8_CHARSET) ?: UTF8_CHARSET
                        } catch (e: UnsupportedCharsetException) {
                            appendLog("Couldn't decode the response body; charset is likely malformed.")
                            appendLog("<-- END HTTP")
                            flushLog()
                            SessionUtils.logException(e)
                            return response
                        }
                    }
                    // Binary content is summarised by size and flushed, and the response is
                    // returned unchanged.
                    if (!isPrintable(buffer)) {
                        appendLog("<-- END HTTP (binary " + buffer.size + "-byte body omitted)")
                        flushLog()
                        return response
                    }
                    // A declared length of zero skips the body text; the end line is still
                    // written.
                    if (bodyLength != 0L) {
                        appendLog(buffer.clone().readString(charset))
                    }
                    appendLog("<-- END HTTP (" + buffer.size + "-byte body)")
                    flushLog()
                } catch (e: Exception) {
                    // Any failure while reading the body is printed and the trace flushed, and the
                    // response is still returned.
                    e.printStackTrace()
                    flushLog()
                }
            }
        }
        return response
    }

    /**
     * Whether the bearer token and OS headers are added for a request to this url
     *
     * @param url url
     */
    fun shouldAttachAuth(url: String): Boolean {
        // The bearer token and OS headers are left off only for the listed media-get endpoint.
        return enabled && !url.contains("https://www.kaltura.com/api_v3/service/media/action/get")
    }

    /**
     * Only runs after a successful init for a logged-in user. It prefers the session email and
     * otherwise uses a cached value, then posts a VerifyEmailModel with the trimmed name and a
     * fresh short id on the post event bus. A NullPointerException from the subject is printed and
     * ignored.
     */
    fun reportSiteData() {
        if (AppPrefs.isInitSuccess() && AppPrefs.isUserLoggedIn()) {

            var userName: String? = null
            if (ViewUtils.isNotEmptyNorNull(SessionUtils.getUserEmail())) {
                userName = SessionUtils.getUserEmail()
            } else {
                userName = DatabaseCache.getInstance().getAlreadyRated()
            }
            if (ViewUtils.isNotEmptyNorNull(userName)) {
                val postEventBus = DateConverter.getPostEventBus()
                val verifyEmailModel = VerifyEmailModel(userName!!.trim(), uniqueId = ViewUtils.generateShortId().toString())
                try {
                    postEventBus.subject.onNext(verifyEmailModel)
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * flush all the log
     */
    fun flushLog() {
        // Sends the whole buffer as one message and then empties it, so the next appendLog starts
        // a fresh trace.
        logger.log(logBuffer.toString())
        logBuffer = ""
    }

    companion object {
        /**
         * Exposed as a static field so Java callers can read it directly.
         */
        @JvmField
        val UTF8_CHARSET: Charset = Charset.forName("UTF-8")

        @JvmStatic
        fun isPrintable(buffer: Buffer): Boolean {
            val maxCheckMetrix = 16
            try {
                val prefix = Buffer()
                // The copy leaves the caller's buffer unread. Capping it at 64 bytes means a
                // multi-byte character cut at the limit, if reached within 16 code points, makes
                // readUtf8CodePoint throw EOFException, so the result is false.
                val byteCount = if (buffer.size < 64L) buffer.size else 64L
                buffer.copyTo(prefix, 0L, byteCount)
                for (i in 0 until maxCheckMetrix) {
                    if (prefix.exhausted()) {
                        break
                    }
                    val codepoint = prefix.readUtf8CodePoint()
                    if (Character.isISOControl(codepoint) && !Character.isWhitespace(codepoint)) {
                        return false
                    }
                }
                return true
            } catch (e: EOFException) {
                SessionUtils.logException(e)
                return false // Truncated UTF-8 sequence.
            }

        }
    }
}
