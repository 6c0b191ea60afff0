package core

import android.graphics.Color
import android.net.Uri
import common.AppHelper
import common.BaseUtils
import okhttp3.OkHttpClient
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * Helpers of the variant-2 image loading and screens: the shared image HTTP client, which image
 * addresses need the user's token (those on the organisation's own server, or relative ones),
 * branding colours and analytics.
 */
object AppUtils {
    private const val LINK_COLOR = "#1A73E8"

    private val httpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    @JvmStatic
    fun getAppHttpClient(): OkHttpClient = httpClient

    private fun baseUrl(): String? = app.net.AppPreferences.getBaseUrl()

    @JvmStatic
    fun requiresAuth(url: String?): Boolean {
        if (url.isNullOrBlank()) return false
        if (url.startsWith("/")) return true
        val host = Uri.parse(url).host ?: return false
        val baseHost = baseUrl()?.let { Uri.parse(it).host } ?: return false
        return host.equals(baseHost, ignoreCase = true)
    }

    // A relative address is resolved against the organisation's base address.
    @JvmStatic
    fun resolveUrl(url: String?): String? {
        if (url == null || !url.startsWith("/")) return url
        val base = baseUrl()?.trimEnd('/') ?: return url
        return base + url
    }

    @JvmStatic
    fun getLinkColor(): Int = Color.parseColor(LINK_COLOR)

    @JvmStatic
    fun getBrandColor(): Int = BaseUtils.getBrandColor()

    @JvmStatic
    fun logAnalyticsEvent(event: Any?, properties: JSONObject?) = AppHelper.trackEvent(event, properties)
}
