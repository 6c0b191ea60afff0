package links

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens a web link in an app that can view it. [kind] tags the screen that opens links through
 * this instance (2: search results).
 */
class LinkOpener(val kind: Int) {

    /**
     * Opens [url]; throws ActivityNotFoundException when no app can view it, so the caller can
     * show its error.
     */
    fun open(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
