package app.feed.viewmodel2

import app.api.QueryParams
import app.base2.ErrorResult
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

suspend fun LoginViewModel.loadRefreshToken (viewModel: LoginViewModel,sendParams: QueryParams) {
    val repository = viewModel.loginRepository
    with(repository) {
        flow {
            // Errors are not caught here; the catch on the flow turns them into an ErrorResult.
            emit(handleResponse(service.getRefreshTokenAtLogin(sendParams)))
        }.catch { emit(ErrorResult(null, it.message, mapError(it))) }
    }.collect(StateFlowCollector(viewModel, 1))
}
