/*
 * Clears the pending url by posting an event that wraps null, not null itself.
 */
package app.externalfile2

import kotlinx.coroutines.CoroutineScope

class ResetCacheLambda(private val owner: ExternalFileViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.urlEvent.postValue(OneTimeEvent(null))
    }
}
