/*
 * Same as ClearErrorStateLambda: a coroutine body posting a one-time event holding null to
 * clearEvent, ignoring its scope.
 */
package app.externalfile2

import kotlinx.coroutines.CoroutineScope

internal class ClearEventLambda(private val viewModel: ExternalFileViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend fun invoke()  {
            viewModel.clearEvent.postValue(OneTimeEvent(null))
    }
}
