package app.recognition.hub2

import com.oblalin.aurora.commons.model.recognition_hub.DelegateItem

/**
 * Records the delegate of a failed change; delegate state null reports the failure.
 */
suspend fun RecognitionComposeViewModel.selectDelegate(result: DelegateItem) {
    this.attachState.value = result
    this.delegateState.value = null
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
