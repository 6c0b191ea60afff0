package app.auth

import app.config.AppConfigStore

/** The sentiment (listener suite) token kept for this session; null until one was fetched. */
object TokenStore {

    @JvmStatic
    val token: String?
        get() = AppConfigStore.listenerSuite
}
