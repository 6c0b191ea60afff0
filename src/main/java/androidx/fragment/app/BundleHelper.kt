package androidx.fragment.app

import android.os.Bundle

object BundleHelper {
    /** Puts the signed-in user's id under [userKey] and [value] under [key]. */
    @JvmStatic
    fun putUserValue(bundle: Bundle, userKey: String, key: String, value: String?) {
        r_2.s(bundle, userKey, key, value)
    }
}
