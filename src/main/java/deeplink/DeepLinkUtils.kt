package deeplink

import android.content.Context

/**
 * Opens the screen a resolved deep link (the link JSON from the resolution service) points to, with the
 * first variant's handler: its caller is that variant's home (the second's is CoroutineLauncher's).
 */
object DeepLinkUtils {
    @JvmStatic
    fun handleResponse(context: Context, linkJson: String?, isTrackEmailEvent: Boolean, needToClose: Boolean) =
        app.util4.handleLink(context, linkJson, isTrackEmailEvent, needToClose)
}
