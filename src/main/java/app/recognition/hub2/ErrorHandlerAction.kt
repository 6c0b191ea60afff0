/*
 * Ends a failed nominations load: it turns loading off, marks the list empty, then reports the
 * error.
 */
package app.recognition.hub2

import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.CoroutineScope

internal class ErrorHandlerAction(private val viewModel: NominationsViewModel, private val result: Resource<out Any>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadingLiveData.postValue(false)
        viewModel.isEmpty.postValue(true)

        // This cast throws unless result is a Resource.Error, and a null throwable is not
        // reported.
        val throwable = (result as Resource.Error).throwable
        throwable?.let { viewModel.reportError(it, 0, false) }
    }
}
