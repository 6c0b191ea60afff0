package links

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the fixed web pages the navigation drawer links to in a browser app. */
object LinkLauncher {

    /** The privacy policy page, on the same site as the terms of use page. */
    const val PRIVACY_POLICY_URL = "https://www.vendor.example/privacy/"

    /**
     * Opens the privacy policy in an app that can view web links. Returns false when no such app
     * is installed, so the caller can tell the user.
     */
    @JvmStatic
    fun openPrivacyPolicy(context: Context): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(PRIVACY_POLICY_URL))
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(context.packageManager) == null) return false
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }
}
