/*
 * Posts null directly to urlEvent, the same step as ResetErrorLambda does.
 */
package app.externalfile2

import kotlinx.coroutines.CoroutineScope

class ResetSessionLambda(private val owner: ExternalFileViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.urlEvent.postValue(null)
    }
}
