/*
 * Clears urlEvent by posting null itself rather than an event wrapping null.
 */
package app.externalfile2

import kotlinx.coroutines.CoroutineScope

class ResetErrorLambda(private val owner: ExternalFileViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.urlEvent.postValue(null)
    }
}
