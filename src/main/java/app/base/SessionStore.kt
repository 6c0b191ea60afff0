package app.base

import android.content.Context
import com.google.firebase.FirebaseApp

/**
 * The Firebase app the performance logs belong to: [load] reads its context and config (the app
 * id) from the default app; until then both are unset.
 */
class SessionStore private constructor() {

    /** The app's options the logs need. */
    class Config(val appId: String?)

    lateinit var context: Context
        private set

    lateinit var config: Config
        private set

    fun load() {
        val app = FirebaseApp.getInstance()
        context = app.applicationContext
        config = Config(app.options.applicationId)
    }

    companion object {
        private val instance = SessionStore()

        @JvmStatic
        fun getInstance(): SessionStore = instance
    }
}
