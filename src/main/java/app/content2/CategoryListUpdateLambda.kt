package app.content2

class CategoryListUpdateLambda(
    private val viewModel: CategoryViewModel,
    private val categories: List<*>,
    private val reset: Boolean
) {

    suspend operator fun invoke() {
        // An empty result reports an error only on a reset load, not on later pages.
        if (categories.isEmpty() && reset) {
            viewModel.reportError(
                Throwable("Genric"),
                categories.size
            )
        }
        // The categories must be an ArrayList at runtime or this cast throws.
        viewModel.categoriesLiveData.j(categories as ArrayList<*>)
        viewModel.pendingAction.setValue(false)
    }
}
