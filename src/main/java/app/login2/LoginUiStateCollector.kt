package app.login2

import com.oblalin.aurora.zeus.loginflow.ZeusLoginActivity
import app.verify.VerifyEmailViewModel

class LoginUiStateCollector(private val activity: ZeusLoginActivity) {
    suspend fun collectUiState() {
        // The cast throws ClassCastException if the lazy value is not a VerifyEmailViewModel.
        val mVerifyEmailViewModel = activity.verifyEmailViewModelLazy.value as VerifyEmailViewModel
        // A new LoginEventCollector is built for each emitted state.
        mVerifyEmailViewModel.state.collect { uiState ->
            LoginEventCollector(activity).collectValues(uiState)
        }
    }
}
