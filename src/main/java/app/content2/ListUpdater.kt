package app.content2

class ListUpdater(
    private val viewModel: SiteViewModel,
    private val list: List<Any>,
    private val showError: Boolean
) {
    /**
     * The list is always published, even when an error is reported first.
     */
    fun update() {
        if (list.isEmpty() && showError) {
            viewModel.reportError(Throwable("Genric"), list.size)
        }
        // Throws ClassCastException if the list is not an ArrayList.
        viewModel.items.j(list as ArrayList<Any>)
        viewModel.pendingAction.setValue(false)
    }
}
