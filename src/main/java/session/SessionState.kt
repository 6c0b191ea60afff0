package session

import app.config.AppConfigStore
import app.config2.AppConfig

/** The session's feed choices, brand colour, server endpoint and deploy environment. */
object SessionState {

    /** How the user last sorted and filtered the feed (from the profile reply). */
    @JvmStatic var feedSort: String? = null
    @JvmStatic var feedFilter: String? = null

    /** The brand colour in use, "" before the config arrived. */
    @JvmStatic
    val brandColor: String
        get() = try { AppConfigStore.brandColorInternal } catch (e: UninitializedPropertyAccessException) { "" }

    /** The REST endpoint the session talks to. */
    @JvmStatic
    val endpoint: String
        get() = app.core.session.SessionUtils.getRestServicesBaseUrl()

    var deployEnv: String?
        @JvmName("deployEnvValue") get() = try { AppConfig.deployEnv } catch (e: UninitializedPropertyAccessException) { null }
        @JvmName("deployEnvValue") set(value) {
            AppConfig.deployEnv = value ?: ""
        }

    @JvmStatic
    fun getDeployEnv(): String = deployEnv ?: ""
}
