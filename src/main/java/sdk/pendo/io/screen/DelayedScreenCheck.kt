/*
 * Invoked as a suspend function, it only calls delay with 300L and then returns.
 */
package sdk.pendo.io.screen

import coroutines.delay
import kotlinx.coroutines.CoroutineScope

internal class DelayedScreenCheck : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(300L)
    }
}
