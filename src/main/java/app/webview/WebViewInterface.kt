package app.webview

import android.content.Context
import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import app.analytics2.MixpanelEventTracker
import app.core.ads.ProfileUpdateEventBus
import events.DateConverter
import com.oblalin.aurora.sfcore.utils.`InternalLinkHandlerUtility$WebViewTragetOffset` as WebViewTragetOffset
import coroutines.CoroutineLauncher

/**
 * this class contains the callback method from the JS executed on native side. The JS callbacks will have access to native services from this.
 */
class WebViewInterface {

    private val context: Context
    var offset: WebViewTragetOffset? = null

    /**
     * Secondary constructor delegates to the activity one, so context is set before offset is
     * stored.
     */
    constructor(offset: WebViewTragetOffset?, activity: FragmentActivity) : this(
        activity
    ) {
        this.offset = offset
    }

    constructor(activity: FragmentActivity) {
        this.context = activity
    }

    /**
     * callback method executed by js script for opening a link.
     */
    @JavascriptInterface
    fun internalLinkClickedCallBack(url: String?) {
        // The offset is written to shared static state before opening, so the link handler sees
        // this view's offset; another view's call can overwrite it.
        CoroutineLauncher.webViewOffset = offset
        CoroutineLauncher.openInternalLink(context, url, false, false)
    }


    /**
     * callback method executed by js script for opening a link.
     *
     *
     * this is to track newsletter click before the link is opened.
     */
    @JavascriptInterface
    fun internalLinkClickedNewsLetterCallBack(url: String?) {
        // Creates the tracker on first use; this check-then-set is not synchronized across JS
        // bridge threads.
        if (MixpanelEventTracker.instance == null) {
            MixpanelEventTracker.instance = MixpanelEventTracker()
        }
        // Tracking runs before the link opens, so the click is recorded even if opening fails.
        MixpanelEventTracker.instance!!.trackNewsletterClick()
        CoroutineLauncher.webViewOffset = offset
        CoroutineLauncher.openInternalLink(context, url, false, false)
    }

    /**
     * callback method executed by js script for opening an image; the image path is published on the event bus.
     */
    @JavascriptInterface
    fun openImage(imagePath: String?) {
        // The !! throws if no event bus exists, outside the try, so that failure reaches the JS
        // bridge call.
        val eventBus: ProfileUpdateEventBus = DateConverter.eventBus()!!
        try {
            // Only a NullPointerException from sending is caught and printed; other exceptions
            // propagate.
            eventBus.subject.onNext(imagePath!!)
        } catch (ne: NullPointerException) {
            ne.printStackTrace()
        }
    }
}
