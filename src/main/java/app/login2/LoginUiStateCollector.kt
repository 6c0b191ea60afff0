package app.login2

import com.oblalin.aurora.zeus.loginflow.ZeusLoginActivity
import app.verify.VerifyEmailViewModel

class LoginUiStateCollector(private val activity: ZeusLoginActivity) {
    suspend fun collectUiState() {
        val mVerifyEmailViewModel: VerifyEmailViewModel = activity.verifyEmailViewModel
        // A new LoginEventCollector is built for each emitted state.
        mVerifyEmailViewModel.state.collect { uiState ->
            LoginEventCollector(activity).collectValues(uiState)
        }
    }
}
