/*
 * Coroutine body that posts a one-time event holding null to the view model's clearEvent; the
 * scope is unused.
 */
package app.externalfile2

import kotlinx.coroutines.CoroutineScope

internal class ClearErrorStateLambda(private val viewModel: ExternalFileViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend fun invoke()  {
            viewModel.clearEvent.postValue(OneTimeEvent(null))
    }
}
