/*
 * Ends a load from a coroutine: it publishes the collected items to results, then clears the
 * loading flag.
 */
package app.documents

import kotlinx.coroutines.CoroutineScope

class ResetLoadingLambda(private val viewModel: DocumentViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        viewModel.results.value = viewModel.items
        viewModel.isLoading = false
    }
}
