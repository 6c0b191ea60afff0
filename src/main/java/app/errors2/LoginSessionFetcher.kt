/*
 * Runs an Actor request for the given url and body as a flow. Failures go to ApiResponseHandler
 * with code 0, and ResponseCollector kind 0 copies each record onto loginState.
 */
package app.errors2

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class LoginSessionFetcher(
    private val viewModel: LoginViewModel, private val url: String,
    private val model: HashMap<String, Any?>
) {

    suspend fun fetch() {
        val repository = viewModel.loginRepository
        val actor = Actor(repository, url, model)
        val flow = flow(actor)
        val flow1 = flow.catch(ApiResponseHandler(repository, 0))
        val responseCollector = ResponseCollector(viewModel, 0)
        flow1.collect(responseCollector)
    }
}
