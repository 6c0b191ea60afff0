package common

import android.content.Context
import android.os.Bundle
import base.AppContext
import com.google.firebase.analytics.FirebaseAnalytics
import org.json.JSONObject

/**
 * Stores branding and feature-flag keys from the app configuration, and sends tracking events.
 */
class AppHelper {
    companion object {
        private fun prefs() = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)

        @JvmStatic
        fun setDarkPrimaryColor(color: String?) {
            prefs().edit().putString("darkPrimaryColor", color).apply()
        }

        @JvmStatic
        fun setHarnessKey(key: String?) {
            prefs().edit().putString("harnessKey", key).apply()
        }

        // Each payload entry becomes a string parameter of the analytics event.
        @JvmStatic
        fun trackEvent(event: Any?, payload: JSONObject?) {
            val name = event?.toString() ?: return
            val params = Bundle()
            payload?.keys()?.forEach { key -> params.putString(key, payload.opt(key)?.toString()) }
            FirebaseAnalytics.getInstance(AppContext.instance).logEvent(name, params)
        }
    }
}
