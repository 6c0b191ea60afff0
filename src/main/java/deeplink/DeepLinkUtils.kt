package deeplink

import android.content.Context
import app.util3.CoroutineLauncher

/**
 * Opens the screen a resolved deep link (the link JSON from the resolution service) points to.
 */
object DeepLinkUtils {
    @JvmStatic
    fun handleResponse(context: Context, linkJson: String?, isTrackEmailEvent: Boolean, needToClose: Boolean) =
        CoroutineLauncher.handleDeepLink(context, linkJson, isTrackEmailEvent, needToClose)
}
