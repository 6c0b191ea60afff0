package app.awareness

import android.view.View
import app.core.session.CommonUtils

/**
 * Error callback of [PageListViewModel]: hides the loading state and publishes the network error.
 * Every [kind] is handled the same way.
 */
class ErrorLambda(
    val viewModel: PageListViewModel,
    val kind: Int
) : (Throwable) -> Unit {

    /**
     * The loading state is hidden before the error is published, so the view never shows both.
     */
    override fun invoke(throwable: Throwable) {
        viewModel.loadingState.postValue(View.GONE)
        // With no repository the published error is null, not a converted network error.
        val networkError = if (viewModel.baseRepositorys != null) {
            CommonUtils.toNetworkError(throwable)
        } else {
            null
        }
        viewModel.error.postValue(networkError)
    }
}
