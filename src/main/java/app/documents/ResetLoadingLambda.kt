package app.documents

class ResetLoadingLambda(private val viewModel: DocumentViewModel) {
    suspend operator fun invoke() {
        // Publishes the current items before clearing the loading flag, so observers see the final
        // list.
        viewModel.results.value = viewModel.items
        viewModel.isLoading = false
    }
}
