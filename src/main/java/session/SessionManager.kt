package session

import android.content.Context
import app.core.session.SessionUtils

/** Ends a session at logout and answers who is signed in. */
class SessionManager private constructor() {

    /**
     * Forgets the session's tokens and ids; with [clearSettings] the user's settings file is
     * emptied too.
     */
    fun resetSession(context: Context, clearSettings: Boolean) {
        SessionUtils.resetSession()
        if (clearSettings) {
            context.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit().clear().apply()
        }
    }

    companion object {
        private val instance = SessionManager()

        @JvmStatic fun getInstance(): SessionManager = instance

        @JvmStatic fun getPeopleId(): String = SessionUtils.getPeopleId()
    }
}
