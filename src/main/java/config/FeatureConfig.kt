package config

import android.content.Context
import base.AppContext

/**
 * Feature switches stored by the splash settings sync.
 */
object FeatureConfig {
    // Sentiment analysis, as stored under "isSAEnabled" by the splash flow.
    @JvmStatic
    fun isSaEnabled(): Boolean =
        AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getBoolean("isSAEnabled", false)
}
