/*
 * Collects login response codes and acts only on "114", showing a wrong-verification toast; every
 * other code does nothing.
 */
package app.login2

import com.oblalin.aurora.zeus.loginflow.ZeusLoginActivity

class LoginStateCollector(private val activity: ZeusLoginActivity) {
    suspend fun collectState() {
        activity.loginViewModel.responseCode.collect { code ->
            when (code) {
                "250" -> {}
                "200" -> {}
                "199" -> {}
                "114" -> {
                    // return@collect skips only this code, so collection continues while a closing
                    // activity gets no toast.
                    if (activity.isFinishing || activity.isDestroyed) return@collect
                    AuroraUtil.showToastMessage(LabelsKey.VERIFICATION_WRONG_STR)
                }
                "150" -> {}
                "149" -> {}
                "148" -> {}
                "147" -> {}
                "146" -> {}
            }
        }
    }
}
