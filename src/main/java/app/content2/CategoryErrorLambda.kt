/*
 * Reports a failed category load to CategoryViewModel as a coroutine body. It passes the record's
 * throwable, or a new Throwable if it has none, to reportError, along with the current item count
 * and the isFirstPage result for the model's loading10 value.
 */
package app.content2

import kotlinx.coroutines.CoroutineScope

import app.core.base.AbstractRecord
import app.core.base.ErrorState
import coroutines.CoroutineLauncher

class CategoryErrorLambda(
    private val viewModel: CategoryViewModel,
    private val record: AbstractRecord,
    private val items: ArrayList<*>
) : suspend (CoroutineScope) -> Unit {
    /** The form with the (unused) continuation slot that coroutine callers pass. */
    constructor(viewModel: CategoryViewModel, record: AbstractRecord, items: ArrayList<*>, continuation: Any?) : this(viewModel, record, items)

    override suspend fun invoke(scope: CoroutineScope) { invoke() }


    suspend operator fun invoke() {
        // record must be an ErrorState, otherwise the cast throws ClassCastException before
        // anything is reported.
        viewModel.reportError(
            (record as ErrorState).throwable
                ?: Throwable("Genric"),
            items.size,
            CoroutineLauncher.isFirstPage(viewModel.loading10)
        )
    }
}
