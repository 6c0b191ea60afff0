package app.recognition.hub2

import com.oblalin.aurora.commons.model.recognition_hub.DelegateItem

/**
 * Records the chosen delegate and moves delegate state to 3.
 */
suspend fun RecognitionComposeViewModel.selectDelegate(result: DelegateItem) {
    this.attachState.value = result
    this.delegateState.value = 3
}

/** The launchable form of [selectDelegate]: records [result] on [viewModel]. */
class DelegateSelectHandler(
    private val viewModel: RecognitionComposeViewModel,
    private val result: DelegateItem
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.selectDelegate(result)
    }
}
