package app.recognition.hub2

class ResetNomineesLambda(private val viewModel: NominationsViewModel) {
    operator fun invoke() {
        viewModel.selectionEvents.postValue(null)
        viewModel.nominees.j(viewModel.selectedItems)
        // The empty flag is only ever raised here, never cleared, so an observer must reset it
        // when items arrive.
        if (viewModel.selectedItems.isEmpty()) {
            viewModel.isEmpty.j(true)
        }
    }
}
