/*
 * Reports a failed links load on the view model. The error is the ErrorState's throwable, or a
 * generic one when that is null, and it is passed with the item count and a filter flag.
 * LinksErrorHandler holds these arguments and runs the report when invoked.
 */
package app.state

import app.link.LinkItems as BaseResponseItemModel

import app.core.base.AbstractRecord
import app.core.base.ErrorState

inline fun handleLinksError(
    viewModel: LinksViewModel,
    result: AbstractRecord,
    items: java.util.ArrayList<BaseResponseItemModel>
) {
    // The cast throws ClassCastException if result is any AbstractRecord other than an ErrorState.
    val error = (result as ErrorState).throwable ?: Throwable("Genric")
    // selectedIndex starts at -1 and 0 also counts as unfiltered, so only an index of 1 or more
    // passes true.
    val hasFilter = viewModel.selectedIndex > 0
    viewModel.reportError(error, items.size, hasFilter)
}

/** The launchable form of [handleLinksError]: reports [result] on [viewModel]. */
class LinksErrorHandler(
    private val viewModel: LinksViewModel,
    private val result: AbstractRecord,
    private val items: java.util.ArrayList<BaseResponseItemModel>,
    private val continuation: Any?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        handleLinksError(viewModel, result, items)
    }
}
