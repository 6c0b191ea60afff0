package config

import android.content.Context
import android.content.SharedPreferences
import base.AppContext

/**
 * The preferences file that holds the organisation's feature flags.
 */
object FeatureFlags {
    @JvmStatic
    val prefs: SharedPreferences
        get() = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
}
