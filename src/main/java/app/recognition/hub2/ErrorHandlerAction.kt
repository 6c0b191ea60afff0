package app.recognition.hub2

import com.oblalin.aurora.commons.model.Resource

/**
 * Hides loading and shows the placeholder before reporting the error.
 */
internal fun ErrorHandlerAction(viewModel: NominationsViewModel, result: Resource<out Any>) {
    viewModel.patchPreferencesEvent.postValue(false)
    viewModel.showPlaceholder.postValue(true)
    viewModel.appendMessageEvent.value = null

    // The cast throws if result is not a Resource.Error, so call only on the error branch.
    val throwable = (result as Resource.Error).getThrowable()
    throwable?.let { viewModel.getInstance(it, 0, false) }
}
