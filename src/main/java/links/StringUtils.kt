package links

import android.content.Context
import android.net.Uri
import app.util3.CoroutineLauncher
import com.oblalin.aurora.sfcore.utils.`InternalLinkHandlerUtility$WebViewTragetOffset` as WebViewTragetOffset

/**
 * Opens deep links and internal links, and holds the link state that waits for the home screen:
 * a deep link URI not yet resolved, whether resolution is deferred, and a web view's scroll offset.
 */
object StringUtils {

    @JvmField
    var pendingDeepLinkUri: Uri? = null

    @JvmField
    var deferDeepLink: Boolean? = null

    /** The web view whose link is being opened, to scroll to the link's target offset. */
    var webViewTargetOffset: WebViewTragetOffset?
        get() = CoroutineLauncher.webWebWebViewOffset
        set(value) {
            CoroutineLauncher.webWebWebViewOffset = value
        }

    /** The first variant's home opens a resolved link with its own variant's handler (the second's is CoroutineLauncher's). */
    @JvmStatic
    fun openDeepLink(context: Context, linkJson: String?, isTrackEmailEvent: Boolean, needToClose: Boolean) =
        app.util4.handleLink(context, linkJson, isTrackEmailEvent, needToClose)

    @JvmStatic
    fun openInternalLink(context: Context, url: String?, isTrackEmailEvent: Boolean, needToClose: Boolean) =
        CoroutineLauncher.handleDeepLink(context, url, isTrackEmailEvent, needToClose)
}
