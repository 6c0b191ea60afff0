package app.content2

class TilesUpdater(
    private val viewModel: TilesViewModel,
    private val list: List<Any>,
    private val showRef: Boolean
) {
    /**
     * The error is reported only when the list is empty and showRef is set.
     */
    fun update() {
        if (list.isEmpty() && showRef) {
            viewModel.reportError(Throwable("Genric"), list.size)
        }
        // Throws ClassCastException if the list is not an ArrayList.
        viewModel.tiles.j(list as ArrayList<Any>)
        viewModel.pendingAction.setValue(false)
    }
}
