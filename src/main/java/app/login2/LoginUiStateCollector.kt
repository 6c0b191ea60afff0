package app.login2

import com.oblalin.aurora.zeus.loginflow.ZeusLoginActivity
import app.verify.VerifyEmailViewModel

class LoginUiStateCollector(private val activity: ZeusLoginActivity) {
    suspend fun collectUiState() {
        val mVerifyEmailViewModel: VerifyEmailViewModel = activity.verifyEmailViewModel
        // A new LoginEventCollector is built for each emitted state.
        mVerifyEmailViewModel.state.collect { uiState ->
            // Type 3 is none of the named ones, so the state is handled as the org config.
            LoginEventCollector(activity, 3).emit(uiState)
        }
    }
}
