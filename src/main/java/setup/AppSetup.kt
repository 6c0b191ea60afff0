package setup

import android.content.Context
import app.dispatch.PostRunnable
import app.flags.ClientHolder
import utils.AppUtils

/** Start-up steps run when the org config arrives: the user's language and the feature flags. */
object AppSetup {

    /** Saves the org's language key ("en_US") so the next screens are built in it. */
    @JvmStatic
    fun applyLocale(context: Context, languageLocaleKey: String?) = AppUtils.saveLocale(context, languageLocaleKey)

    /** Starts the feature-flag client for the signed-in user on the flag executor. */
    @JvmStatic
    fun initFeatureFlags() = ClientHolder.executor.execute(PostRunnable(3))

    @JvmStatic
    fun startFeatureFlags() = initFeatureFlags()
}
