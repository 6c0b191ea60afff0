package app.content.feed

import kotlinx.coroutines.CoroutineScope
import com.oblalin.aurora.commons.model.Resource
import strings.StringUtils
import utils.isForUnAuthenticatedUser

private fun TilesViewModel.resourceErrorLambda(res: Resource<*>, list: List<*>){
    // This cast throws unless the resource is an error, so callers must pass only error results.
    val error = res as Resource.Error
    // A null throwable falls back to a generic error, and the unauthenticated flag comes from the
    // layout.
    handleError(error.throwable ?: Throwable("Genric"),list.size, layout.isForUnAuthenticatedUser())
}

/** Reports a failed site tiles page when run as a coroutine block (continuation slot unused). */
internal class ResourceErrorLambda(
    private val viewModel: SiteViewModel,
    private val resource: Resource<*>,
    private val items: List<*>,
    continuation: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.handleError((resource as Resource.Error).throwable ?: Throwable("Genric"), items.size, StringUtils.isNotEmpty(viewModel.cursor))
}

/** Reports a failed tiles page when run as a coroutine block (continuation slot unused). */
internal class ReportTilesErrorCoroutine(
    private val viewModel: TilesViewModel,
    private val resource: Resource<*>,
    private val items: List<*>,
    continuation: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.resourceErrorLambda(resource, items)
}
