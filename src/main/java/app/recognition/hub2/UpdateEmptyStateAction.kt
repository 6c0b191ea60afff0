/*
 * Clears the nominee-selected event, then shows the empty hint if the people list is null or
 * empty.
 */
package app.recognition.hub2

internal fun UpdateEmptyStateAction(viewModel: RecognitionComposeViewModel) {
    viewModel.nomineeSelectedEvent.value = null
    if (viewModel.peopleList.value.isNullOrEmpty()) {
        viewModel.showEmptyHint.postValue(true)
    }
}
