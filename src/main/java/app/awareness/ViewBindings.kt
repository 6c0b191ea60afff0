package app.awareness

import android.view.View
import android.widget.TextView
import base.AppContext
import app.core.BitmapCache
import app.core.state.AppPreferences
import app.util.AppUtils
import com.squareup.picasso.Picasso.RequestTransformer
import com.squareup.picasso.c0_2
import com.squareup.picasso.f0_2
import com.squareup.picasso.k0_2
import com.squareup.picasso.k_2
import com.squareup.picasso.x
import com.oblalin.aurora.sfcore.views.AdvancedWebView
import com.oblalin.aurora.sfcore.views.CircleImageView

/**
 * Shared binding helpers.
 * This file exposes a singleton [picasso] instance and binds common views.
 */
object ViewBindings {

    /** Reusable image loader instance with BitmapCache, used for profile image loading. */
    val picasso: c0_2

    /**
     * Needs AppContext.context set before this object is first touched, or initialisation throws
     * IllegalArgumentException.
     */
    init {
        val context = requireNotNull(AppContext.context) { "Context must not be null." }
        val applicationContext = context.applicationContext
        val downloader = x(AppUtils.buildCachedHttpClient())
        // One cache and one stats object are shared by the dispatcher and the loader
        val cache = BitmapCache(applicationContext, 2)
        val executor = f0_2()
        val transformer = RequestTransformer.IDENTITY
        val stats = k0_2(cache)
        val dispatcher = k_2(
            applicationContext,
            executor,
            c0_2.m,
            downloader,
            cache,
            stats
        )
        // The null argument is passed as-is; the loader keeps the shared dispatcher, cache,
        // transformer and stats.
        picasso = c0_2(
            applicationContext,
            dispatcher,
            cache, null, transformer,
            stats
        )
    }

    /**
     * Applies the brand colour to a TextView.
     */
    @JvmStatic
    fun applyDefaultTextColor(view: TextView) {
        view.setTextColor(AppPreferences.getBrandColorInt())
    }

    /** The brand text colour, under the name some bindings use. */
    @JvmStatic
    fun applyStyle(view: TextView) = applyDefaultTextColor(view)

    /**
     * Loads a profile picture URL into a CircleImageView.
     * Falls back to a default URL if [url] is empty or null.
     */
    @JvmStatic
    fun loadCircleImage(view: CircleImageView, url: String?) {
        // Null and empty both fall back to the fixed default URL, so a picture load is always
        // attempted.
        if (url.isNullOrEmpty()) {
            AppUtils.loadProfilePicture("https://intranet.example", view.context, view, picasso)
        } else {
            AppUtils.loadProfilePicture(url, view.context, view, picasso)
        }
    }

    /**
     * Shows [content] as HTML in [webView] when it is valid text; hides the view otherwise.
     */
    /** The profile picture, under the name some bindings use. */
    @JvmStatic
    fun loadImage(view: CircleImageView, url: String?) = loadCircleImage(view, url)

    @JvmStatic
    fun loadHtmlContent(webView: AdvancedWebView, content: String?) {
            // Content that fails the check hides the view rather than showing an empty page.
            if (AppUtils.isValidText(content)) {
                webView.setVisibility(View.VISIBLE)
                // The base URL is used as both base and history URL, so relative links in the
                // article resolve against it.
                webView.loadDataWithBaseURL(
                    AppPreferences.getBaseUrl(),
                    AppUtils.buildContentHtml(content, AppPreferences.getBaseUrl()),

                    "text/html",
                    "utf-8",
                    AppPreferences.getBaseUrl()
                )
            } else {
                webView.setVisibility(View.GONE)
            }
        }

}
