/*
 * Publishes a loaded list to the site view model's items and clears its pending-action flag;
 * invoking it as a suspend block runs update.
 */
package app.content2

import kotlinx.coroutines.CoroutineScope

class ListUpdater(
    private val viewModel: SiteViewModel,
    private val list: List<Any>,
    private val showError: Boolean
) : suspend (CoroutineScope) -> Unit {
    /** The form with the (unused) continuation slot that coroutine callers pass. */
    constructor(viewModel: SiteViewModel, list: List<Any>, continuation: Any?, showError: Boolean) : this(viewModel, list, showError)

    override suspend fun invoke(scope: CoroutineScope) { update() }

    fun update() {
        // An empty list is reported as an error, with size 0, only when showError is set; the list
        // is still published afterwards.
        if (list.isEmpty() && showError) {
            viewModel.reportError(Throwable("Genric"), list.size)
        }
        viewModel.items.value = list as ArrayList<Any>
        viewModel.pendingAction.setValue(false)
    }
}
