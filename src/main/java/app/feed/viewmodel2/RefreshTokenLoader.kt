package app.feed.viewmodel2

import kotlinx.coroutines.flow.flow

suspend fun LoginViewModel.loadRefreshToken (viewModel: LoginViewModel,sendParams: RefreshTokenSend) {
    val repository = viewModel.loginRepository
    with(repository) {
        flow {
            // Errors are not caught here; handleErrors on the flow deals with them.
            emit(handleResponse(service.getRefreshTokenAtLogin(sendParams)))
        }.handleErrors()
    }.collect(LoginResultCollector(viewModel, 1))
}
