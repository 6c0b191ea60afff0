/*
 * Asks the verify-domain endpoint whether an email's domain is known. It chooses the development
 * or production host by isDev and feeds the outcome to the view model's verify state through
 * ResponseCollector kind 1.
 */
package app.errors2

import app.settings.ServerAddress
import app.core.base.LoadingState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class DomainVerifier(
    private val viewModel: LoginViewModel,
    private val isDev: Boolean, private val email: String, private val organizationId: String
) {

    suspend fun verify() {
        // Set before the request starts, so observers show loading first.
        viewModel.verifyState.value = LoadingState(true,"")
        val url = if (isDev) {
            ServerAddress.of("https://development.api.workplace.example/mobile/verify-domain")
        } else {
            ServerAddress.of("https://api.workplace.example/mobile/verify-domain")
        }
        val model = hashMapOf<String, Any?>(
            "email" to email,
            "app_type" to "BRANDED"
        )
        val repository = viewModel.loginRepository
        // The view model passes its auth key in as organizationId.
        val result = ApiResult(url, model, organizationId, repository)
        val flow = flow(result)
        val flow1 = flow.catch(ApiResponseHandler(repository, 2))
        // Kind 1 routes errors to baseResponse and verifyState, and everything else to
        // verifyState.
        val responseCollector = ResponseCollector(viewModel, 1)
        flow1.collect(responseCollector)
    }
}
