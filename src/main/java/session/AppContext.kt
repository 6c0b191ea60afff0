package session

import com.oblalin.aurora.application.App

/** The running app's session facts. */
object AppContext {

    @JvmStatic
    val appSession: AppSession = AppSession()

    class AppSession {
        /** Which app variant the signed-in org uses: 1 or 2. */
        val subscriptionType: Int get() = App.platformType()
    }
}
