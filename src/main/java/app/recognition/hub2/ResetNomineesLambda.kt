/*
 * Puts the selected items back as the nominee list after posting a null selection event, and flags
 * the list as empty when nothing is selected.
 */
package app.recognition.hub2

class ResetNomineesLambda(private val viewModel: NominationsViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.selectionEvents.postValue(null)
        viewModel.nominees.value = viewModel.selectedItems
        if (viewModel.selectedItems.isEmpty()) {
            viewModel.isEmpty.value = true
        }
    }
}
