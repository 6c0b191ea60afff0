/*
 * Exposes methods to JavaScript in a web page, letting page scripts open links inside the app and
 * hand off image URLs. Both link callbacks copy this bridge's targetOffset into the static
 * StringUtils.webViewTargetOffset before opening the link, so the value left there comes from the
 * last bridge that handled a click.
 */
package webview

import android.content.Context
import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import app.analytics2.MixpanelEventTracker
import converters.DateConverter
import com.oblalin.aurora.sfcore.utils.`InternalLinkHandlerUtility$WebViewTragetOffset` as InternalLinkHandlerUtilityWebViewTragetOffset
import links.StringUtils
import org.json.JSONException

class WebViewJsBridge(activity: FragmentActivity) {

    val context: Context = activity

    constructor(targetOffset : InternalLinkHandlerUtilityWebViewTragetOffset?,mContext: FragmentActivity) : this(mContext){
        this.targetOffset = targetOffset

    }

    var targetOffset: InternalLinkHandlerUtilityWebViewTragetOffset? = null
    @JavascriptInterface
    fun internalLinkClickedCallBack(url: String) {

        StringUtils.webViewTargetOffset = targetOffset
        StringUtils.openInternalLink(context, url, false,false);
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun internalLinkClickedNewsLetterCallBack(url: String) {
        // The newsletter variant also records a click, creating the tracker singleton first if
        // none exists.
        if(MixpanelEventTracker.getInstance() == null) {
            MixpanelEventTracker.setInstance(MixpanelEventTracker())
        }
        MixpanelEventTracker.getInstance()!!.trackNewsletterClick();
        StringUtils.webViewTargetOffset = targetOffset
        StringUtils.openInternalLink(context, url, false,false)
    }


    @JavascriptInterface
    fun openImage(imageUrl: String) {
        // Image URLs go out on the event bus obtained from DateConverter; a NullPointerException
        // while publishing is only printed.
        val eventBus = DateConverter.getEventBus()
        try {
            eventBus.subject.onNext(imageUrl)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }

    }
}
