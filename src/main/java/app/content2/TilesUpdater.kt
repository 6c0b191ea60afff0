/*
 * Publishes a loaded list to the tiles view model and clears its pending-action flag; the suspend
 * invoke just runs update.
 */
package app.content2

import kotlinx.coroutines.CoroutineScope

class TilesUpdater(
    private val viewModel: TilesViewModel,
    private val list: List<Any>,
    private val showRef: Boolean
) : suspend (CoroutineScope) -> Unit {
    /** The form with the (unused) continuation slot that coroutine callers pass. */
    constructor(viewModel: TilesViewModel, list: List<Any>, continuation: Any?, showRef: Boolean) : this(viewModel, list, showRef)

    override suspend fun invoke(scope: CoroutineScope) { update() }

    fun update() {
        // With showRef set, an empty list is reported as an error with size 0, yet the empty list
        // is still published below.
        if (list.isEmpty() && showRef) {
            viewModel.reportError(Throwable("Genric"), list.size)
        }
        viewModel.tiles.value = list as ArrayList<Any>
        viewModel.pendingAction.setValue(false)
    }
}
