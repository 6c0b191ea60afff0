/*
 * Holds a shared Picasso instance and top-level binding helpers for brand-coloured text, profile
 * images and HTML content. The instance is built once, when this file's class is first loaded,
 * from the application context in AppContext. The helpers read the brand colour and base URL from
 * AppPreferences.
 */
@file:JvmName("ViewBindings")

package app.album2

import android.content.Context
import android.view.View
import app.core.BitmapCache
import app.net.AppPreferences
import com.squareup.picasso.k_2
import util.AppUtils
import base.AppContext
import com.squareup.picasso.Picasso
import com.squareup.picasso.f0_2
import com.squareup.picasso.k0_2
import com.squareup.picasso.x
import com.squareup.picasso.c0_2
import com.oblalin.aurora.sfcore.views.AdvancedWebView
import com.oblalin.aurora.zeus.views.CircleImageView
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular
import com.squareup.picasso.Picasso.RequestTransformer as ImageTransformer

val picasso: Picasso = run {
    val context: Context? = AppContext.context
    // Initialisation fails with IllegalArgumentException if AppContext has no context yet, so
    // nothing here may be touched before it is set.
    if (context == null) throw IllegalArgumentException("Context must not be null.")
    val appContext = context.getApplicationContext()
    val downloader: x = x(AppUtils.createOkHttpClient())
    // The same cache is handed to the stats object, the dispatcher and the Picasso instance.
    val cache: BitmapCache = BitmapCache(appContext, 2)
    val executorService = f0_2()
    val requestTransformer: ImageTransformer = Picasso.RequestTransformer.IDENTITY
    val stats = k0_2(cache)
    val dispatcher = k_2(
        appContext, executorService, c0_2.m,
        downloader, cache, stats
    )
    c0_2(appContext, dispatcher, cache, null, requestTransformer, stats)
}

fun applyTextColor(textView: CustomTextView_Regular) {
    textView.setTextColor(AppPreferences.getBrandColor())
}

/** Redraws [textView] in the current brand colour when the bound selection changes. */
fun refreshView(textView: CustomTextView_Regular) {
    applyTextColor(textView)
    // invalidate forces a redraw after the colour change.
    textView.invalidate()
}

fun loadImage(imageView: CircleImageView, imageUrl: String?) {
    // A null or empty URL falls back to a fixed default profile image URL.
    if(imageUrl.isNullOrEmpty()){
        AppUtils.loadProfileImage("https://profile.example", imageView.context, imageView, picasso)
    }else{
        AppUtils.loadProfileImage(imageUrl, imageView.context, imageView, picasso)
    }
}

fun bindHtml(webView: AdvancedWebView, html: String?) {
    // Invalid HTML hides the view entirely rather than loading anything.
    if(AppUtils.isValidString(html)){
        webView.visibility = View.VISIBLE
        // The base URL serves as both the page base and the history URL, so relative links in the
        // built content resolve against it.
        webView.loadDataWithBaseURL(
            AppPreferences.getBaseUrl(),
            AppUtils.buildHtmlContent(html!!,AppPreferences.getBaseUrl()),
            "text/html",
            "utf-8",
            AppPreferences.getBaseUrl()
        )
    } else webView.visibility = View.GONE
}
