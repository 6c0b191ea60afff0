package bundles

import android.os.Bundle
import app.settings.EndpointConfig

/** Analytics event parameters. */
object BundleUtils {

    /** Puts the signed-in user's id under [userKey] and [value] under [key]. */
    @JvmStatic
    fun putBundleStrings(bundle: Bundle, userKey: String, key: String, value: String?) {
        bundle.putString(userKey, EndpointConfig.getUserIdentifier())
        bundle.putString(key, value)
    }
}
