package config

import base.AppContext

/**
 * Feature switches stored by the splash settings sync.
 */
object FeatureConfig {
    // Sentiment analysis, as stored under "isSAEnabled" by the splash flow.
    @JvmStatic
    fun isSaEnabled(): Boolean =
        AppContext.instance.getSharedPreferences("NextPageTokenPopular", 0).getBoolean("isSAEnabled", false)
}
