/*
 * Rewrites every outgoing OkHttp request so its URL goes through ViewUtils.normalizeUrl and, where
 * allowed, adds a Bearer Authorization header built from SessionUtils.getAccessToken(). Mode 0
 * adds the header to all requests. Any other mode adds it only for hosts in the listed domains and
 * forwards the rest with the normalized URL alone. The token is read on each call, so a changed
 * session token applies from the next request.
 */
package app.imageload

import app.core.session.SessionUtils
import app.image2.ViewUtils
import strings.StringUtils
import java.io.IOException
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(private val mode: Int) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return when (mode) {
            0 -> {
                val originalRequest = chain.request()
                val accessToken = SessionUtils.getAccessToken()
                // String.format writes a null token as the text null, giving "Bearer null".
                val token = java.lang.String.format("Bearer %s", accessToken)
                val requestBuilder = chain.request().newBuilder()
                val newUrl = ViewUtils.normalizeUrl(originalRequest.url.toString())
                requestBuilder.url(newUrl)
                // addHeader appends rather than replaces, so an Authorization header already on
                // the request is kept alongside this one.
                requestBuilder.addHeader("Authorization", token)
                chain.proceed(requestBuilder.build())
            }
            else -> {
                val originalRequest2 = chain.request()
                val url2 = originalRequest2.url.toString()
                val salesForceUrls = listOf("force.com", "salesforce.com", "documentforce.com", "visualforce.com")
                // The bearer token is only sent to Salesforce URLs
                val host2 = originalRequest2.url.host.lowercase(Locale.getDefault())
                // A host matches when it equals a listed domain or ends in a dot plus it:
                // files.force.com matches force.com, but myforce.com does not.
                val isSalesForceUrl = StringUtils.isNotEmpty(url2) && salesForceUrls.any { sfUrl -> host2 == sfUrl || host2.endsWith(".$sfUrl") }
                if (isSalesForceUrl) {
                    val sfaccessToken = SessionUtils.getAccessToken()
                    val sftoken = java.lang.String.format("Bearer %s", sfaccessToken)
                    val sfrequestBuilder = chain.request().newBuilder()
                    val sfnewUrl = ViewUtils.normalizeUrl(originalRequest2.url.toString())
                    sfrequestBuilder.url(sfnewUrl)
                    sfrequestBuilder.addHeader("Authorization", sftoken)
                    chain.proceed(sfrequestBuilder.build())
                } else {
                    val sfrequestBuilder2 = chain.request().newBuilder()
                    val sfnewUrl2 = ViewUtils.normalizeUrl(originalRequest2.url.toString())
                    sfrequestBuilder2.url(sfnewUrl2)
                    chain.proceed(sfrequestBuilder2.build())
                }
            }
        }
    }
}
