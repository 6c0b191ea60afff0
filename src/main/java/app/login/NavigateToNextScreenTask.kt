package app.login

import app.core.state.AppPreferences
import com.oblalin.aurora.sfcore.loginflow.LoginActivity

/**
 * Hands the stored session to the activity so it can pick the screen that follows login.
 */
internal class NavigateToNextScreenTask(private val activity: LoginActivity, private val session: AppPreferences.Companion) {
    suspend fun run() {
        activity.handleNextScreenNavigation(session)
    }
}
