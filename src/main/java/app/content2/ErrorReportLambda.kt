package app.content2

import app.core.base.AbstractRecord
import app.core.base.ErrorState
import coroutines.CoroutineLauncher

/**
 * Reports a failed site load with the current item count; record must be an ErrorState or the cast
 * throws.
 */
class ErrorReportLambda(
    private val viewModel: SiteViewModel,
    private val record: AbstractRecord,
    private val items: ArrayList<*>
) {

    suspend operator fun invoke() {
        viewModel.reportError(
            (record as ErrorState).throwable
                ?: Throwable("Genric"),
            items.size,
            CoroutineLauncher.isFirstPage(viewModel.category)
        )
    }
}
