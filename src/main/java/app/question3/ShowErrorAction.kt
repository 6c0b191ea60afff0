/*
 * Clears pendingAction with postValue, which can be called from any thread. It then reports the
 * error's throwable, if any, with 0 and false.
 */
package app.question3

import com.oblalin.aurora.commons.model.Resource

class ShowErrorAction(
    private val resource: Resource<*>,
    private val viewModel: QuestionDetailViewModel
) {
    operator fun invoke() {
        viewModel.pendingAction.postValue(false)
        (resource as Resource.Error).throwable?.let {
            viewModel.reportError(it, 0, false)
        }
    }
}
