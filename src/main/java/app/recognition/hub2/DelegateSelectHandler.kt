package app.recognition.hub2

import com.oblalin.aurora.commons.model.recognition_hub.DelegateItem

/**
 * Records the chosen delegate and moves delegate state to 3.
 */
suspend fun RecognitionComposeViewModel.selectDelegate(result: DelegateItem) {
    this.attachState.value = result
    this.delegateState.value = 3
}
