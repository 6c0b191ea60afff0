/*
 * Clears the request-start mark and the pending nominee-selected event.
 */
package app.recognition.hub2

internal fun ResetLoadingAction(viewModel: RecognitionComposeViewModel) {
    viewModel.patchPreferencesEvent.postValue(false)
    viewModel.nomineeSelectedEvent.value = null
}
