/*
 * Hands the activity lifecycle and a block running ViewModelStateCollector to
 * TextViewHelper.runWithLifecycle, suspending until it returns.
 */
package app.login

import app.text.TextViewHelper
import com.oblalin.aurora.sfcore.loginflow.LoginActivity

internal class LifecycleLoginObserver(private val activity: LoginActivity) {

    suspend operator fun invoke() {
        TextViewHelper.runWithLifecycle(activity.lifecycle) { ViewModelStateCollector(activity)() }
    }
}
