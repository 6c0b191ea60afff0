/*
 * Either builds Glide fetchers from Uris through a ContentResolver, or holds a PublishSubject or a
 * JavaScript-enabled web view, depending on the constructor. The single field holds that object
 * and decides which methods can run, because build(uri) casts it to ContentResolver and
 * handleLinkClick casts it to ObservableWebView. The shared instance from getInstance is built
 * with code 0, so it holds the subject that subject exposes.
 */
package app.data2

import android.content.ContentResolver
import android.net.Uri
import android.webkit.ValueCallback
import androidx.fragment.app.FragmentActivity
import app.common.CommonUtils
import base.AppContext
import app.core.session.UrlUtils
import app.imageload.SwitchingWebViewClient
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.UriLoader
import app.util.ScriptResultCallback
import util.AppUtils
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.a_2
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.UriLoader.LocalUriFetcherFactory
import com.oblalin.aurora.commons.views.ObservableWebView
import io.reactivex.subjects.PublishSubject
import org.json.JSONObject

class WebViewLinkHandler : ModelLoaderFactory<Uri, Any>, LocalUriFetcherFactory<Any> {

    /**
     * Holds the subject, web view or resolver set by the constructor, and nothing else assigns it.
     */
    private var webView: Any? = null
    /**
     * Glide's UriLoader calls back into build(uri) on this factory for each Uri it accepts.
     */
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Uri, Any> {
        return UriLoader(
            this
        )
    }

    override fun teardown() {}
    override fun build(uri: Uri): DataFetcher<Any> {
        return a_2(webView as ContentResolver, uri, 0)
    }


    constructor(nativeCallbackHandler: Int) {
        // Any code other than 2, including the 0 used by getInstance, takes the subject branch.
        if (nativeCallbackHandler != 2) {
            webView = PublishSubject.create<Any>()
        } else {
            // The client and the JavaScript setting are applied before the load, so the shell page
            // runs under them. The internal-link base serves as both base and history URL.
            this.webView = ObservableWebView(AppContext.context)
            (this.webView as ObservableWebView).webViewClient =
                SwitchingWebViewClient(18)
            (this.webView as ObservableWebView).settings.javaScriptEnabled =
                true;
            (this.webView as ObservableWebView).loadDataWithBaseURL(
                UrlUtils.getBaseUrlInternalLink(),
                AppUtils.buildMobileContentHtmlShell(),
                "text/html", "utf-8",
                UrlUtils.getBaseUrlInternalLink()
            )
        }

    }


    constructor(contentResolver: ContentResolver) {
        this.webView = contentResolver
    }

    fun handleLinkClick(context: FragmentActivity, clickedLink: String) {
        val baseUrl: String = CommonUtils.regexReplace("(^https?://)", UrlUtils.getBaseUrlInternalLink().orEmpty(), "")
        val baseUrlTrimmed: String = CommonUtils.regexReplace("/$", baseUrl, "")
        // JSONObject.quote turns the link into an escaped, double-quoted literal, while the
        // trimmed base goes in as-is between single quotes.
        val jsCommand: String =
            CommonUtils.concatFive("window.simpplrConvertHrefToJson(", JSONObject.quote(clickedLink), ", ' ', '", baseUrlTrimmed, "');")
        val resultCallback: ValueCallback<String?> =
            ScriptResultCallback(context, 1)
        (webView as ObservableWebView).evaluateJavascript(jsCommand, resultCallback)
    }

    companion object {
        private var instance: WebViewLinkHandler? = null
        val getInstance: WebViewLinkHandler
            get() {
                if (instance == null) {
                    synchronized(
                        WebViewLinkHandler::class.java
                    ) {
                        // Checked again under the class lock, so a thread that waited on the lock
                        // reuses the instance the first thread built.
                        if (instance == null) {
                            instance = WebViewLinkHandler(0);
                        }
                    }
                }
                return instance as WebViewLinkHandler
            }

        /** The shared link bus instance, in the static method form Java callers use. */
        @JvmStatic
        fun getInstance(): WebViewLinkHandler = getInstance
    }

    /** The link-refresh bus (a PublishSubject) of the shared instance; the web view or resolver otherwise. */
    val subject: Any? get() = webView
}
