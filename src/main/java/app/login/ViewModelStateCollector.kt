/*
 * Suspends while collecting the view model's loginEvents flow into a LoginEventCollector for the
 * same activity.
 */
package app.login

import com.oblalin.aurora.sfcore.loginflow.LoginActivity

internal class ViewModelStateCollector(private val activity: LoginActivity) {

    suspend operator fun invoke() {
        activity.mViewModel.loginEvents.collect(LoginEventCollector(activity, 2))
    }
}
