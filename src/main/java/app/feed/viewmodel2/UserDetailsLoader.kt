/*
 * Loads the user profile into StateFlowCollector variant 0, turning failures into an ErrorResult,
 * and then fetches the app settings.
 */
package app.feed.viewmodel2

import app.base2.ErrorResult
import app.share.NetworkErrorMapper
import kotlinx.coroutines.flow.flow

suspend fun LoginViewModel.loadUserDetails(viewModel: LoginViewModel) {
    val repository = viewModel.loginRepository
    flow {
        try {
            val response = repository.service.getUserDetails()
            // The profile reply is a bare UserProfile, not a status envelope.
            emit(NetworkErrorMapper.toResultSimple(response))
        } catch (e: Exception) {
            // A failed request still produces a state, so the collector sees the error.
            emit(ErrorResult(null, e.message, repository.mapError(e)))
        }
    }.collect(StateFlowCollector(viewModel, 0))
    // This runs only after the profile collect has finished.
    viewModel.fetchStatus()
}
