package app.core

import android.content.Context
import base.AppContext
import app.core.state.AppPreferences
import app.imageload.SwitchingWebViewClient
import app.util.AppUtils
import app.util.ScriptResultCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.oblalin.aurora.commons.views.ObservableWebView
import com.oblalin.aurora.sfcore.model.feed.FeedPost
import io.reactivex.subjects.PublishSubject

class WebViewBridge : Glide.RequestOptionsFactory {

    var view:Any?=null

    constructor(source: GlideBuilder?){
        this.view=source
    }

    // Mode 2 hosts a web view used to convert links; any other mode holds an event subject
    constructor(mode: Int){
        // Any mode other than 2 creates a subject, so postFeedItem works only on such instances.
        if (mode != 2) {
            val onPostCreateListener = PublishSubject.create<Any>()
            view= onPostCreateListener
        } else {
            // The page loads with JavaScript on so openClickedLink can later call a script
            // function in it.
            view= ObservableWebView(AppContext.context)
            (view as ObservableWebView?)?.setWebViewClient(SwitchingWebViewClient(12))
            (view as ObservableWebView?)?.getSettings()?.setJavaScriptEnabled(true)
            (view as ObservableWebView?)?.loadDataWithBaseURL(
                AppPreferences.getBaseUrl(),
                AppUtils.buildYoutubeHtmlPage(),
                "text/html",
                "utf-8",
                AppPreferences.getBaseUrl()
            )
        }
    }

    /** The shared instance's event bus (its view is a PublishSubject there). */
    val subject: Any?
        get() = view

    @Suppress("UNCHECKED_CAST")
    fun post(event: Any) {
        (view as PublishSubject<Any>).onNext(event)
    }

    companion object {
        @JvmField
        var instance: WebViewBridge? = null

        @JvmStatic
        fun getInstance(): WebViewBridge? {
            // The shared instance is built with mode 0 and therefore holds a subject, not a web
            // view.
            if (instance == null) {
                synchronized(WebViewBridge::class.java) {
                    if (instance == null) {
                        instance = WebViewBridge(0)
                    }
                }
            }
            return instance
        }
    }

    /**
     * Throws ClassCastException when the instance holds a web view.
     */
    fun postFeedItem(post: FeedPost) {
        (view as PublishSubject<Any>).onNext(post)
    }


    fun openClickedLink(context: Context, clickedLink: String) {
        var clearBaseUrl = AppPreferences.getBaseUrl().orEmpty()
        clearBaseUrl = clearBaseUrl.replace("(^https?://)".toRegex(), "")
        clearBaseUrl = clearBaseUrl.replace("/$".toRegex(), "")
        val finalClearBaseUrl = clearBaseUrl
        // Gson quotes and escapes both values so they form valid JavaScript string literals.
        val gson = Gson()
        (view as ObservableWebView?)?.evaluateJavascript(
            "window.simpplrConvertHrefToJson(" + gson.toJson(clickedLink) + ", ' ', " + gson.toJson(finalClearBaseUrl) + ");",
            ScriptResultCallback(context, 0)
        )

    }

    override fun build(): RequestOptions {
        return RequestOptions()
    }

}
