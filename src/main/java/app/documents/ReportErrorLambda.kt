/*
 * Reports a failed document load to the view model from a coroutine, with the current item count
 * and a query flag.
 */
package app.documents

import kotlinx.coroutines.CoroutineScope
import app.core.base.ErrorState
import coroutines.CoroutineLauncher

class ReportErrorLambda(private val viewModel: DocumentViewModel, private val error: ErrorState) : suspend (CoroutineScope) -> Unit {
    /**
     * Lets this run as a coroutine block; the scope is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // If the error state has no throwable, a new generic Throwable is reported.
        viewModel.reportError(error.throwable ?: Throwable("Genric"), viewModel.items.size, CoroutineLauncher.isNotNullOrEmpty(viewModel.query))
    }
}
