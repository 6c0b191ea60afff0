/*
 * Asks the activity to choose the next screen from the given LoginPreferences; LoginSuccessTask
 * runs this on the main dispatcher.
 */
package app.login

import preferences.LoginPreferences
import com.oblalin.aurora.sfcore.loginflow.LoginActivity

internal class NavigateToNextScreenTask(private val activity: LoginActivity, private val session: LoginPreferences) {
    suspend fun run() {
        activity.handleNextScreenNavigation(session)
    }
}
