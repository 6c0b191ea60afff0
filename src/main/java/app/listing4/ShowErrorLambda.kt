/*
 * Reports a failed load from an ErrorState record to the view model and resets visibility.
 */
package app.listing4

import app.core.base.AbstractRecord
import app.core.base.ErrorState
import kotlinx.coroutines.CoroutineScope

class ShowErrorLambda(
    private val viewModel: SiteListViewModel,
    private val result: AbstractRecord,
    private val append: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any other record type fails this cast; a missing throwable becomes a generic one.
        val error = result as ErrorState
        val err = error.throwable ?: Throwable("Genric")
        viewModel.reportError(err, viewModel.feedList.size, append)
        viewModel.updateVisibility(false, true)
    }
}
