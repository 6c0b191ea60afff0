package app.login2

import com.oblalin.aurora.zeus.loginflow.ZeusLoginActivity

// Collects the access token states; the collection never completes on its own.
internal suspend fun ZeusLoginActivity.observeAccessToken() {
    // Every state from this flow is handled as an access token state.
    loginViewModel.accessTokenState.collect(
        LoginEventCollector(this, LoginEventCollector.STATUS_CODE_FETCH_ACCESS_TOKEN)
    )
}
