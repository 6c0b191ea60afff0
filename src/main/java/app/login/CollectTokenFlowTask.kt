/*
 * Collects loginState into a mode 0 LoginEventCollector, and run suspends while collection
 * continues.
 */
package app.login

import com.oblalin.aurora.sfcore.loginflow.LoginActivity

internal class CollectTokenFlowTask(private val activity: LoginActivity) {
    suspend fun run() {
        activity.mViewModel.loginState.collect(LoginEventCollector(activity, 0))
    }
}
