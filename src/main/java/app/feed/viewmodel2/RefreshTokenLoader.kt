package app.feed.viewmodel2

import app.api.QueryParams
import app.base2.ErrorResult
import app.share.NetworkErrorMapper
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

suspend fun LoginViewModel.loadRefreshToken (viewModel: LoginViewModel,sendParams: QueryParams) {
    val repository = viewModel.loginRepository
    with(repository) {
        flow {
            // Errors are not caught here; the catch on the flow turns them into an ErrorResult.
            // The token reply is a bare OAuthTokenResponse, not a status envelope.
            emit(NetworkErrorMapper.toResultSimple(service.getRefreshTokenAtLogin(sendParams)))
        }.catch { emit(ErrorResult(null, it.message, mapError(it))) }
    }.collect(StateFlowCollector(viewModel, 1))
}
