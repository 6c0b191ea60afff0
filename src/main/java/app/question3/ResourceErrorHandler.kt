/*
 * Passes a failed Resource's throwable, or a generic Throwable when it has none, to the view
 * model's reportError; response must be a Resource.Error, or the cast throws.
 */
package app.question3

import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.CoroutineScope

class ResourceErrorHandler(
    val response: Resource<*>,
    val viewModel: AnswerDetailViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val throwable = (response as Resource.Error).throwable
        val error = throwable ?: Throwable("Genric")
        viewModel.reportError(error, 1, false)
    }
}
