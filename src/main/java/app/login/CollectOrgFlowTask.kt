/*
 * Collects orgFlow into a mode 1 LoginEventCollector, and run suspends until collection ends or is
 * cancelled.
 */
package app.login

import com.oblalin.aurora.sfcore.loginflow.LoginActivity

internal class CollectOrgFlowTask(private val activity: LoginActivity) {
    suspend fun run() {
        activity.mViewModel.orgFlow.collect(LoginEventCollector(activity, 1))
    }
}
